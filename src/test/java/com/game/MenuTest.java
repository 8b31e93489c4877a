/*
 * Checks the splash timing and every main-menu button by tapping world points and reading
 * GameCore's screen, its music flag and any dialog. Every test except the first starts from the
 * menu through startToMenu. The first builds the activity itself so it can look at the screen
 * before the menu appears. The coordinates are world points as GameHarness.touch takes them, so
 * -340, 210 lies near the top-left corner.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.game.core.SaveData;
import com.game.screen.HelpScreen2;
import com.game.screen.LogoScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The splash, then every button of the main menu. */
public class MenuTest extends GameHarness {
    @Test
    public void splashLeadsToMenuWithMusic() {
        // The activity is built here instead of through startToMenu, which would already wait 2 s.
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        game = com.game.core.GameCore.instance;
        frames(0.5f);
        assertTrue(game.getScreen() instanceof LogoScreen);
        // The total of 2 s matches the wait in startToMenu.
        frames(1.5f);
        assertSame(game.mainMenuScreen, game.getScreen());
        assertTrue(musicPlaying());
    }

    @Test
    public void helpPagesFollowADragAndBackReturns() {
        startToMenu();
        // This point is the help button.
        tap(-340, 210);
        HelpScreen2 help = game.helpScreen;
        assertSame(help, game.getScreen());
        // A drag 300 units to the left should turn to the second page. A position near 0 is read
        // as that page being on screen.
        touch(MotionEvent.ACTION_DOWN, 100, 0);
        touch(MotionEvent.ACTION_MOVE, -200, 0);
        touch(MotionEvent.ACTION_UP, -200, 0);
        // The 1.1 s let the pager settle before its positions are read.
        frames(1.1f);
        assertEquals(0, help.pager.positions[1], 0.01f);
        touch(MotionEvent.ACTION_DOWN, -100, 0);
        touch(MotionEvent.ACTION_MOVE, 200, 0);
        touch(MotionEvent.ACTION_UP, 200, 0);
        frames(1.1f);
        assertEquals(0, help.pager.positions[0], 0.01f);
        back();
        assertSame(game.mainMenuScreen, game.getScreen());
    }

    @Test
    public void aboutShowsAndItsCornerReturns() {
        startToMenu();
        tap(-220, 210);
        assertSame(game.aboutScreen, game.getScreen());
        // This point lies 10 units in from the top-right corner, inside the about screen's back
        // corner.
        tap(390, 230);
        assertSame(game.mainMenuScreen, game.getScreen());
    }

    @Test
    public void soundButtonTogglesMusicAndEffects() {
        startToMenu();
        // The count is taken after startToMenu, so only this test's taps are counted.
        int clicks = clicks();
        tap(360, 200);
        assertFalse(game.isMusicEnabled());
        assertFalse(musicPlaying());
        // The tap that turns sound off counts one click, and the tap that turns it back on adds
        // none.
        assertEquals(clicks + 1, clicks());
        tap(360, 200);
        assertTrue(game.isMusicEnabled());
        assertTrue(musicPlaying());
        assertEquals(clicks + 1, clicks());
        // Sound is turned off once more and help is visited, to check that the setting survives a
        // screen change.
        tap(360, 200);
        tap(-340, 210);
        back();
        // Menu button 3 is the sound toggle, and it shows checked while sound is on.
        assertFalse(menuButton(3).isChecked());
        assertFalse(musicPlaying());
    }

    @Test
    public void quitAsksBeforeEndingTheGame() {
        startToMenu();
        tap(-340, -210);
        AlertDialog dialog = (AlertDialog) openDialog();
        // The prompt's text is matched exactly.
        assertEquals("是否退出?", shadowOf(dialog).getMessage());
        // The negative button closes the prompt and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        frames(0.05f);
        assertNull(openDialog());
        assertFalse(activity.isFinishing());
        // The back key opens the same prompt, and its positive button finishes the activity.
        back();
        ((AlertDialog) openDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(0.05f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itemPackOffersPackTwoAndStaysUnpaid() {
        startToMenu();
        // This point is the item pack button.
        tap(-250, -125);
        AlertDialog dialog = (AlertDialog) openDialog();
        assertEquals("道具礼包2", shadowOf(dialog).getTitle());
        int gold = SaveData.getGold();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(0.05f);
        assertNull(openDialog());
        // Gold is unchanged, so accepting the dialog grants nothing by itself.
        assertEquals(gold, SaveData.getGold());
        tap(-250, -125);
        // Key code 4 is Android's KEYCODE_BACK, sent straight to the dialog, which closes it.
        openDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 4));
        assertNull(openDialog());
    }

    @Test
    public void releaseOffAButtonDoesNothing() {
        startToMenu();
        // Each press starts on a button and is released at the centre, off every button. Neither
        // help nor the sound toggle may act on such a release.
        touch(MotionEvent.ACTION_DOWN, -340, 210);
        touch(MotionEvent.ACTION_UP, 0, 0);
        touch(MotionEvent.ACTION_DOWN, 360, 200);
        touch(MotionEvent.ACTION_UP, 0, 0);
        frames(0.05f);
        assertSame(game.mainMenuScreen, game.getScreen());
        assertTrue(game.isMusicEnabled());
        assertTrue(menuButton(3).isChecked());
    }

    private static Button menuButton(int index) {
        InputMultiplexer input = (InputMultiplexer) Gdx.input.getInputProcessor();
        // This relies on the menu's input being a multiplexer whose first processor is the button
        // group.
        return ((ButtonGroup) input.getProcessors().get(0)).buttons.get(index);
    }
}
