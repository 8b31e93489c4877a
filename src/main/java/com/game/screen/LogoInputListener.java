package com.game.screen;

/**
 * Both handlers return false, so keys and touches are never consumed here.
 */
final class LogoInputListener extends com.badlogic.gdx.q {
    final LogoScreen screen;

    LogoInputListener(LogoScreen in) {
        super();
        screen = in;
    }

    @Override
    public final boolean a(int keycode) {
        return false;
    }

    @Override
    public final boolean b(int x, int y, int z, int type) {
        if (screen.waiting) {
        }
        return false;
    }
}
