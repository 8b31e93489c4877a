/*
 * Maps key and touch input on the world screen onto the screen's state. Touches are first
 * unprojected through the screen's camera into world coordinates. They are then hit-tested against
 * the Hotspot arrays that HelpState and MainState built, so what is drawn and what is hit stay in
 * step. State 0 stores the chosen stage in GameStarter and moves to state 2. State 2 turns a tile
 * index into an absolute level and changes to the play screen. Back keys and back corners all go
 * through updateState.
 */
package com.game.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.engine.AssetLoader;
import com.engine.geom.Hotspot;
import com.game.core.GameCore;
import com.game.core.GameStarter;

/**
 * Input for WorldScreen. A release picks a stage in state 0 or an open level in state 2; back
 * (key or corner) steps out through updateState.
 */
final class WorldInput extends InputAdapter 
{

	final WorldScreen screen;
	
	WorldInput(WorldScreen instance)
	{
		screen = instance;
	}
	
	// 按键
	@Override
	public boolean keyDown(int keycode) 
	{
		// Both the Android back key and Escape step out. Returning true marks the key as handled;
		// any other key returns false and stays unhandled.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE)
		{
			screen.updateState();
			return true;
		}
		
		return false;
	}
	
	// 按下
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		// Taken so that the release that follows acts.
		return true;
	}
	
	// 抬起
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// 屏幕坐标转为相机坐标
		screen.camera.unproject(AssetLoader.touch.set(x, y, 0));
		// unproject writes its result into the shared AssetLoader.touch vector in place, so the
		// world point is read back from that vector.
		final float tx = AssetLoader.touch.x;
		final float ty = AssetLoader.touch.y;
		
		// In any other state, or when a release hits no hotspot, control falls through to return
		// false.
		switch (screen.state)
		{
			case 0:
				// The back corner is tested before the tiles, so it wins wherever the two would
				// overlap.
				if (screen.stateHelp.back.contains(tx, ty))
				{
					screen.updateState();
					return true;
				}
				
				final int stage = hit(screen.stateHelp.tiles, tx, ty);
				if (stage >= 0)
				{
					((GameCore) screen.game).playSound(0);
					// With state 2 set, the next release is tested against MainState's tiles,
					// which read this stage.
					GameStarter.stage = stage;
					screen.state = 2;
					return true;
				}
				break;
				
			case 2:
				if (screen.stateMain.back.contains(tx, ty))
				{
					screen.updateState();
					return true;
				}
				
				final int k = hit(screen.stateMain.tiles, tx, ty);
				// A locked level takes no tap.
				if (k >= 0 && screen.stateMain.isOpen(k))
				{
					((GameCore) screen.game).playSound(0);
					// The level is zero-based. For example, if LEVELS_PER_STAGE is 4, stage 1 and
					// tile 2 give level 6.
					GameStarter.level = GameStarter.stage * GameStarter.LEVELS_PER_STAGE + k;
					screen.changeScreen(((GameCore) screen.game).playScreen);
					return true;
				}
				break;
		}
		
		return false;
	}
	
	/** Index of the first area holding the point, or -1. */
	private static int hit(Hotspot[] areas, float x, float y)
	{
		// Areas are tested in array order, so a point inside two areas returns the lower index.
		for (int i = 0; i < areas.length; ++ i)
		{
			if (areas[i].contains(x, y))
				return i;
		}
		return -1;
	}
	
}
