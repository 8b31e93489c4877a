/*
 * Closes its dialog and does nothing else; MyActivity uses it as the exit dialog's negative
 * button.
 */
package app.main;

import android.content.DialogInterface;

final class CancelListener implements android.content.DialogInterface.OnClickListener {
	 final MyActivity activity;
	    
	 CancelListener(MyActivity my_activity) //exit dialog
	  {
	    activity = my_activity;
	  }

	

	@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
}
