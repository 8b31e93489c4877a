/*
 * Holds the level and stage to play as statics, loads and saves progress as two ints, and picks
 * the level to start from; init must run before start and before any code reads progress.
 */
package com.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.game.core.data.Level;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Level selection and the player's progress, kept in local file "save_level". 3 stages of 4
 * levels; stage is level / 4.
 */
public final class GameStarter {
	public static final int LEVELS = 12;
	public static final int LEVELS_PER_STAGE = 4;

	/** the level to play, 0..11 */
	public static int level;
	/** the stage of level, 0..2 */
	public static int stage;
	public static Level progress;

	private static FileHandle file() {
		return Gdx.files.local("save_level");
	}

	/** Reads cleared, then stars; a missing file starts from a fresh progress. */
	public static void init() {
		progress = new Level();
		final FileHandle saveFile = file();
		if (!saveFile.exists()) {
			return;
		}
		DataInputStream in = null;
		try {
			in = new DataInputStream(saveFile.read((int) saveFile.length()));
			progress.cleared = in.readInt();
			// The read order must match save's write order: cleared first, then stars.
			Level.stars = in.readInt();
		} catch (IOException e) {
			// A failed read keeps whatever was read before it, and the game goes on.
			e.printStackTrace();
		} finally {
			try {
				if (in != null) in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Puts level and stage on the first level not cleared. */
	public static void start() {
		// cleared 5 gives level 5, stage 1; with all 12 cleared it stays on level 11, stage 2.
		level = Math.min(progress.cleared, LEVELS - 1);
		stage = level / LEVELS_PER_STAGE;
	}

	/** Writes cleared and Level.stars. */
	public static void save(Level progress) {
		DataOutputStream out = null;
		try {
			// write(false) replaces the file instead of appending to it.
			out = new DataOutputStream(new BufferedOutputStream(file().write(false), 512));
			out.writeInt(progress.cleared);
			// stars is static on Level, so it comes from Level.stars and not from the argument.
			out.writeInt(Level.stars);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
