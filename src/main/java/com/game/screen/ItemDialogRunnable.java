/*
 * Opens the main menu's item dialog. MenuPostRunnable posts this runnable to the activity handler.
 */
package com.game.screen;

final class ItemDialogRunnable implements Runnable 
{
	final MainMenuScreen screen;
	
	ItemDialogRunnable(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public void run() 
	{
		screen.showItemDialog();
	}
}
