/*
 * Screen's constructor casts the game to this, so the game class must implement it.
 */
package com.game.base;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * What every screen takes from the game: the shared batch, the shared camera and the assets.
 */
public interface LifecycleHook {
	SpriteBatch getBatch();

	OrthographicCamera getCamera();

	AssetLoader getAssetLoader();
}
