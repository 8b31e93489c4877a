/*
 * Next button on the win screen. On release it first saves GameStarter.progress, then either moves
 * the world to the next level or starts payment item 0. Pressing plays sound 2 before the default
 * ButtonListener handling.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.core.SaveData;

final class WinNextListener extends ButtonListener {
    final WinScreen screen;

    WinNextListener(WinScreen in) {
        this.screen = in;
    }

    @Override
    public final boolean touchUp(Object source) {
        // Saving comes first, so progress is stored whichever branch runs below.
        GameStarter.save(GameStarter.progress);
        // Players who paid the unlock (SaveData.bonusUnlocked, set by code 0) always advance;
        // others advance only while cleared is below 4, so 3 advances and 4 starts payment.
        if (SaveData.bonusUnlocked) {
            ((GameContext)
                    screen.context)
                    .world.nextLevel();
        } else if (GameStarter.progress.cleared < 4f) {
            ((GameContext)
                    screen.context)
                    .world.nextLevel();
        } else {
            // 未購入で先へ進む場合は支払いを開始する
            SaveData.totalSpent = 1;
            ((GameCore)
                    ((GameContext)
                            screen.context)
                            .game).payment.start((byte) 0);
        }
        return true;
    }

    @Override
    public final boolean touchDown(Object obj) {
        ((GameCore) (
                (GameContext) screen.context).world.owner.game)
                .playSound(2);
        return super.touchDown(obj);
    }
}
