/*
 * Handles the main menu's purchase button. Pressing plays sound 0. Releasing runs showDialogTask,
 * which opens the item dialog rather than buying at once, then returns the base touchUp result.
 */
package com.game.screen;

import android.pay.PaymentService;
import com.engine.ButtonListener;
import com.game.core.GameCore;

final class PurchaseButtonListener extends ButtonListener 
{
	final MainMenuScreen screen;
	
	PurchaseButtonListener(MainMenuScreen mainMenuScreen)
	{
		screen = mainMenuScreen;
	}
	
	@Override
	public boolean touchUp(Object source) 
	{
		PaymentService service = ((GameCore) screen.game).payment;
		screen.showDialogTask.run();
		
		return super.touchUp(source);
	}
	
	@Override
	public boolean touchDown(Object source) 
	{
		((GameCore) screen.game).playSound(0);
		
		return super.touchDown(source);
	}
	
}
