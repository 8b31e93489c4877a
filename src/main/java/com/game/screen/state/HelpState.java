/*
 * Lays out and draws the stage picker: a row of stage tiles centred on the origin, the back art at
 * the top-right corner, and the centred background under both. The constructor builds the tile
 * rectangles once from CENTRES and the tile size. render draws each tile region into exactly those
 * rectangles, which are also the ones WorldInput tests. backHotspot is shared with MainState, so
 * both states use one back corner.
 */
package com.game.screen.state;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.engine.geom.Hotspot;
import com.game.screen.WorldScreen;

/**
 * World screen state 0: one tile per stage and the back corner. render only draws; WorldInput hit
 * tests the same rectangles.
 */
public final class HelpState 
{
	public static final int TILE_WIDTH = 220;
	public static final int TILE_HEIGHT = 160;
	/** centre x of each stage tile; every tile is centred on y 0 */
	private static final float[] CENTRES = { -250, 0, 250 };

	final WorldScreen screen;
	
	/** stage_ regions 0..2 */
	public final TextureRegion[] tileRegions;
	/** one rectangle per stage, as drawn */
	public final Hotspot[] tiles;
	/** the back_p region drawn 10 in from the top-right corner, margin included */
	public final Hotspot back;
	
	public HelpState(WorldScreen instance)
	{
		screen = instance;
		
		tileRegions = new TextureRegion[CENTRES.length];
		tiles = new Hotspot[CENTRES.length];
		for (int i = 0; i < CENTRES.length; ++ i)
		{
			// findRegion with an index looks up the indexed atlas entry stage_ i. libGDX returns
			// null when that entry is absent.
			tileRegions[i] = screen.atlas.findRegion("stage_", i);
			// Integer division halves 220 and 160 exactly. For example, centre -250 gives x from
			// -360 to -140 and y from -80 to 80.
			tiles[i] = new Hotspot(CENTRES[i] - TILE_WIDTH / 2, -TILE_HEIGHT / 2, TILE_WIDTH, TILE_HEIGHT);
		}
		
		back = backHotspot(screen.bgRegion);
	}
	
	/** The back corner: the region drawn at (400 - w - 10, 240 - h - 10) and the margin to the corner. */
	static Hotspot backHotspot(TextureRegion region)
	{
		// 400 and 240 are taken as the right and top edges of the view. Adding 10 to the width and
		// height makes the area reach those edges. For example, a 60 by 40 region gives x 330 to
		// 400 and y 190 to 240.
		return new Hotspot(400 - region.getRegionWidth() - 10, 240 - region.getRegionHeight() - 10, region.getRegionWidth() + 10, region.getRegionHeight() + 10);
	}
	
	public void render()
	{
		final SpriteBatch batch = screen.batch;
		
		// The background is drawn with blending off. Blending is switched back on before the tiles
		// so that every later draw blends again.
		batch.disableBlending();
		batch.draw(screen.bgSprite, -screen.bgSprite.getRegionWidth() / 2, -screen.bgSprite.getRegionHeight() / 2);
		batch.enableBlending();
		
		for (int i = 0; i < tiles.length; ++ i)
		{
			batch.draw(tileRegions[i], tiles[i].getX(), tiles[i].getY(), TILE_WIDTH, TILE_HEIGHT);
		}
		
		// The back art is drawn from the same corner formula backHotspot uses, so the touch area
		// is the art plus its margin.
		batch.draw(screen.bgRegion, 400 - screen.bgRegion.getRegionWidth() - 10, 240 - screen.bgRegion.getRegionHeight() - 10);
	}
	
}
