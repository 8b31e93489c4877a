/*
 * Handles the main menu's sound button. Pressing plays sound 0. Releasing toggles music through
 * GameCore and returns true directly, without calling the base listener's touchUp.
 */
package com.game.screen;

import com.engine.ButtonListener;
import com.game.core.GameCore;

final class GameButtonListener extends ButtonListener 
{
	final MainMenuScreen screen;
	
	GameButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean touchUp(Object source) 
	{
		((GameCore) screen.game).toggleMusic();
		
		return true;
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
