/*
 * Central libGDX game object. create loads every texture, atlas, font and sound synchronously
 * through AssetLoader's AssetManager, fills the sounds table, sets up save data, payment and
 * input, builds all screens and opens the splash screen. Screens switch through setScreen, which
 * records previousScreen. One swappable texture and one music track are held at a time, and
 * loading another unloads the old one. The musicEnabled flag gates both music and sound effects.
 */
package com.game.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Logger;
import com.game.base.AssetLoader;
import com.game.base.LifecycleHook;
import com.game.base.ReadyListener;
import com.game.screen.GameContext;
import com.game.screen.HelpScreen;
import com.game.screen.HelpScreen2;
import com.game.screen.LogoScreen;
import com.game.screen.MainMenuScreen;
import com.game.screen.WorldScreen;

import java.util.Hashtable;

public final class GameCore extends Game implements LifecycleHook {   
	 public static GameCore instance;
     public InputHandler inputHandler;
	    
	 public static boolean loaded = false; 
	 
	 private boolean musicEnabled;
	 private Music music;
	 public Hashtable<Integer, Sound> sounds;
	 private Sound sound;
	 private int soundIndex;	
	
	 /**
	  * Looks up a sound registered in create, so index must be 0 to 5; it plays only while
	  * musicEnabled is true, so muting music also mutes effects.
	  */
	 public final void playSound(int index) {
		 soundIndex = index;
	 	sound = sounds.get(soundIndex);
	    if (musicEnabled) sound.play();
	 }
	 
     public BitmapFont font;
	 public MainMenuScreen mainMenuScreen;
	 public HelpScreen2 helpScreen;
	 public HelpScreen aboutScreen;
	 public LogoScreen splashScreen;
     
     private AssetLoader assets;
     /**
      * These getters expose AssetLoader's batch, camera and the loader itself; they need create to
      * have run, because assets is null before that.
      */
     @Override
     public final SpriteBatch getBatch() {
    	 return assets.batch;
     }
     @Override
     public final OrthographicCamera getCamera() {
    	 return assets.camera;
     }
     @Override
     public final AssetLoader getAssetLoader() {
    	 return assets;
     }
     
     // the currently loaded texture; loading another one unloads it
     private Texture tex;
      
 	 /**
 	  * Keeps a single texture: asking for the current file again returns it without reloading,
 	  * while any other file unloads the old one first. finishLoading blocks until the new texture
 	  * is ready.
 	  */
 	 public final Texture loadTexture(String filename) {
		 final AssetManager assets = this.assets.manager;
		 
		 if(tex != null ) {
			 String previous = assets.getAssetFileName(tex);
			 if(previous.equals(filename)) {
				 return tex;
			 }else {
				 assets.unload(previous);
			 }
		 }
 
    	 assets.load(filename, Texture.class);
    	 assets.finishLoading();
    	 tex = assets.get(filename);
    	
    	 return tex;
     }
 	 public final Texture getTexture() {
   	  return tex;
     }
 	
 	 public static int logLevel = Logger.NONE;
 	 
 	 public GameContext playScreen;
 	 public WorldScreen worldScreen;
 	 public SaveData saveData; //存档
	 
	// load assets and create the screens.
      @Override
	public final void create() {
    	instance = this;
    	ready = false;
    	
    	// Lets the Android back key reach the game instead of closing the activity, so the press
    	// can be handled in code such as handleBack.
    	Gdx.input.setCatchBackKey(true);
    	this.assets = new AssetLoader();
    	final AssetManager assets = this.assets.manager;
    	
    	assets.getLogger().setLevel(logLevel);
    	// load texture background
    	assets.load("tex/bg/_black.png", Texture.class);
    	assets.load("tex/bg/_white.png", Texture.class);
    	
    	  assets.load("tex/mainmenu.atlas", TextureAtlas.class);
    	  assets.load("tex/world.atlas", TextureAtlas.class);
    	  assets.load("tex/playworld.atlas", TextureAtlas.class);
    	  assets.load("tex/subplay.atlas", TextureAtlas.class);
    	  assets.load("tex/help.atlas", TextureAtlas.class);
    	   
    	  assets.load("tex/about.png", Texture.class);
    	  assets.load("tex/dialog.png", Texture.class);
    	  
    	  assets.load("tex/logo.png", Texture.class);
    	  assets.load("tex/sms_bg.png", Texture.class);
    	  assets.load("tex/sms_buy.png", Texture.class);
    	  assets.load("tex/sms_buyed.png", Texture.class);
    	  assets.load("tex/sms_buy_s.png", Texture.class);
    	  assets.load("tex/go.png", Texture.class);
    	  // font
    	  assets.load("tex/font.fnt", BitmapFont.class);
    	// SFX
    	  assets.load("audio/p_button.mp3", Sound.class);
    	  assets.load("audio/p_level.mp3", Sound.class);
    	  assets.load("audio/p_run_button.ogg", Sound.class);
    	  assets.load("audio/p_run_jia.ogg", Sound.class);
    	  assets.load("audio/p_run_zu.ogg", Sound.class);
    	  assets.load("audio/no_jia.ogg", Sound.class);

    	  assets.finishLoading();
    	  sounds = new Hashtable<Integer, Sound>();
    	  sounds.put(0, assets.get("audio/p_button.mp3"));
    	  sounds.put(1, assets.get("audio/p_level.mp3"));
    	  sounds.put(2, assets.get("audio/p_run_button.ogg"));
    	  // Keys follow these put calls, not the load order: 3 is p_run_zu and 4 is p_run_jia, so
    	  // playSound(4) plays p_run_jia.
    	  sounds.put(4, assets.get("audio/p_run_jia.ogg"));
    	  sounds.put(3, assets.get("audio/p_run_zu.ogg"));
    	  sounds.put(5, assets.get("audio/no_jia.ogg"));

    	font = assets.get("tex/font.fnt");
    
    	// The loading above is synchronous, so ready becomes true only after every asset is in
    	// memory.
    	ready = true;

    	payment = new android.pay.PaymentManager();
    	saveData = new SaveData();
    	// Needs saveData from the line above; SaveData implements PayListener, whose onPayResult
    	// adds the bought currency and saves.
    	payment.setPayListener(saveData);
    	inputHandler = new InputHandler(this);
    	GameStarter.init();
    	GameStarter.start();
    	
    	musicEnabled = true;
    	
    	playScreen = new GameContext(this);
    	worldScreen = new WorldScreen(this);
    	mainMenuScreen = new MainMenuScreen(this);
    	helpScreen = new HelpScreen2(this);
    	aboutScreen = new HelpScreen(this);
    	splashScreen = new LogoScreen(this);
    	
    	// 开场画面
    	this.setScreen(splashScreen);
     }
    
    public ReadyListener readyListener;
    boolean ready = false;
    
    // remembers the screen that was shown before the switch
    @Override
    public final void setScreen(final Screen screen) {
    	// getScreen still returns the outgoing screen here, so previousScreen holds it; on the
    	// first call, from create, it is null.
    	previousScreen = getScreen();
    	super.setScreen(screen);
     }
    
    public Screen previousScreen;
     
    /** toggle background music **/
    public final void toggleMusic() {
    	// Flips musicEnabled: turning it off pauses the current track, turning it on resumes it
    	// through resumeMusic; with no track loaded, only the flag changes.
    	if (musicEnabled) {
    		if ((musicEnabled) && (music != null))
	          this.music.pause();
	        musicEnabled = false;
	      } else {
	        musicEnabled = true;
	        resumeMusic();
	      }
    }
	    
	/** check if music mode is enabled **/ 
	public final boolean isMusicEnabled() {
		return musicEnabled;
	}
	
	// Play a looping music track, replacing the current one.
    public final void playMusic(String filename) {
		final AssetManager assets = this.assets.manager;
		
		if(music != null ) {
			 String previous = assets.getAssetFileName(music);
			 if(previous.equals(filename)) {
				 return;
			 }else {
				 music.stop();
				 assets.unload(previous);
			 }
		 }
    	
        assets.load(filename, Music.class);
        assets.finishLoading();
        music = assets.get(filename);
         
        music.setLooping(true);
        if (this.musicEnabled) {
          this.music.play();
        } else {
   	      // Paused rather than left unplayed, so a later resumeMusic or toggleMusic can start it
   	      // once music is turned back on.
   	      this.music.pause();
   	  }
   }
 		
	/** Resume the music playing. **/
	public final void resumeMusic() {
   	   if ((musicEnabled) && (music != null))
	        music.play();
	}		
	
	@Override
	public final void dispose() {
    	// Runs the superclass cleanup before disposing the AssetLoader behind the loaded assets,
    	// tex and music included.
    	super.dispose();   	
    	assets.dispose();
    }
      
      public android.pay.PaymentService payment;
      /**
       * Always reports the back key as handled; with a readyListener set, as MyActivity does to
       * show the exit dialog, it defers to the listener, otherwise it quits at once.
       */
      public final boolean handleBack() { 
    		  if(readyListener != null) {
    			  readyListener.onReady(); 
    		  }else {
    			  Gdx.app.exit();
    		  }
    	  
	      return true;
      }
     
}
