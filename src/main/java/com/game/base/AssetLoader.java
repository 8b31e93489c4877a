package com.game.base;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The shared asset manager, sprite batch and 800x480 camera centred on 0,0.
 */
public final class AssetLoader {
	public final com.badlogic.gdx.assets.e manager = new com.badlogic.gdx.assets.e();
	public final com.badlogic.gdx.graphics.g2d.i materials = new com.badlogic.gdx.graphics.g2d.i();
	public final OrthographicCamera fonts = new OrthographicCamera(800, 480);

	public void dispose() {
		manager.dispose();
		materials.dispose();
	}
}
