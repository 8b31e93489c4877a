/*
 * Back button on the win screen: pressing plays sound 2 before the default ButtonListener
 * handling, and releasing switches the game context to the game's world screen and reports the
 * touch as handled.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class WinBackListener extends ButtonListener {
    final WinScreen screen;

    WinBackListener(WinScreen in) {
        this.screen = in;
    }

    @Override
    public final boolean touchUp(Object source) {
        ((GameContext) screen.context).changeScreen(
                ((GameCore)
                        ((GameContext) screen.context).game).worldScreen
        );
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
