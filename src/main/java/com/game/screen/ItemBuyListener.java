/*
 * Positive-button handler of the item dialog. It dismisses the dialog, then buys
 * MainMenuScreen.itemType, cast to a byte, through GameCore's payment service.
 */
package com.game.screen;

import android.content.DialogInterface;
import com.game.core.GameCore;

final class ItemBuyListener implements DialogInterface.OnClickListener
{

	final MainMenuScreen screen;
	
	ItemBuyListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		
		((GameCore) screen.game).payment.purchase((byte) MainMenuScreen.itemType);
	}
	
}
