/*
 * Owns one play session's state and rules: load fills the board and runners from a level text,
 * restart resets the session, and update, called each frame, steps the runners on a fixed 0.5 s
 * clock and slides them between cells. Traps are started from the trap button, moved by
 * InputHandler and placed by dropTrap. Catching every runner sets WON, raises
 * GameStarter.progress.cleared and, after a one-second fade, asks the owner for the win screen; an
 * escape sets FAILED and stops all stepping.
 */
package com.game.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.engine.AssetLoader;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.engine.ButtonListener;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.screen.GameContext;

/**
 * The level in play: the board, the runners, the traps and the four buttons. Runners run one cell
 * per half second and turn back at walls and at the board's edge; a runner entering a trap is
 * caught, one entering the exit escapes. The level is won when every runner is caught.
 */
public final class Level {
	public static final int ROWS = 10;
	public static final int COLS = 15;
	public static final int CELL = 48;
	/** seconds a runner takes for one cell */
	public static final float STEP = 0.5f;

	public static final int PLAY = 0;
	public static final int PAUSED = 1;
	public static final int FAILED = 2;
	public static final int WON = 6;

	/**
	 * Runners may enter it, and step turns entering it into an escape.
	 */
	public static final int EXIT = 15;
	/**
	 * Runners may enter it and traps may be dropped on it, as on tile 0.
	 */
	public static final int DECORATED = -1;

	/** The board's cells, read as tiles[row][col]. */
	public static final class TileMap {
		/** 0 floor, 1-14 walls, 15 exit, -1 decorated floor */
		public final int[][] tiles = new int[ROWS][COLS];
	}

	/** The trap being dragged from the trap button, in world coordinates. */
	public static final class DragTrap {
		public boolean active;
		public float x;
		public float y;
	}

	public final GameContext owner;
	public final TileMap map = new TileMap();
	/** the runners (Unit) */
	public final Array<Unit> units = new Array<Unit>(4);
	/** placed traps (x column, y row) */
	public final Array<Vector2> traps = new Array<Vector2>(8);
	/** cells where the trap effect plays (x column, y row) */
	public final Array<Vector2> effectPoints = new Array<Vector2>(4);
	/** trap, reset, music toggle (checked while music is off), pause */
	public final ButtonGroup buttonGroup;
	public final DragTrap dragTrap = new DragTrap();
	/** time of the trap effect, 0..1; below 0 when none plays */
	public float effectTime = -1;
	/** 0 play, 1 paused, 2 failed (a runner escaped), 6 won */
	public int state;
	/** the white fade of a won level, 0..1 */
	public float fadeAlpha;
	/** traps the player can still place */
	public int trapsLeft;
	/** the level index loaded last */
	public int index;
	/** seconds since the runners' last step */
	public float stepTime;

	public final Button trapButton;
	public final Button resetButton;
	public final Button musicButton;
	public final Button pauseButton;

	public Level(GameContext owner) {
		this.owner = owner;
		// Shares the play screen's camera, so button hits and InputHandler's trap points use the
		// same world coordinates.
		buttonGroup = new ButtonGroup(owner.camera, 4);
		// The right-hand column (x 320..400), below the title that takes the top 80 px.
		trapButton = new Button(360, 110, 64, 64, new TrapListener(), false);
		resetButton = new Button(360, 30, 64, 64, new ResetListener(), false);
		musicButton = new Button(360, -50, 64, 64, new MusicListener(), true);
		pauseButton = new Button(360, -130, 64, 64, new PauseListener(), false);
		buttonGroup.buttons.add(trapButton);
		buttonGroup.buttons.add(resetButton);
		buttonGroup.buttons.add(musicButton);
		buttonGroup.buttons.add(pauseButton);
	}

	private GameCore game() {
		return (GameCore) owner.game;
	}

	private void playSound(int sound) {
		game().playSound(sound);
	}

	// -------- loading --------

	/** Loads assets file levels/N.txt. */
	public void load(int level) {
		// Stored first so reload and checkWon refer to this level.
		index = level;
		load(Gdx.files.internal("levels/" + level + ".txt").readString());
	}

	/**
	 * Loads a level text: 10 lines of 15 tiles, then "traps K", then one
	 * "col row character direction" line per runner.
	 */
	public void load(String text) {
		// Splits on any whitespace, so line breaks don't matter; tokens are read strictly in
		// order.
		String[] words = text.trim().split("\\s+");
		int at = 0;
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLS; col++) {
				// All 150 tile numbers come first; a short or non-numeric list throws.
				map.tiles[row][col] = Integer.parseInt(words[at++]);
			}
		}
		if (!"traps".equals(words[at++])) {
			throw new IllegalArgumentException("level text: 'traps' expected");
		}
		int traps = Integer.parseInt(words[at++]);
		units.clear();
		// Groups of four make runners and a trailing group of fewer than four words is ignored.
		// Example: "traps 3 2 5 0 3" gives 3 traps and one runner at column 2, row 5, character 0,
		// facing right.
		while (at + 3 < words.length) {
			units.add(new Unit(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]),
					Integer.parseInt(words[at + 2]), Integer.parseInt(words[at + 3])));
			at += 4;
		}
		// restart puts every runner into RUN, so they move from the first step.
		restart(traps);
	}

	/**
	 * Starts the level on the present board and runners: no traps placed, trapCount to place, the
	 * runners running from their cells.
	 */
	public void restart(int trapCount) {
		traps.clear();
		effectPoints.clear();
		effectTime = -1;
		dragTrap.active = false;
		state = PLAY;
		fadeAlpha = 0;
		stepTime = 0;
		trapsLeft = trapCount;
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			unit.alive = true;
			unit.snap();
			unit.mode = Unit.RUN;
			unit.stateTime = 0;
		}
		// Drops any press still held so it cannot fire after the restart.
		buttonGroup.reset();
		trapButton.setEnabled(trapsLeft > 0);
		musicButton.setChecked(!game().isMusicEnabled());
	}

	/** Reloads the level (the reset button). */
	public void reload() {
		// Reads the file again, so runners go back to their file cells and trapsLeft to the file's
		// count.
		load(index);
		playSound(2);
	}

	/** Moves to the next level; past the last one, leaves for the world screen. */
	public void nextLevel() {
		if (GameStarter.level >= GameStarter.LEVELS - 1) {
			owner.changeScreen(game().worldScreen);
			return;
		}
		GameStarter.level++;
		// Stage follows the new level: level 4 begins stage 1.
		GameStarter.stage = GameStarter.level / GameStarter.LEVELS_PER_STAGE;
		// The owner's restart runs create, loading the new level and its textures, then reinstalls
		// the board's input.
		owner.restart();
	}

	// -------- the board --------

	/** Whether a runner may enter the cell: on the board and not a wall. */
	public boolean isOpen(int col, int row) {
		if (col < 0 || col >= COLS || row < 0 || row >= ROWS) {
			return false;
		}
		int tile = map.tiles[row][col];
		// Floor 0, decorated -1 and exit 15 are open; walls 1 to 14 are not. Off the board counts
		// as closed, so runners turn at the edge.
		return tile < 1 || tile > 14;
	}

	/** The placed trap's index at the cell, or -1. */
	public int trapAt(int col, int row) {
		for (int i = 0; i < traps.size; i++) {
			Vector2 trap = traps.get(i);
			// Traps hold whole cell numbers as floats, so the int cast compares exactly.
			if ((int) trap.x == col && (int) trap.y == row) {
				return i;
			}
		}
		return -1;
	}

	/** Whether a runner stands in the cell. */
	public boolean unitAt(int col, int row) {
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			if (unit.alive && unit.col == col && unit.row == row) {
				return true;
			}
		}
		return false;
	}

	/** The column of world x (cell col spans col * 48 - 400 .. + 48). */
	public static int colAt(float worldX) {
		// The board's left edge is world x -400: x -400 gives column 0, x 319 gives 14, and x 360,
		// the button column, gives 15, off the board.
		return (int) Math.floor((worldX + 400) / CELL);
	}

	/** The row of world y (row 0 spans 192..240, row 9 -240..-192). */
	public static int rowAt(float worldY) {
		// Rows count down from y 240: y 239 gives row 0 and y -239 gives row 9.
		return (int) Math.floor((240 - worldY) / CELL);
	}

	// -------- traps --------

	/** Starts dragging a trap from the trap button. */
	public void startDrag() {
		if (trapsLeft <= 0 || state != PLAY) {
			return;
		}
		dragTrap.active = true;
		// The drag starts at the trap button's centre, so the trap shows on the button before the
		// first drag event.
		dragTrap.x = trapButton.x;
		dragTrap.y = trapButton.y;
	}

	/** Moves the dragged trap to the world point. */
	public void dragTo(float worldX, float worldY) {
		dragTrap.x = worldX;
		dragTrap.y = worldY;
	}

	/**
	 * Drops the dragged trap at the world point and ends the drag: on an empty floor cell it places
	 * a trap and uses one; anywhere else it places nothing and plays sound 5. Answers whether a trap
	 * was placed.
	 */
	public boolean dropTrap(float worldX, float worldY) {
		// Cleared first, so every drop ends the drag, even a rejected one.
		dragTrap.active = false;
		dragTrap.x = worldX;
		dragTrap.y = worldY;
		int col = colAt(worldX);
		int row = rowAt(worldY);
		// Checked before the tile lookup below, so an off-board point never indexes map.tiles.
		boolean onBoard = col >= 0 && col < COLS && row >= 0 && row < ROWS;
		if (state != PLAY || trapsLeft <= 0 || !onBoard
				|| (map.tiles[row][col] != 0 && map.tiles[row][col] != DECORATED)
				|| trapAt(col, row) >= 0 || unitAt(col, row)) {
			playSound(5);
			return false;
		}
		traps.add(new Vector2(col, row));
		trapsLeft--;
		// The last trap disables the button, so no further drag can start from it.
		trapButton.setEnabled(trapsLeft > 0);
		return true;
	}

	// -------- the rules --------

	/** One frame: buttons, effect, runners, and the win fade. */
	public void update(float delta) {
		// Buttons and the trap effect keep running in every state, including paused, failed and
		// won.
		buttonGroup.act(delta);
		if (effectTime >= 0) {
			effectTime += delta;
			if (effectTime > 1) {
				// One timer serves all effect points: a later catch restarts it, so every point
				// lasts until 1 s after the last catch.
				effectTime = -1;
				effectPoints.clear();
			}
		}
		for (int i = 0; i < units.size; i++) {
			units.get(i).stateTime += delta;
		}
		if (state == PLAY) {
			stepTime += delta;
			// Catches up on long frames: a delta of 1.2 s runs two steps and leaves 0.2 s. The
			// state check stops stepping as soon as a runner escapes or the level is won.
			while (stepTime >= STEP && state == PLAY) {
				stepTime -= STEP;
				step();
			}
			slide();
		} else if (state == WON) {
			fadeAlpha = Math.min(1, fadeAlpha + delta);
			if (fadeAlpha >= 1) {
				// Called on every frame once the fade is done; the owner ignores the repeats.
				owner.showWinScreen();
			}
		}
	}

	/** Places the running runners between their cell and the next one. */
	private void slide() {
		// The fraction of the step elapsed: stepTime 0.25 moves a runner half a cell, 24 px.
		float f = Math.min(1, stepTime / STEP);
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			// Every runner is snapped first, so one that has stopped or faces a wall stands
			// exactly on its cell.
			unit.snap();
			if (unit.mode == Unit.RUN && isOpen(unit.col + unit.dx(), unit.row + unit.dy())) {
				unit.x += unit.dx() * CELL * f;
				unit.y += unit.dy() * CELL * f;
			}
		}
	}

	/** Every running runner enters the next cell, then turns back if the way on is blocked. */
	public void step() {
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			if (!unit.alive || unit.mode != Unit.RUN) {
				continue;
			}
			if (isOpen(unit.col + unit.dx(), unit.row + unit.dy())) {
				// The runner takes the next cell, and x and y snap to it before the trap and exit
				// checks.
				unit.col += unit.dx();
				unit.row += unit.dy();
				unit.snap();
				int trap = trapAt(unit.col, unit.row);
				if (trap >= 0) {
					catchUnit(unit, trap);
					// A caught runner skips the wall check below.
					continue;
				}
				if (map.tiles[unit.row][unit.col] == EXIT) {
					escape(unit);
					// Returns at once: the runners after this one do not step and checkWon does
					// not run.
					return;
				}
			}
			// Turning in the same step as the move makes the next step head away; a runner already
			// facing a wall turns without moving.
			if (!isOpen(unit.col + unit.dx(), unit.row + unit.dy())) {
				unit.turnBack();
				playSound(3);
			}
		}
		checkWon();
	}

	private void catchUnit(Unit unit, int trap) {
		// Each trap catches one runner and is then removed.
		traps.removeIndex(trap);
		effectPoints.add(new Vector2(unit.col, unit.row));
		effectTime = 0;
		playSound(4);
		// OVER is what checkWon counts as caught; alive stays true.
		unit.setMode(Unit.OVER);
	}

	private void escape(Unit unit) {
		unit.setMode(Unit.WIN);
		state = FAILED;
		for (int i = 0; i < units.size; i++) {
			Unit other = units.get(i);
			if (other != unit && other.mode == Unit.RUN) {
				// The others stop, and since state is now FAILED, update does no more steps.
				other.setMode(Unit.IDLE);
			}
		}
	}

	private void checkWon() {
		// A level with no runners is never won.
		if (units.size == 0) {
			return;
		}
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			// Won only when each runner is either not alive or OVER.
			if (unit.alive && unit.mode != Unit.OVER) {
				return;
			}
		}
		state = WON;
		fadeAlpha = 0;
		dragTrap.active = false;
		playSound(1);
		// Never lowers progress: clearing level 3 with cleared 2 gives 4, and replaying level 0
		// then keeps 4.
		GameStarter.progress.cleared = Math.max(GameStarter.progress.cleared, index + 1);
	}

	/** Flips play and pause; paused runners stand idle. */
	public void togglePause() {
		// Only PLAY and PAUSED toggle; in FAILED or WON the button does nothing.
		if (state == PLAY) {
			state = PAUSED;
			setRunning(Unit.RUN, Unit.IDLE);
		} else if (state == PAUSED) {
			state = PLAY;
			setRunning(Unit.IDLE, Unit.RUN);
		}
	}

	private void setRunning(int from, int to) {
		for (int i = 0; i < units.size; i++) {
			Unit unit = units.get(i);
			if (unit.mode == from) {
				unit.setMode(to);
			}
		}
	}

	// -------- the buttons --------

	private final class TrapListener extends ButtonListener {
		@Override
		public boolean touchDown(Object source) {
			// Only starts the drag; the ButtonGroup passes the drags and a release off the button
			// on to InputHandler, which moves and drops the trap.
			startDrag();
			return true;
		}

		@Override
		public boolean touchUp(Object source) {
			// Released over the button itself: the drop is off the board.
			if (dragTrap.active) {
				dropTrap(AssetLoader.touch.x, AssetLoader.touch.y);
			}
			return true;
		}
	}

	private final class ResetListener extends ButtonListener {
		@Override
		public boolean touchUp(Object source) {
			reload();
			return true;
		}
	}

	private final class MusicListener extends ButtonListener {
		@Override
		public boolean touchUp(Object source) {
			game().toggleMusic();
			// Reads the flag back after toggling, so the checked state follows the game's actual
			// setting.
			musicButton.setChecked(!game().isMusicEnabled());
			return true;
		}
	}

	private final class PauseListener extends ButtonListener {
		@Override
		public boolean touchUp(Object source) {
			togglePause();
			return true;
		}
	}
}
