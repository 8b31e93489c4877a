/*
 * stars is static and shared; cleared belongs to each instance.
 */
package com.game.core.data;

/**
 * The player's progress: stars earned over all levels and the number of levels cleared.
 */
public final class Level {
	public static int stars;
	public int cleared;
}
