/*
 * Handles the main menu's help button. Pressing plays sound 0. Releasing switches to GameCore's
 * helpScreen, then returns whatever the base listener's touchUp returns.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class HelpButtonListener extends ButtonListener 
{
	final MainMenuScreen screen;
	
	HelpButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean touchUp(Object source) 
	{
		screen.changeScreen(((GameCore) screen.game).helpScreen);
		
		return super.touchUp(source);
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
