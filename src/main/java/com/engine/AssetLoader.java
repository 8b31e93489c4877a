package com.engine;

/**
 * Shared scratch point: inputs unproject touches into it, then read its a and b.
 */
public final class AssetLoader {
	public static final com.badlogic.gdx.math.ae touch = new com.badlogic.gdx.math.ae();

	private AssetLoader() {
	}
}
