/*
 * Holds one character's idle and run animations for four directions, plus its win and failure
 * animations, all cut from strip regions in the play atlas. Each strip is split into equal-width
 * frames, using the per-character and per-direction frame counts from BoardRenderer's grids. draw
 * picks the animation by mode and direction, then places the looping key frame for the given time.
 */
package com.game.render;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * キャラクターごとのアニメーション
 */
final class PlayerAnimations {
    /** seconds each animation frame is shown */
    private static final float FRAME_DURATION = 0.1f;

    /**
     * Direction index order: 0 up, 1 down, 2 left, 3 right. The direction passed to draw and the
     * column of each BoardRenderer grid use the same order.
     */
    private final String[] dirNames;
    final BoardRenderer owner;
    private Animation<TextureRegion>[] idleFrames;
    private Animation<TextureRegion>[] runFrames;
    private Animation<TextureRegion> winFrame;
    private Animation<TextureRegion> overFrame;
    
    
    public PlayerAnimations(BoardRenderer in, int number, TextureAtlas atlas) {
        owner = in;
        dirNames = new String[]{"up", "down", "left", "right"};
        idleFrames = new Animation[4];
        runFrames = new Animation[4];
        // 各方向の待機と走行
        int j;
        for (j = 0; j < 4; j++) {
            TextureRegion cache = atlas.findRegion("r_" + (number + 1) + "_" + dirNames[j] + "_idle");
            // The frame width is the strip width divided by the frame count; for example a
            // 480-pixel strip with 6 frames gives 80-pixel frames, and split(...)[0] takes the
            // single row.
            idleFrames[j] = new Animation<TextureRegion>(FRAME_DURATION,
                    cache.split(cache.getRegionWidth() / BoardRenderer.DIRECTION_GRID[number][j], cache.getRegionHeight())[0]);
            cache = atlas.findRegion("r_" + (number + 1) + "_" + dirNames[j] + "_run");
            runFrames[j] = new Animation<TextureRegion>(FRAME_DURATION,
                    cache.split(cache.getRegionWidth() / BoardRenderer.RUN_GRID[number][j], cache.getRegionHeight())[0]);
            
        }
        
        // 勝利
        TextureRegion cache = atlas.findRegion("r_" + (number + 1) + "_win");
        winFrame = new Animation<TextureRegion>(FRAME_DURATION,
                cache.split(cache.getRegionWidth() / BoardRenderer.WIN_GRID[number], cache.getRegionHeight())[0]);
        
        // 失敗
        cache = atlas.findRegion("r_" + (number + 1) + "_over");
        overFrame = new Animation<TextureRegion>(FRAME_DURATION,
                cache.split(cache.getRegionWidth() / BoardRenderer.OVER_GRID[number], cache.getRegionHeight())[0]);
    }
    
    /**
     * Mode 0 is idle, 1 run, 2 win and 3 failure; only modes 0 and 1 use the direction. Any other
     * mode leaves frame null, and getKeyFrame then throws.
     */
    public final void draw(SpriteBatch batch, int direction, int mode, float stateTime, float x, float y) {
        Animation<TextureRegion> frame = null;
        switch (mode) {
            case 0: {
                frame = idleFrames[direction];
            }
            break;
            case 1: {
                frame = runFrames[direction];
            }
            break;
            case 2: {
                frame = winFrame;
            }
            break;
            case 3: {
                frame = overFrame;
            }
            break;
        }
        // Looping playback at 0.1 s per frame: stateTime 0.75 on a 6-frame strip gives frame 7 mod
        // 6 = 1.
        TextureRegion keyframe = frame.getKeyFrame(stateTime, true);
        // Centres the frame horizontally on x + 24, half a 48-pixel cell, and lifts it 12 pixels
        // above y.
        batch.draw(keyframe, x - keyframe.getRegionWidth() / 2 + 24, y + 12);
    }
}
