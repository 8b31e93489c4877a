package com.game.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.engine.ButtonGroup;
import com.game.core.GameCore;

final class MenuStage extends ButtonGroup 
{

	final MainMenuScreen screen;
	
	MenuStage(MainMenuScreen mainMenuScreen, OrthographicCamera cam) 
	{
		// Passes 5 to ButtonGroup as given.
		super(cam, 5);
		screen = mainMenuScreen;
	}
	
	// 按键
	@Override
	public boolean keyDown(int keycode) 
	{
		// Only back is handled here. Escape is ignored, unlike on the help screens.
		if (keycode == Keys.BACK)
		{
			((GameCore) screen.game).handleBack();
		}
		
		return false;
	}
	
}
