/*
 * Positive-button handler for MyActivity's exit dialog: it asks libGDX to quit the application
 * through Gdx.app.exit.
 */
package app.main;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

final class ExitListener implements android.content.DialogInterface.OnClickListener {
	 final MyActivity activity;
	    
	 ExitListener(MyActivity my_activity) //exit dialog
	  {
	    activity = my_activity;
	  }
	
	@Override
		public final void onClick(DialogInterface dialog, int which) {
			Gdx.app.exit();
		}
}
