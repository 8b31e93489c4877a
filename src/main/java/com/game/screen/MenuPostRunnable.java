/*
 * Posts the main menu's showDialogRunnable to MyActivity's handler. The dialog therefore opens on
 * that handler's thread, not in the caller's.
 */
package com.game.screen;

import app.main.MyActivity;

final class MenuPostRunnable implements Runnable 
{
	final MainMenuScreen screen;
	
	MenuPostRunnable(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public void run() 
	{
		MyActivity.instance.handler.post(screen.showDialogRunnable);
	}
}
