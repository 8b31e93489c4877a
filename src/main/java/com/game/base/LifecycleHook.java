package com.game.base;

/**
 * What every screen takes from the game: the shared batch, the shared camera and the assets.
 */
public interface LifecycleHook {
	com.badlogic.gdx.graphics.g2d.i getMaterials();

	com.badlogic.gdx.graphics.i getFonts();

	AssetLoader getAssetLoader();
}
