package com.game.screen.state;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
	
	public final com.badlogic.gdx.graphics.g2d.q openRegion;
	public final com.badlogic.gdx.graphics.g2d.q lockRegion;
	/** tile k shows level GameStarter.stage * 4 + k */
	public final Hotspot[] tiles;
	public final Hotspot back;
	
	public MainState(WorldScreen instance)
	{
		screen = instance;
		
		openRegion = screen.atlas.a("level_open");
		lockRegion = screen.atlas.a("level_lock");
		
		tiles = new Hotspot[CENTRES.length];
		for (int k = 0; k < CENTRES.length; ++ k)
		{
			tiles[k] = new Hotspot(CENTRES[k] - TILE_SIZE / 2, -TILE_SIZE / 2, TILE_SIZE, TILE_SIZE);
		}
		
		back = HelpState.backHotspot(screen.bgRegion);
	}
	
	/** Whether tile k of the current stage is a level that may be played. */
	public boolean isOpen(int k)
	{
		return GameStarter.stage * GameStarter.LEVELS_PER_STAGE + k <= GameStarter.progress.cleared;
	}
	
	public void render()
	{
		final com.badlogic.gdx.graphics.g2d.i batch = screen.batch;
		final BitmapFont font = ((GameCore) screen.game).font;
		
		batch.c();
		batch.a(screen.bgSprite, -screen.bgSprite.j() / 2, -screen.bgSprite.k() / 2);
		batch.d();
		
		for (int k = 0; k < tiles.length; ++ k)
		{
			final float x = tiles[k].getX();
			final float y = tiles[k].getY();
			
			if (isOpen(k))
			{
				batch.a(openRegion, x, y, TILE_SIZE, TILE_SIZE);
				
				// The text's top is at y, so half the cap height above the centre centres it.
				final String text = String.valueOf(GameStarter.stage * GameStarter.LEVELS_PER_STAGE + k + 1);
				font.draw(batch, text, x, y + TILE_SIZE / 2 + font.getCapHeight() / 2, TILE_SIZE, Align.center, false);
			}
			else
			{
				batch.a(lockRegion, x, y, TILE_SIZE, TILE_SIZE);
			}
		}
		
		batch.a(screen.bgRegion, 400 - screen.bgRegion.j() - 10, 240 - screen.bgRegion.k() - 10);
	}
	
}
