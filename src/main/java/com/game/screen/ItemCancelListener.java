/*
 * Negative-button handler of the item dialog. It only dismisses the dialog and never reads the
 * stored screen.
 */
package com.game.screen;

import android.content.DialogInterface;

final class ItemCancelListener implements DialogInterface.OnClickListener 
{

	final MainMenuScreen screen;
	
	ItemCancelListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
	}

}
