/*
 * Holds a button's rectangle, its press animation value and its toggle state; ButtonGroup tests
 * hits through contains, sets pressed, and flips checked for types 1 and 2.
 */
package com.engine;

/**
 * A rectangular button centred on x, y. A toggle flips its checked state on each release over it.
 */
public class Button implements ToggleButton {
	public float x;
	public float y;
	public float width;
	public float height;
	/**
	 * The first constructor copies width and height here; only the type 2 constructor gives a
	 * different alternate size.
	 */
	public float altWidth;
	public float altHeight;
	/** 0 released .. 1 pressed, eased by ButtonGroup.act */
	public float press;
	/**
	 * Set by ButtonGroup.touchDown and cleared by its reset on every release.
	 */
	public boolean pressed;
	/** 0 push button, 1 toggle, 2 toggle with its own alternate size */
	public int type;
	public final ButtonListener listener;
	private boolean visible = true;
	private boolean enabled = true;
	private boolean checked;

	public Button(float x, float y, float width, float height, ButtonListener listener, boolean toggle) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.altWidth = width;
		this.altHeight = height;
		this.listener = listener;
		this.type = toggle ? 1 : 0;
	}

	/**
	 * Builds a toggle through the other constructor, then overrides the alternate size and the
	 * type.
	 */
	public Button(float x, float y, float width, float height, float altWidth, float altHeight, ButtonListener listener) {
		this(x, y, width, height, listener, true);
		this.altWidth = altWidth;
		this.altHeight = altHeight;
		this.type = 2;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/** Whether the world point lies on the button. */
	public boolean contains(float px, float py) {
		// width and height are full sizes, so half of each is compared: a 64-wide button at x 360
		// spans 328 to 392, edges included.
		return Math.abs(px - x) <= width / 2 && Math.abs(py - y) <= height / 2;
	}
}
