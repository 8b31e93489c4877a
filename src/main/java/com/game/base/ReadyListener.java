/*
 * A single callback that takes no arguments and returns nothing.
 */
package com.game.base;

/**
 * Told by GameCore.handleBack that the player asked to leave; the host shows its exit dialog.
 */
public interface ReadyListener {
	void onReady();
}
