/*
 * Owns the level, its renderer and the two overlays, and decides each frame whether the overlay or
 * the level updates; the board is always drawn, with the overlay on top. openShop and closeShop
 * remember the overlay beneath the shop so that closing it returns there.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.engine.screen.ActionScreen;
import com.engine.screen.Screen;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.model.Level;
import com.game.render.BoardRenderer;

/**
 * The play screen: the level (world) drawn by a BoardRenderer, and an overlay over it (the win
 * screen or the SMS shop) while one is shown.
 */
public class GameContext extends Screen {
	public Level world;
	public BoardRenderer renderer;
	/** the overlay shown over the board, null when none */
	public ActionScreen overlay;
	public WinScreen winScreen;
	public SmsShopScreen shopScreen;
	/** the overlay shown before the shop was opened */
	private ActionScreen beforeShop;
	private final BackKeyListener backKeyListener;

	public GameContext(GameCore game) {
		super(game);
		world = new Level(this);
		renderer = new BoardRenderer(this);
		winScreen = new WinScreen(this);
		shopScreen = new SmsShopScreen(this);
		backKeyListener = new BackKeyListener(this);
	}

	/** Loads level GameStarter.level and its textures, with no overlay. */
	@Override
	public void create() {
		// Cleared on every switch to this screen, so play always starts on the bare board.
		overlay = null;
		beforeShop = null;
		world.load(GameStarter.level);
		renderer.loadLevelTextures();
	}

	/** Loads the level again (after GameStarter.level changed) and gives the board its input. */
	public void restart() {
		create();
		show();
	}

	@Override
	public void draw() {
		renderer.render(world);
		if (overlay != null) {
			overlay.onRender();
		}
	}

	@Override
	public void act(float delta) {
		// Only one of them advances: while an overlay shows, the level's runners, buttons and
		// clocks stand still.
		if (overlay != null) {
			overlay.update(delta);
		} else {
			world.update(delta);
		}
	}

	/** Installs the board's input: back key, the level's buttons, the trap drag. */
	@Override
	public void show() {
		// Builds a new multiplexer on each call. Order matters: the back key comes first, then the
		// level's buttons, and InputHandler gets only what the buttons pass on.
		Gdx.input.setInputProcessor(
				new InputMultiplexer(backKeyListener, world.buttonGroup, ((GameCore) game).inputHandler));
	}

	/** The back key: leaves for the world screen. */
	public void handleBack() {
		changeScreen(((GameCore) game).worldScreen);
	}

	public GameCore getGame() {
		return (GameCore) game;
	}

	/** Shows the win screen over the board once the level is won. */
	public void showWinScreen() {
		// Ignores calls before a win and repeats while the win screen is up, so its fade is not
		// restarted.
		if (world.state != Level.WON || overlay == winScreen) {
			return;
		}
		overlay = winScreen;
		winScreen.alpha = 0;
		winScreen.onShow();
	}

	/** Opens the SMS shop over the board with slot highlighted, remembering the overlay before. */
	public void openShop(int slot) {
		if (overlay != shopScreen) {
			// Left alone when the shop is already open, or closing would return to the shop
			// itself.
			beforeShop = overlay;
		}
		overlay = shopScreen;
		shopScreen.selected = slot;
		shopScreen.alpha = 0;
		shopScreen.onShow();
	}

	/** Closes the shop: the overlay shown before it (with its input) or the board comes back. */
	public void closeShop() {
		if (overlay != shopScreen) {
			return;
		}
		overlay = beforeShop;
		beforeShop = null;
		// With no earlier overlay, the board's own input is installed again.
		if (overlay != null) {
			overlay.onShow();
		} else {
			show();
		}
	}
}
