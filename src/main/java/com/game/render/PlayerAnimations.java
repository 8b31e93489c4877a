package com.game.render;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.q;

/**
 * キャラクターごとのアニメーション
 */
final class PlayerAnimations {
    /**
     * Idle and run animations for each of four directions, plus one win and one over animation,
     * for a single character.
     */
    private final String[] dirNames;
    final BoardRenderer owner;
    private com.badlogic.gdx.graphics.g2d.a_2[] idleFrames;
    private com.badlogic.gdx.graphics.g2d.a_2[] runFrames;
    private com.badlogic.gdx.graphics.g2d.a_2 winFrame;
    private com.badlogic.gdx.graphics.g2d.a_2 overFrame;
    
    
    public PlayerAnimations(BoardRenderer in, int number, j atlas) {
        owner = in;
        // Direction indices are 0 up, 1 down, 2 left, 3 right; draw uses the same indices.
        dirNames = new String[]{"up", "down", "left", "right"};
        idleFrames = new com.badlogic.gdx.graphics.g2d.a_2[4];
        runFrames = new com.badlogic.gdx.graphics.g2d.a_2[4];
        // 各方向の待機と走行
        int j;
        for (j = 0; j < 4; j++) {
            // Region names use number + 1, so character 0 facing left reads r_1_left_idle. Frame
            // width is the region width divided by the grid count, for example 288 / 6 = 48.
            q cache = atlas.a("r_" + (number + 1) + "_" + dirNames[j] + "_idle");
            idleFrames[j] = new com.badlogic.gdx.graphics.g2d.a_2(
                    cache.a(cache.j() / BoardRenderer.DIRECTION_GRID[number][j], cache.k())[0]);
            cache = atlas.a("r_" + (number + 1) + "_" + dirNames[j] + "_run");
            runFrames[j] = new com.badlogic.gdx.graphics.g2d.a_2(
                    cache.a(cache.j() / BoardRenderer.RUN_GRID[number][j], cache.k())[0]);
            
        }
        
        // 勝利
        q cache = atlas.a("r_" + (number + 1) + "_win");
        winFrame = new com.badlogic.gdx.graphics.g2d.a_2(
                cache.a(cache.j() / BoardRenderer.WIN_GRID[number], cache.k())[0]);
        
        // 失敗
        cache = atlas.a("r_" + (number + 1) + "_over");
        overFrame = new com.badlogic.gdx.graphics.g2d.a_2(
                cache.a(cache.j() / BoardRenderer.OVER_GRID[number], cache.k())[0]);
    }
    
    /**
     * Mode 0 is idle, 1 run, 2 win, 3 over; direction is only used for 0 and 1.
     */
    public final void draw(i batch, int direction, int mode, float stateTime, float x, float y) {
        com.badlogic.gdx.graphics.g2d.a_2 frame = null;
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
        q keyframe = frame.a(stateTime);
        // The frame is centered on x + 24, half a cell, and raised 12 px.
        batch.a(keyframe, x - keyframe.j() / 2 + 24, y + 12);
    }
}
