/*
 * Confirm-button handler for MyActivity's about dialog; it only cancels the dialog and leaves game
 * state untouched.
 */
package app.main;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener {
	 final MyActivity activity;
	    
	 DismissListener(MyActivity my_activity) //about dialog
	  {
	    activity = my_activity;
	  }

	@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
}
