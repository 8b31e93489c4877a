/*
 * Handles the main menu's start button. Pressing plays sound 0. Releasing switches to GameCore's
 * worldScreen and returns true without calling the base touchUp.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class StartButtonListener extends ButtonListener 
{

	final MainMenuScreen screen;
	
	StartButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean touchUp(Object source) 
	{
		screen.changeScreen(((GameCore) screen.game).worldScreen);
		return true;
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
