/*
 * Base for overlays: borrows the context screen's batch and camera and raises alpha on each
 * update; subclasses draw in onRender and install input in onShow.
 */
package com.engine.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An overlay drawn over a screen (its context) on the same batch and camera. alpha fades in from
 * 0 to 1 while it is updated.
 */
public class ActionScreen {
	/** seconds for the fade-in */
	private static final float FADE_TIME = 0.5f;

	public final Screen context;
	public final SpriteBatch batch;
	public final OrthographicCamera camera;
	public float alpha;

	public ActionScreen(Screen context) {
		this.context = context;
		this.batch = context.batch;
		this.camera = context.camera;
	}

	public void update(float delta) {
		// Five updates of 0.1 s take alpha from 0 to 1; nothing here resets it, so GameContext
		// sets it to 0 before showing an overlay.
		alpha = Math.min(1, alpha + delta / FADE_TIME);
	}

	public void onRender() {
	}

	/** Installs the overlay's input. */
	public void onShow() {
	}
}
