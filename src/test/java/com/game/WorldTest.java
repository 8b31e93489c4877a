/*
 * Checks both world screen states through real taps: Start on the menu, a stage tile, level tiles
 * locked or open according to progress, and both ways back. setUp clears GameStarter's static
 * level, stage and progress and Level.stars before startToMenu. Progress is therefore rebuilt
 * during startup instead of carried over from another test. The last test saves progress, reloads
 * it through init and start, then deletes save_level and reloads again.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.game.core.GameStarter;
import com.game.core.data.Level;
import org.junit.Before;
import org.junit.Test;

/** World screen: Start, stage and level taps, back, and the saved progress. */
public class WorldTest extends GameHarness {
	@Before
	public void setUp() {
		GameStarter.level = 0;
		GameStarter.stage = 0;
		GameStarter.progress = null;
		Level.stars = 0;
		startToMenu();
	}

	/** Start, then a tap on stage tile 'stage' (centres x -250, 0, 250). */
	private void openStage(int stage) {
		// 0, -210 is the menu's Start button.
		tap(0, -210);
		tap(-250 + 250 * stage, 0);
	}

	@Test
	public void startShowsStagesAndStageTapShowsLevels() {
		tap(0, -210);
		assertSame(game.worldScreen, game.getScreen());
		assertEquals(0, game.worldScreen.state);
		assertTrue(musicPlaying());
		// 250, 0 is the centre of stage tile 2.
		tap(250, 0);
		assertEquals(2, game.worldScreen.state);
		assertEquals(2, GameStarter.stage);
	}

	@Test
	public void lockedLevelIgnoredOpenLevelPlays() {
		// With cleared 1, tiles 0 and 1 of stage 0 are open and tile 2 is locked.
		GameStarter.progress.cleared = 1;
		openStage(0);
		tap(90, 0); // level 3: locked
		assertSame(game.worldScreen, game.getScreen());
		assertEquals(0, GameStarter.level);
		tap(-90, 0); // level 2: open
		assertEquals(1, GameStarter.level);
		assertSame(game.playScreen, game.getScreen());
	}

	@Test
	public void backStepsOut() {
		openStage(1);
		back();
		assertEquals(0, game.worldScreen.state);
		back();
		assertSame(game.mainMenuScreen, game.getScreen());
		openStage(1);
		// The same corner that the back key stands for steps out twice: first to state 0, then to
		// the menu.
		tap(350, 200); // the back_p corner
		assertEquals(0, game.worldScreen.state);
		tap(350, 200);
		assertSame(game.mainMenuScreen, game.getScreen());
	}

	@Test
	public void progressLasts() {
		Level saved = new Level();
		saved.cleared = 5;
		Level.stars = 7;
		GameStarter.save(saved);
		Level.stars = 0;
		// init and start load save_level. start then places the player on level 5, from cleared 5,
		// which falls in stage 1.
		GameStarter.init();
		GameStarter.start();
		assertEquals(5, GameStarter.progress.cleared);
		assertEquals(7, Level.stars);
		assertEquals(5, GameStarter.level);
		assertEquals(1, GameStarter.stage);
		assertTrue(Gdx.files.local("save_level").delete());
		// Without the save file, start falls back to level 0 of stage 0.
		GameStarter.init();
		GameStarter.start();
		assertEquals(0, GameStarter.level);
		assertEquals(0, GameStarter.stage);
	}
}
