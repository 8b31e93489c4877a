/*
 * Provides the base for the Robolectric game tests. It builds MyActivity through its whole
 * lifecycle on an 800 by 480 landscape mdpi configuration. It then drives the game only with
 * Android input events and the main looper's clock. Subclasses call startToMenu first. tap and
 * back send a press and a release, then advance time so the game can act on them. The other
 * helpers expose what the tests assert on: the showing dialog, whether music plays, and the play
 * count of sound 0.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.game.core.GameCore;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts MyActivity as Android would and plays it through its screen: touches, keys, frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameHarness {
    protected MyActivity activity;
    protected GameCore game;

    /** Starts the game and waits past the splash, onto the main menu. */
    protected void startToMenu() {
        activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The instance is read only after setup, by which point the activity has created the game.
        game = GameCore.instance;
        // Two seconds carries the game past the splash. MenuTest expects the logo screen still up
        // at 0.5 s and the menu by 2 s.
        frames(2);
    }

    protected static void frames(float seconds) {
        // Seconds are truncated to whole milliseconds. idleFor advances the looper clock and runs
        // the tasks that fall due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch at world point (x, y) of the 800x480 camera centred on 0,0. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The y axis is flipped because pixel rows grow downward. For example, world (-340, 210)
        // becomes pixel (60, 30). This holds only while one dp is one pixel, which the mdpi
        // qualifier gives.
        MotionEvent event = MotionEvent.obtain(now, now, action, x + 400, 240 - y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // obtain hands out pooled events, so each event goes back to the pool once it is
        // dispatched.
        event.recycle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The 50 ms let the release be processed before the caller asserts.
        frames(0.05f);
    }

    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.05f);
    }

    protected static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dialog after it is dismissed, so isShowing is what
        // separates an open dialog from a closed one.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static boolean musicPlaying() {
        return ((AndroidAudio) Gdx.audio).isMusicPlaying();
    }

    protected int clicks() {
        // Sound 0 is the click WorldInput plays on stage and level taps, so this counts clicks.
        return ((AndroidAudio.PlayedSound) game.sounds.get(0)).plays;
    }
}
