/*
 * Tracks a fractional centre page, current, moved by drags and eased to a whole page after a
 * release, and recomputes every page's position and scale from it after each change.
 */
package com.engine;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A horizontal pager. Pages follow a drag; on release they settle on the nearest page within
 * duration milliseconds. positions[i] is page i's offset from the centre; the centred page has
 * scale 1 and the others less.
 */
public class ScrollPanel extends InputAdapter {
	/** world units between two pages, measured as the screens draw them (positions * 1.8) */
	private static final float PAGE_SPACING = 450f;
	/**
	 * 450 / 1.8 = 250, so once the screens multiply by 1.8 the pages sit 450 world units apart.
	 */
	private static final float POSITION_UNIT = PAGE_SPACING / 1.8f;
	private static final float SIDE_SCALE = 0.8f;

	/**
	 * Must be set before the first touch; every handler unprojects through it.
	 */
	public OrthographicCamera camera;
	/** how far the pages move per unit the finger moves */
	public float speed = 1;
	/** milliseconds to settle on a page after a release */
	public int duration = 300;
	public final float[] positions;
	public final float[] scales;

	/** the page at the centre, as a fraction while moving */
	private float current;
	private float lastX;
	private float settleFrom;
	private int target;
	/**
	 * Milliseconds since the release; -1 when not settling, which makes act do nothing.
	 */
	private float settleTime = -1;

	public ScrollPanel(int pages) {
		positions = new float[pages];
		scales = new float[pages];
		layout();
	}

	private float touchX(int x, int y) {
		camera.unproject(AssetLoader.touch.set(x, y, 0));
		return AssetLoader.touch.x;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// A new touch stops any settle in progress, so the pages stay under the finger.
		settleTime = -1;
		lastX = touchX(x, y);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		float touch = touchX(x, y);
		// Dragging right lowers current: 45 world units at speed 1 moves it by 0.1 page.
		current -= (touch - lastX) * speed / PAGE_SPACING;
		lastX = touch;
		layout();
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Nearest page, clamped to the ends: current 1.6 gives page 2, and -0.4 gives page 0.
		target = Math.max(0, Math.min(positions.length - 1, Math.round(current)));
		settleFrom = current;
		settleTime = 0;
		return true;
	}

	/** Moves toward the page chosen at the last release. */
	public void act(float delta) {
		if (settleTime < 0) {
			return;
		}
		settleTime += delta * 1000;
		float t = Math.min(1, settleTime / duration);
		// Ease-out curve 1 - (1 - t)^2: halfway through the time the pages have covered 75% of the
		// way.
		current = settleFrom + (target - settleFrom) * (1 - (1 - t) * (1 - t));
		if (t >= 1) {
			current = target;
			settleTime = -1;
		}
		layout();
	}

	private void layout() {
		for (int i = 0; i < positions.length; i++) {
			float offset = i - current;
			positions[i] = offset * POSITION_UNIT;
			// Scale falls linearly to 0.8 one page away and stays there: offset 0.5 gives 0.9.
			scales[i] = 1 - (1 - SIDE_SCALE) * Math.min(1, Math.abs(offset));
		}
	}
}
