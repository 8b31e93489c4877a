/*
 * Base for screens: takes the batch and camera from the game, which must implement LifecycleHook,
 * and gives every screen a ButtonGroup that show installs as the only input processor.
 */
package com.engine.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.engine.ButtonGroup;
import com.game.base.LifecycleHook;

/**
 * A game screen on the shared batch and camera. create() runs on every switch to the screen,
 * before it is shown; each frame runs act, then draw.
 */
public class Screen implements com.badlogic.gdx.Screen {
	public Game game;
	public SpriteBatch batch;
	public OrthographicCamera camera;
	public ButtonGroup stage;

	public Screen(Game game) {
		this.game = game;
		batch = ((LifecycleHook) game).getBatch();
		camera = ((LifecycleHook) game).getCamera();
		// 8 is only the array's starting capacity; more buttons still fit.
		stage = new ButtonGroup(camera, 8);
	}

	public void create() {
	}

	public void draw() {
	}

	public void act(float delta) {
		stage.act(delta);
	}

	/** Installs the screen's input. */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// act runs before draw, so each frame draws the state it just updated.
		act(delta);
		draw();
	}

	/** Prepares the target with its create(), then shows it. */
	public void changeScreen(com.badlogic.gdx.Screen screen) {
		((Screen) screen).create();
		// The target must be this engine's Screen or the cast above throws; create runs before
		// setScreen, so the screen is loaded by the time setScreen shows it.
		game.setScreen(screen);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
