package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.core.data.Level;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** World screen: Start, stage and level taps, back, and the saved progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WorldTest {
	private MyActivity activity;
	private GameCore game;

	@Before
	public void setUp() {
		GameStarter.level = 0;
		GameStarter.stage = 0;
		GameStarter.progress = null;
		Level.stars = 0;
		activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		frames(2);
		game = GameCore.instance;
	}

	private static void frames(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	/** A tap at world (wx, wy). */
	private void tap(float wx, float wy) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, wx + 400, 240 - wy, 0);
			activity.getWindow().getDecorView().dispatchTouchEvent(event);
			event.recycle();
		}
		frames(1);
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 4));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 4));
		frames(1);
	}

	/** Start, then a tap on stage tile 'stage' (centres x -250, 0, 250). */
	private void openStage(int stage) {
		tap(0, -210);
		tap(-250 + 250 * stage, 0);
	}

	@Test
	public void startShowsStagesAndStageTapShowsLevels() {
		tap(0, -210);
		assertSame(game.worldScreen, game.getScreen());
		assertEquals(0, game.worldScreen.state);
		assertTrue(((AndroidAudio) Gdx.audio).isMusicPlaying());
		tap(250, 0);
		assertEquals(2, game.worldScreen.state);
		assertEquals(2, GameStarter.stage);
	}

	@Test
	public void lockedLevelIgnoredOpenLevelPlays() {
		GameStarter.progress.cleared = 1;
		openStage(0);
		tap(90, 0); // level 3: locked
		assertSame(game.worldScreen, game.getScreen());
		assertEquals(0, GameStarter.level);
		tap(-90, 0); // level 2: open
		assertEquals(1, GameStarter.level);
		assertSame(game.mainMenu, game.getScreen());
	}

	@Test
	public void backStepsOut() {
		openStage(1);
		back();
		assertEquals(0, game.worldScreen.state);
		back();
		assertSame(game.playScreen, game.getScreen());
		openStage(1);
		tap(350, 200); // the back_p corner
		assertEquals(0, game.worldScreen.state);
		tap(350, 200);
		assertSame(game.playScreen, game.getScreen());
	}

	@Test
	public void progressLasts() {
		Level saved = new Level();
		saved.cleared = 5;
		Level.stars = 7;
		GameStarter.save(saved);
		Level.stars = 0;
		GameStarter.init();
		GameStarter.start();
		assertEquals(5, GameStarter.progress.cleared);
		assertEquals(7, Level.stars);
		assertEquals(5, GameStarter.level);
		assertEquals(1, GameStarter.stage);
		assertTrue(Gdx.files.local("save_level").delete());
		GameStarter.init();
		GameStarter.start();
		assertEquals(0, GameStarter.level);
		assertEquals(0, GameStarter.stage);
	}
}
