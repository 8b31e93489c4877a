/*
 * Relays GameCore's ready callback to the Android UI thread, where ShowDialogTask shows the exit
 * dialog, since dialogs must be shown from that thread.
 */
package app.main;

import com.game.base.ReadyListener;

final class ShowAboutDialogListener implements ReadyListener {
    final MyActivity activity;
        
     ShowAboutDialogListener(MyActivity my_activity)
      {
        activity = my_activity;
      }

    @Override
    public final void onReady()
      {  
         activity.runOnUiThread(new ShowDialogTask(this));
      }
  }
