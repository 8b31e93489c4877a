/*
 * Owns the objects every screen shares; dispose releases the asset manager with its loaded assets
 * and the batch, and the camera needs no release.
 */
package com.game.base;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The shared asset manager, sprite batch and 800x480 camera centred on 0,0.
 */
public final class AssetLoader {
	public final AssetManager manager = new AssetManager();
	public final SpriteBatch batch = new SpriteBatch();
	public final OrthographicCamera camera = new OrthographicCamera(800, 480);

	public void dispose() {
		manager.dispose();
		batch.dispose();
	}
}
