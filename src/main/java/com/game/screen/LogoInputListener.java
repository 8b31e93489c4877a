/*
 * Input processor for the logo screen that returns false for key presses and touch releases, so
 * neither is handled.
 */
package com.game.screen;

import com.badlogic.gdx.InputAdapter;

final class LogoInputListener extends InputAdapter {
    final LogoScreen screen;

    LogoInputListener(LogoScreen in) {
        super();
        screen = in;
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }
}
