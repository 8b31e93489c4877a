package com.game.base;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * What every screen takes from the game: the shared batch, the shared camera and the assets.
 */
public interface LifecycleHook {
	com.badlogic.gdx.graphics.g2d.i getMaterials();

	OrthographicCamera getFonts();

	AssetLoader getAssetLoader();
}
