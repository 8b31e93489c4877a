/*
 * Handles the main menu's about button. Pressing plays sound 0 through GameCore. Releasing
 * switches the menu to GameCore's aboutScreen and then returns the base listener's touchUp result.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class AboutButtonListener extends ButtonListener 
{
	final MainMenuScreen screen;
	
	AboutButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean touchUp(Object source) 
	{
		screen.changeScreen(((GameCore) screen.game).aboutScreen);
		
		return super.touchUp(source);
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
