/*
 * Lays out and draws the level picker for whichever stage GameStarter.stage holds: a row of four
 * level tiles and the back corner shared with HelpState. The tiles store no stage data. The stage
 * is read from GameStarter on every isOpen and render call, so changing the stage needs no
 * rebuild. isOpen compares a tile's absolute level with GameStarter.progress.cleared. render uses
 * it to choose the open or lock art, and WorldInput uses it to ignore taps on locked tiles.
 */
package com.game.screen.state;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.engine.geom.Hotspot;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.screen.WorldScreen;

/**
 * World screen state 2: the 4 levels of GameStarter.stage and the back corner. Levels past
 * GameStarter.progress.cleared are drawn locked and have no number.
 */
public final class MainState 
{
	public static final int TILE_SIZE = 120;
	/** centre x of each level tile; every tile is centred on y 0 */
	private static final float[] CENTRES = { -270, -90, 90, 270 };

	final WorldScreen screen;
	
	public final TextureRegion openRegion;
	public final TextureRegion lockRegion;
	/** tile k shows level GameStarter.stage * 4 + k */
	public final Hotspot[] tiles;
	public final Hotspot back;
	
	public MainState(WorldScreen instance)
	{
		screen = instance;
		
		openRegion = screen.atlas.findRegion("level_open");
		lockRegion = screen.atlas.findRegion("level_lock");
		
		tiles = new Hotspot[CENTRES.length];
		for (int k = 0; k < CENTRES.length; ++ k)
		{
			// For example, centre -270 gives x -330 to -210 and y -60 to 60. Tiles of 120 placed
			// 180 apart leave a gap of 60 between them.
			tiles[k] = new Hotspot(CENTRES[k] - TILE_SIZE / 2, -TILE_SIZE / 2, TILE_SIZE, TILE_SIZE);
		}
		
		back = HelpState.backHotspot(screen.bgRegion);
	}
	
	/** Whether tile k of the current stage is a level that may be played. */
	public boolean isOpen(int k)
	{
		// Because the comparison is <=, the level whose index equals cleared is also open. For
		// example, with cleared 1 on stage 0 and four levels per stage, tiles 0 and 1 are open and
		// tiles 2 and 3 are locked. GameStarter.progress must be set before this is called.
		return GameStarter.stage * GameStarter.LEVELS_PER_STAGE + k <= GameStarter.progress.cleared;
	}
	
	public void render()
	{
		final SpriteBatch batch = screen.batch;
		// The label font belongs to GameCore, not to this state.
		final BitmapFont font = ((GameCore) screen.game).font;
		
		batch.disableBlending();
		batch.draw(screen.bgSprite, -screen.bgSprite.getRegionWidth() / 2, -screen.bgSprite.getRegionHeight() / 2);
		batch.enableBlending();
		
		for (int k = 0; k < tiles.length; ++ k)
		{
			final float x = tiles[k].getX();
			final float y = tiles[k].getY();
			
			if (isOpen(k))
			{
				batch.draw(openRegion, x, y, TILE_SIZE, TILE_SIZE);
				
				// The text's top is at y, so half the cap height above the centre centres it.
				final String text = String.valueOf(GameStarter.stage * GameStarter.LEVELS_PER_STAGE + k + 1);
				// A target width of TILE_SIZE with Align.center centres the text across the tile,
				// and wrap false keeps it on one line.
				font.draw(batch, text, x, y + TILE_SIZE / 2 + font.getCapHeight() / 2, TILE_SIZE, Align.center, false);
			}
			else
			{
				batch.draw(lockRegion, x, y, TILE_SIZE, TILE_SIZE);
			}
		}
		
		// The back art is drawn at the same corner as in HelpState, matching the area from
		// backHotspot.
		batch.draw(screen.bgRegion, 400 - screen.bgRegion.getRegionWidth() - 10, 240 - screen.bgRegion.getRegionHeight() - 10);
	}
	
}
