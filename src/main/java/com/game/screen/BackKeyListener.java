/*
 * Forwards the device back key to GameContext.handleBack and reports it as handled; every other
 * key returns false and is left unhandled.
 */
package com.game.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

final class BackKeyListener extends InputAdapter {
    final GameContext screen;

    BackKeyListener(GameContext in) {
        this.screen = in;
    }

    @Override
    public final boolean keyDown(int keycode) {
        boolean flag = false;
        if (keycode == Keys.BACK) {
            screen.handleBack();
            flag = true;
        }
        return flag;
    }
}
