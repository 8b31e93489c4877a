/*
 * Immutable rectangle anchored at its bottom-left corner, unlike Button, which is centred on its
 * point.
 */
package com.engine.geom;

/**
 * A hit rectangle given by its bottom-left corner and size.
 */
public final class Hotspot {
	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public Hotspot(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Whether the point lies inside. */
	public boolean contains(float px, float py) {
		// Edges count as inside: with x 10 and width 20, px 10 and px 30 both hit.
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
