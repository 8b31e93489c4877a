/*
 * Runs on the UI thread and shows a fresh dialog built from MyActivity's exit-dialog builder,
 * reached through the listener.
 */
package app.main;

final class ShowDialogTask implements Runnable
  {
    final ShowAboutDialogListener callback;
    
    ShowDialogTask(ShowAboutDialogListener my_callback)
      {
        callback = my_callback;
      }

    @Override
    public final void run()
      {
        callback.activity.exitDialog.show();
      }
  }
