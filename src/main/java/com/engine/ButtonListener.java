/*
 * Default no-op handlers; ButtonGroup ignores their answers, so subclasses override only what they
 * need.
 */
package com.engine;

/**
 * Called by ButtonGroup with the button as source: on press, and on release over the button.
 */
public class ButtonListener {
	public boolean touchDown(Object source) {
		return true;
	}

	public boolean touchUp(Object source) {
		return true;
	}
}
