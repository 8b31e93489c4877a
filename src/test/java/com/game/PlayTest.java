/*
 * Exercises the play screen on level 5 of stage 1: loading and art, runner movement, dragging and
 * dropping traps, catches, escapes, restart, music, pause and the back key. Most tests swap the
 * loaded map for an open floor through board. board zeroes every tile, places runners at chosen
 * cells, and restarts with a given trap count. The game then runs either in real time by advancing
 * the looper, or one move at a time through step. Cells are 48 units, with column 0 starting at x
 * -400 and row 0 at y 240, rows growing downward.
 */
package com.game;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.core.GameStarter;
import com.game.model.Level;
import com.game.model.Unit;
import com.game.render.BoardRenderer;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The play screen: a level, its runners, traps, buttons and the win. */
public class PlayTest extends GameHarness {
    private Level w;

    @Before
    public void setUp() {
        startToMenu();
        GameStarter.level = 5;
        GameStarter.stage = 1;
        // This goes from the menu straight to play, skipping the world screen.
        game.mainMenuScreen.changeScreen(game.playScreen);
        frames(0.05f);
        w = game.playScreen.world;
    }

    private int plays(int sound) {
        // The sounds counted here are 2 for restart, 3 for a bump, 4 for a catch and 5 for a
        // refused drop.
        return ((AndroidAudio.PlayedSound) game.sounds.get(sound)).plays;
    }

    /** An open floor with runners {col, row, direction}. */
    private void board(int traps, int[]... units) {
        // tiles is indexed by row, then column, so tiles[0][5] is row 0, column 5.
        for (int[] row : w.map.tiles) Arrays.fill(row, 0);
        w.units.clear();
        for (int[] u : units) w.units.add(new Unit(u[0], u[1], 0, u[2]));
        w.restart(traps);
    }

    private Unit u(int i) {
        return w.units.get(i);
    }

    /** Drags a trap onto the centre of cell (col, row). */
    private boolean drop(float col, float row) {
        w.startDrag();
        // This gives the cell's centre. For example, column 4, row 4 gives x -184, y 24.
        return w.dropTrap(col * 48 - 376, 216 - row * 48);
    }

    @Test
    public void levelLoadsAndIsDrawn() throws Exception {
        assertSame(game.playScreen, game.getScreen());
        assertEquals(5, w.index);
        assertEquals(1, game.playScreen.renderer.stage);
        assertEquals(4, w.buttonGroup.buttons.size);
        TextureAtlas atlas = game.getAssetLoader().manager.get("tex/playworld.atlas");
        for (String name : new String[] {"exit", "gz"}) { // tile 15 and tile -1 each get their own art
            Field sprite = BoardRenderer.class.getDeclaredField(name + "Sprite");
            sprite.setAccessible(true);
            TextureRegion drawn = (TextureRegion) sprite.get(game.playScreen.renderer);
            // The art should be the stage 1 variant of each region, taken from the same atlas
            // entry.
            assertEquals(atlas.findRegion(name + "_", 1).getRegionX(), drawn.getRegionX());
        }
        // Every level from 0 to 11 must have exactly one exit tile 15. It must also have one to
        // three runners and at least as many traps as runners.
        for (int i = 0; i <= 11; i++) {
            w.load(i);
            int exits = 0;
            for (int[] row : w.map.tiles) for (int t : row) exits += t == 15 ? 1 : 0;
            assertEquals(1, exits);
            assertTrue(w.units.size >= 1 && w.units.size <= 3 && w.trapsLeft >= w.units.size);
        }
        frames(0.1f);
    }

    @Test
    public void runnersRunAndTurnAtWallAndEdge() {
        board(1, new int[] {3, 0, 3}, new int[] {1, 2, 2});
        // A wall sits two columns ahead of runner 0, which moves toward higher columns.
        w.map.tiles[0][5] = 4;
        int bumps = plays(3);
        frames(0.52f);
        assertEquals(4, u(0).col);
        assertEquals(2, u(0).direction); // wall ahead: back
        assertEquals(0, u(1).col);
        assertEquals(3, u(1).direction); // edge ahead: back
        // Each of the two reversals plays one bump.
        assertEquals(bumps + 2, plays(3));
        frames(0.25f);
        // After 0.25 s more, runner 0 is on its way back between columns 3 and 4.
        assertTrue(u(0).x < 4 * 48 && u(0).x > 3 * 48);
    }

    @Test
    public void trapIsDraggedAndPlaced() {
        board(2, new int[] {0, 9, 3});
        // 360, 110 is the trap button, and pressing it starts a drag.
        touch(MotionEvent.ACTION_DOWN, 360, 110);
        assertTrue(w.dragTrap.active);
        // -280, 72 is the centre of column 2, row 3.
        touch(MotionEvent.ACTION_MOVE, -280, 72);
        assertEquals(-280, w.dragTrap.x, 1);
        touch(MotionEvent.ACTION_UP, -280, 72);
        assertFalse(w.dragTrap.active);
        // The trap at that cell is the first one, index 0.
        assertEquals(0, w.trapAt(2, 3));
        assertEquals(1, w.trapsLeft);
    }

    @Test
    public void dropOnWallTrapRunnerOrOffBoardPlacesNothing() {
        board(3, new int[] {0, 9, 3});
        // A nonzero tile such as 7 refuses a trap, just as a wall does.
        w.map.tiles[2][2] = 7;
        assertTrue(drop(4, 4));
        int buzz = plays(5);
        // The targets are the tile-7 cell, the cell of the trap just placed, the runner's cell, a
        // point at x 368, and a row above row 0. Each must be refused, end the drag and buzz once.
        float[][] cells = {{2, 2}, {4, 4}, {0, 9}, {15.5f, 5}, {5, -1}};
        for (float[] c : cells) assertFalse(drop(c[0], c[1]) || w.dragTrap.active);
        assertEquals(buzz + 5, plays(5));
        assertEquals(1, w.traps.size);
        assertEquals(2, w.trapsLeft);
    }

    @Test
    public void lastTrapDisablesTheButton() {
        board(1, new int[] {0, 9, 3});
        drop(5, 5);
        assertEquals(0, w.trapsLeft);
        // Once no traps are left, the button is disabled and a tap on it starts no drag.
        assertFalse(w.trapButton.isEnabled());
        tap(360, 110);
        assertFalse(w.dragTrap.active);
    }

    @Test
    public void caughtRunnerThenWinScreen() {
        // The trap is placed in the cell the runner is about to enter.
        board(1, new int[] {3, 4, 3});
        drop(4, 4);
        int snaps = plays(4);
        GameStarter.progress.cleared = 0;
        frames(0.52f);
        assertEquals(3, u(0).mode);
        assertEquals(0, w.traps.size);
        assertTrue(w.effectPoints.size == 1 && w.effectTime >= 0);
        assertEquals(snaps + 1, plays(4));
        assertEquals(6, w.state);
        // Winning level 5 sets cleared to 6, one past its index.
        assertEquals(6, GameStarter.progress.cleared);
        // The win overlay comes after a delay: none at first, then shown after 1.1 s more.
        assertNull(game.playScreen.overlay);
        frames(1.1f);
        assertSame(game.playScreen.winScreen, game.playScreen.overlay);
    }

    @Test
    public void escapeVersusCatchAndReset() {
        // Runner 1 walks into the trap at column 4, row 2. Runner 0 walks two cells to the exit at
        // column 5, row 0. Runner 2 keeps the mode it was built with.
        board(1, new int[] {3, 0, 3}, new int[] {3, 2, 3}, new int[] {9, 5, 2});
        w.map.tiles[0][5] = 15;
        drop(4, 2);
        // One step moves each runner one cell. A catch alone leaves the state at 0.
        w.step();
        assertEquals(3, u(1).mode);
        assertEquals(0, w.state);
        // On the second step runner 0 escapes, and an escape sets state 2.
        w.step();
        assertEquals(2, u(0).mode);
        assertEquals(0, u(2).mode);
        assertEquals(2, w.state);
        int clicks = plays(2);
        // 360, 30 is the restart button. It reloads level 5, whose two runners replace the three,
        // and plays sound 2 once.
        tap(360, 30);
        assertEquals(0, w.state);
        assertEquals(2, w.units.size); // level 5 again
        assertEquals(clicks + 1, plays(2));
    }

    @Test
    public void musicPauseAndBack() {
        // 360, -50 toggles music, and the button shows checked while music is off.
        tap(360, -50);
        assertTrue(!game.isMusicEnabled() && w.musicButton.isChecked());
        tap(360, -50);
        assertTrue(game.isMusicEnabled() && !w.musicButton.isChecked());
        board(1, new int[] {3, 4, 3});
        // 360, -130 pauses. In state 1 a full second moves no runner, and a second tap resumes
        // play.
        tap(360, -130);
        assertEquals(1, w.state);
        assertEquals(0, u(0).mode);
        frames(1.0f);
        assertEquals(3, u(0).col);
        tap(360, -130);
        assertEquals(0, w.state);
        // Only the key-down is sent, and that alone leaves for the world screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(0.02f);
        assertSame(game.worldScreen, game.getScreen());
    }
}
