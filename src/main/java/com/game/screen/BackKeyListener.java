package com.game.screen;

final class BackKeyListener extends com.badlogic.gdx.q {
    final GameContext screen;

    BackKeyListener(GameContext in) {
        this.screen = in;
    }

    @Override
    public final boolean a(int i) {
        boolean flag = false;
        // 4 = 戻るキー
        if (i == 4) {
            screen.handleBack();
            flag = true;
        }
        return flag;
    }
}
