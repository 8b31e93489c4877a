/*
 * Routes touches to the first matching button in list order, using the shared AssetLoader.touch
 * point in this group's camera coordinates, and eases every button's press value each frame.
 */
package com.engine;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;

/**
 * The buttons of a screen. A press on a visible, enabled button presses it; the release over the
 * same button fires it. Handlers answer true only when a button took the touch, and drags always
 * pass on.
 */
public class ButtonGroup extends InputAdapter {
	/** seconds for press to go from 0 to 1 */
	private static final float PRESS_TIME = 0.1f;

	public final Array<Button> buttons;
	private final OrthographicCamera camera;

	public ButtonGroup(OrthographicCamera camera, int capacity) {
		this.camera = camera;
		this.buttons = new Array<Button>(capacity);
	}

	/**
	 * Reads AssetLoader.touch, so callers must unproject into it first; where buttons overlap, the
	 * earlier one in the list wins.
	 */
	private Button hit() {
		for (int i = 0; i < buttons.size; i++) {
			Button button = buttons.get(i);
			if (button.isVisible() && button.isEnabled() && button.contains(AssetLoader.touch.x, AssetLoader.touch.y)) {
				return button;
			}
		}
		return null;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int mouse) {
		camera.unproject(AssetLoader.touch.set(x, y, 0));
		Button button = hit();
		if (button == null) {
			return false;
		}
		button.pressed = true;
		button.listener.touchDown(button);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int mouse) {
		camera.unproject(AssetLoader.touch.set(x, y, 0));
		Button button = hit();
		// Fires only the button under the release point, and only if it was pressed: a press on
		// one button released over another fires nothing.
		boolean fired = button != null && button.pressed;
		// Cleared before the listener runs, so every release ends every press even when nothing
		// fires.
		reset();
		if (fired) {
			if (button.type != 0) {
				button.setChecked(!button.isChecked());
			}
			button.listener.touchUp(button);
		}
		return fired;
	}

	/** Eases each button's press toward its pressed state. */
	public void act(float delta) {
		for (int i = 0; i < buttons.size; i++) {
			Button button = buttons.get(i);
			// At 60 frames a second, delta of about 0.0167 gives a step of about 0.17, so press
			// goes from 0 to 1 in about 6 frames.
			float step = delta / PRESS_TIME;
			button.press = button.pressed ? Math.min(1, button.press + step) : Math.max(0, button.press - step);
		}
	}

	/** Releases every button without firing it. */
	public void reset() {
		for (int i = 0; i < buttons.size; i++) {
			buttons.get(i).pressed = false;
		}
	}
}
