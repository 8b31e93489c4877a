/*
 * Sits after the level's ButtonGroup in the board's input chain, so it receives the drags and
 * releases the buttons pass on, and moves or drops the trap in the play screen's world
 * coordinates.
 */
package com.game.core;

import com.badlogic.gdx.InputAdapter;
import com.engine.AssetLoader;
import com.game.model.Level;
import com.game.screen.GameContext;

/**
 * The board's trap drag: while the play level's dragTrap is active, a drag moves it under the
 * finger and the release drops it. Other touches pass on.
 */
public final class InputHandler extends InputAdapter {
	private final GameCore game;

	public InputHandler(GameCore game) {
		this.game = game;
	}

	/** The play level while it drags a trap, else null. */
	private Level dragging() {
		GameContext play = game.playScreen;
		// Each check covers a play screen or level not yet made; with no active drag the touch
		// goes on to later handlers.
		if (play == null || play.world == null || !play.world.dragTrap.active) {
			return null;
		}
		return play.world;
	}

	private void unproject(int x, int y) {
		game.playScreen.camera.unproject(AssetLoader.touch.set(x, y, 0));
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Level level = dragging();
		if (level == null) {
			return false;
		}
		// Uses the play screen's camera so the point matches the level's colAt and rowAt.
		unproject(x, y);
		level.dragTo(AssetLoader.touch.x, AssetLoader.touch.y);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Level level = dragging();
		if (level == null) {
			return false;
		}
		unproject(x, y);
		level.dropTrap(AssetLoader.touch.x, AssetLoader.touch.y);
		return true;
	}
}
