/*
 * Routes input for HelpScreen2 to two places. Back, escape, or a release in the top-right
 * backRegion corner returns to GameCore.previousScreen. Drags, presses and other releases are
 * forwarded to the screen's pager.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.engine.AssetLoader;
import com.game.core.GameCore;

final class HelpInput extends InputAdapter 
{

	final HelpScreen2 screen;
	
	HelpInput(HelpScreen2 instance)
	{
		screen = instance;
	}
	
	// 按键
	@Override
	public boolean keyDown(int keycode) 
	{
		// Back and escape both leave. False is returned even then.
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE)
		{
			screen.changeScreen(((GameCore) screen.game).previousScreen);
		}
		
		return false;
	}
	
	// 拖动
	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		return screen.pager.touchDragged(x, y, pointer);	
	}
	
	// 按下
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		return screen.pager.touchDown(x, y, pointer, button);
	}
	
	// 抬起
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// 屏幕坐标转为相机坐标
		screen.camera.unproject(AssetLoader.touch.set(x, y, 0));
		// The back test has no upper bound on x or y. For a 50×50 backRegion, any release with x >
		// 350 and y > 190 leaves the screen.
		boolean flag = false;

		// 点中右上角的返回按钮
		if (AssetLoader.touch.x > 400 - screen.backRegion.getRegionWidth() && AssetLoader.touch.y > 240
				- screen.backRegion.getRegionHeight())
		{
			screen.changeScreen(((GameCore) screen.game).previousScreen);
			Gdx.app.debug("Screen Help", "touchUp()");
			flag = true;
		}
		else
		{
			// Forwarded coordinates are the original screen pixels. The unprojected point is only
			// used for the back test above.
			flag = screen.pager.touchUp(x, y, pointer, button);
		}
		
		return flag;
	}
	
}
