/*
 * Handles the main menu's quit button. Pressing plays sound 0. Releasing calls
 * GameCore.handleBack(), the same call MenuStage makes for the back key, then returns the base
 * touchUp result.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class CloseButtonListener extends ButtonListener 
{
	final MainMenuScreen screen;
	
	CloseButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}

	@Override
	public boolean touchUp(Object source) 
	{
		((GameCore) screen.game).handleBack();
		
		return super.touchUp(source);
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
