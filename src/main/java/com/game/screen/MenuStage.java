package com.game.screen;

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
		// Only key 4 is handled here. Key 131 is ignored, unlike on the help screens.
		if (keycode == 4)	// BACK
		{
			((GameCore) screen.game).handleBack();
		}
		
		return false;
	}
	
}
