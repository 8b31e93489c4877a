/*
 * Holds one runner's cell, facing and animation mode; Level moves it by adding dx and dy to col
 * and row, calls snap, and adds the in-between slide to x and y itself.
 */
package com.game.model;

/**
 * A runner on the board. col and row name the cell it stands in (row 0 is the top row); x and y
 * are its pixel position, col * 48 and row * 48 (y counted down from the top row), sliding
 * toward the next cell while it runs.
 */
public final class Unit {
	public static final int UP = 0;
	public static final int DOWN = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;

	public static final int IDLE = 0;
	public static final int RUN = 1;
	public static final int WIN = 2;
	public static final int OVER = 3;

	/** whether the runner is on the board and drawn */
	public boolean alive;
	public int col;
	public int row;
	/** 0-2: which runner's animations */
	public int character;
	/** 0 up, 1 down, 2 left, 3 right */
	public int direction;
	/** 0 idle, 1 run, 2 win, 3 over */
	public int mode;
	/** seconds in the current mode, for the animation */
	public float stateTime;
	public float x;
	public float y;

	public Unit(int col, int row, int character, int direction) {
		this.alive = true;
		this.col = col;
		this.row = row;
		this.character = character;
		this.direction = direction;
		// Starts IDLE; Level.restart switches it to RUN.
		this.mode = IDLE;
		snap();
	}

	/** Puts the pixel position on the cell. */
	public void snap() {
		// Cell col 3, row 2 gives x 144, y 96.
		x = col * 48;
		y = row * 48;
	}

	/** Changes the mode and restarts its animation. */
	public void setMode(int mode) {
		// Setting the same mode keeps stateTime, so an animation already playing is not restarted.
		if (this.mode != mode) {
			this.mode = mode;
			stateTime = 0;
		}
	}

	/** The column step of the direction. */
	public int dx() {
		return direction == LEFT ? -1 : direction == RIGHT ? 1 : 0;
	}

	/** The row step of the direction (rows count down). */
	public int dy() {
		// UP is -1 because row 0 is the top row.
		return direction == UP ? -1 : direction == DOWN ? 1 : 0;
	}

	/** Faces the other way. */
	public void turnBack() {
		switch (direction) {
			case UP: direction = DOWN; break;
			case DOWN: direction = UP; break;
			case LEFT: direction = RIGHT; break;
			// Covers RIGHT and any other value; both become LEFT.
			default: direction = LEFT; break;
		}
	}
}
