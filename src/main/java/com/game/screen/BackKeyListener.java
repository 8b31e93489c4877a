package com.game.screen;

import com.badlogic.gdx.InputAdapter;

final class BackKeyListener extends InputAdapter {
    final GameContext screen;

    BackKeyListener(GameContext in) {
        this.screen = in;
    }

    @Override
    public final boolean keyDown(int i) {
        boolean flag = false;
        // 4 = 戻るキー
        if (i == 4) {
            screen.handleBack();
            flag = true;
        }
        return flag;
    }
}
