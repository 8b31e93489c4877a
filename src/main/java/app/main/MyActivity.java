/*
 * Android entry point hosting the libGDX GameCore. onCreate makes a main-thread Handler and the
 * exit and about dialog builders, then starts the game with GL20 and a ShowAboutDialogListener,
 * which GameCore calls on back presses. onPause stops every loaded sound effect.
 */
package app.main;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.core.GameCore;

public class MyActivity extends AndroidApplication {
	 public static MyActivity instance;
	 public Handler handler; //主线程消息处理器
 	
	 // 2种对话框
	 AlertDialog.Builder exitDialog;
	 AlertDialog.Builder aboutDialog;
	
	 GameCore game;
		 
    public MyActivity() {
	     instance = this;
    }

 	/**
 	 * Public wrapper so code holding the static instance can invoke the protected onResume.
 	 */
 	public final void resume() {
     	onResume();
   	}

	
	@Override
	    public void onCreate(Bundle savedInstanceState) {
  	    super.onCreate(savedInstanceState);
  	    handler = new Handler();
        	exitDialog = new AlertDialog.Builder(this).
            		setMessage("是否退出?").             
            		setPositiveButton("是", new ExitListener(this)).         
            		setNegativeButton("否", new CancelListener(this)); 
            
            aboutDialog = new AlertDialog.Builder(this).setTitle("关于").
            		setPositiveButton("确认", new DismissListener(this));         
             
            
  	    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
  	    cfg.useGL20 = true;

  	    game = new GameCore();
          
       // Set before initialize, so GameCore's back-key path finds a listener and shows the exit
       // dialog instead of quitting outright.
       game.readyListener = new ShowAboutDialogListener(this);
  	    initialize(game, cfg);
    }

    @Override
    protected void onPause()
   
    {
        super.onPause(); 
        // sounds is null until GameCore.create has run; indexing by 0 to size-1 works because
        // create registers keys 0 to 5 with no gaps.
        if (game != null && game.sounds != null) {
        	  for(int i = 0; i < game.sounds.size(); i++) {
              if(game.sounds.get(i) != null )
              {
                Sound sound =  game.sounds.get(i);
                sound.stop();
              }	
        	}
              return;
       }   
    }

    
}
