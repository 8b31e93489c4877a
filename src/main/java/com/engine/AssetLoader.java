/*
 * One Vector3 shared by every input handler; each unproject overwrites it, so read it before the
 * next touch.
 */
package com.engine;

import com.badlogic.gdx.math.Vector3;

/**
 * Shared scratch point: inputs unproject touches into it, then read its x and y.
 */
public final class AssetLoader {
	public static final Vector3 touch = new Vector3();

	private AssetLoader() {
	}
}
