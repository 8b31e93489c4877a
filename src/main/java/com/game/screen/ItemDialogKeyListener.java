/*
 * Key handler of the item dialog. The first back-key event, with repeat count 0, dismisses it.
 * Returning false leaves the event unconsumed.
 */
package com.game.screen;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ItemDialogKeyListener implements DialogInterface.OnKeyListener
{

	final MainMenuScreen screen;
	
	ItemDialogKeyListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) 
		{
				dialog.dismiss();
		}
			
		return false;
	}

}
