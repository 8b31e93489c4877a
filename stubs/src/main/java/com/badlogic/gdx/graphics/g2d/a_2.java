// Stand-in: the shrunk name of libGDX's Animation, over regions, always looping.
package com.badlogic.gdx.graphics.g2d;

public class a_2 extends Animation<TextureRegion> {
    /** seconds a frame is shown */
    public static final float FRAME_DURATION = 0.1f;

    public a_2(q[] frames) {
        super(FRAME_DURATION, frames);
        setPlayMode(PlayMode.LOOP);
    }

    /** getKeyFrame */
    public q a(float stateTime) {
        return (q) getKeyFrame(stateTime);
    }
}
