/*
 * Turns raw touches on the shop screen into shop hit areas. Each handler unprojects through the
 * shop camera into the shared AssetLoader.touch vector, then tests hitAreas in index order, so
 * where areas overlap the lowest matching index wins. Press on area 8 closes the shop. Release
 * sends the matched area index, as a byte, to GameCore's payment service.
 */
package com.game.screen;

import com.badlogic.gdx.InputAdapter;
import com.engine.AssetLoader;
import com.game.core.GameCore;
import com.game.core.SaveData;

/**
 * Touch handler for SmsShopScreen. Drag and press set shop.selected to the index (0-7) of the hit
 * area under the touch, and release starts a purchase. Every handler returns false.
 */
final class BoardInput extends InputAdapter 
{
	/**
	 * Every handler reads or writes this shop's camera, hitAreas, selected and context.game.
	 * hitAreas needs at least nine entries so that touchDown can reach index 8.
	 */
	final SmsShopScreen shop;
	
	BoardInput(SmsShopScreen shopScreen)
	{
		shop = shopScreen;
	}
	
	// 按键
	@Override
	public boolean keyDown(int keycode) 
	{
		// Returning false reports every key as unhandled by this processor.
		return false;
	}
	
	// 拖动
	@Override
	public boolean touchDragged(int x, int y, int pointer) 
	{
		// unproject writes camera coordinates back into AssetLoader.touch, so the contains tests
		// below compare world units, not pixels.
		shop.camera.unproject(AssetLoader.touch.set(x, y, 0));
		
		// Resetting first means a drag that leaves every area clears the highlight. The chain then
		// sets at most one index.
		shop.selected = -1;
		
		if (shop.hitAreas[0].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 0;
		else if (shop.hitAreas[1].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 1;
		else if (shop.hitAreas[2].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 2;
		else if (shop.hitAreas[3].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 3;
		else if (shop.hitAreas[4].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 4;
		else if (shop.hitAreas[5].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 5;
		else if (shop.hitAreas[6].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 6;
		else if (shop.hitAreas[7].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 7;
		
		return false;
	}
	
	// 按下
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) 
	{
		shop.camera.unproject(AssetLoader.touch.set(x, y, 0));
		shop.selected = -1;
		
		// Area 8 is tested last, so a point inside both area 8 and an earlier area selects that
		// earlier area instead of closing the shop.
		if (shop.hitAreas[0].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 0;
		else if (shop.hitAreas[1].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 1;
		else if (shop.hitAreas[2].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 2;
		else if (shop.hitAreas[3].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 3;
		else if (shop.hitAreas[4].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 4;
		else if (shop.hitAreas[5].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 5;
		else if (shop.hitAreas[6].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 6;
		else if (shop.hitAreas[7].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			shop.selected = 7;
		else if (shop.hitAreas[8].contains(AssetLoader.touch.x, AssetLoader.touch.y))
		{
			// Area 8 closes the shop on press, not on release, and leaves selected at -1.
			// Release ignores area 8.
			shop.close();
		}
		
		return false;
	}
	
	// 抬起
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) 
	{
		// 屏幕坐标转为相机坐标
		shop.camera.unproject(AssetLoader.touch.set(x, y, 0));
		shop.selected = -1;	// UI选择置空
		
		// Area 0 buys only while SaveData.bonusUnlocked is false. Once it is true, a release there
		// does nothing, and the chain still stops at area 0 without testing later areas.
		if (shop.hitAreas[0].contains(AssetLoader.touch.x, AssetLoader.touch.y))
		{
			if (!SaveData.bonusUnlocked)
				((GameCore) shop.context.game).payment.purchase((byte) 0);
		}
		else if (shop.hitAreas[1].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 1);
		else if (shop.hitAreas[2].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 2);
		else if (shop.hitAreas[3].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 3);
		else if (shop.hitAreas[4].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 4);
		else if (shop.hitAreas[5].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 5);
		else if (shop.hitAreas[6].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 6);
		else if (shop.hitAreas[7].contains(AssetLoader.touch.x, AssetLoader.touch.y))
			((GameCore) shop.context.game).payment.purchase((byte) 7);
		
		// The purchase follows the release point, so pressing in area 2 and dragging into area 5
		// before lifting buys item 5.
		return false;
	}
	
}
