/*
 * World screen that draws one of two sub-states chosen by the int state. State 0 renders HelpState
 * and state 2 renders MainState; any other value draws nothing between batch.begin() and end().
 * Both sub-states are built with this screen in the constructor. show() installs WorldInput.
 * updateState() is the back step.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.engine.screen.Screen;
import com.game.core.GameCore;
import com.game.screen.state.HelpState;
import com.game.screen.state.MainState;

public final class WorldScreen extends Screen 
{
	
	public TextureRegion bgSprite;
	
	public TextureAtlas atlas;
	
	public TextureRegion bgRegion;

	public InputAdapter inputProcessor = new WorldInput(this);

	/**
	 * Starts at 0 by Java default, so the screen opens on HelpState until something sets it.
	 */
	public int state;
	public HelpState stateHelp;
	public MainState stateMain;
	
	public WorldScreen(GameCore instance)
	{
		super(instance);
		
		atlas = instance.getAssetLoader().manager.get("tex/world.atlas");
		bgRegion = atlas.findRegion("back_p");
		
		stateHelp = new HelpState(this);
		stateMain = new MainState(this);
	}
	
	@Override
	public void create() 
	{
		bgSprite = new TextureRegion(((GameCore)game).loadTexture("tex/bg/tex_world_bg_s.png"));
		super.create();
		
		/**
		 * 播放主场景音乐
		 */
		((GameCore) game).playMusic("audio/mainmenu.ogg");
	}
	
	// -------- 渲染侧面 --------
	
	@Override
	public void draw() 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();

		switch (state)
		{
			case 0:
				stateHelp.render();
				break;
				
			case 2:
				stateMain.render();
				break;
		}
		
		batch.end();
	}
	
	// -------- 更新侧面 --------
	
	@Override
	public void act(float delta) 
	{
		// Only the inherited stage is advanced here. The sub-states are not acted on.
		stage.act(delta);
	}
	
	// -------- 切换侧面 -------- 

	@Override
	public void show() 
	{
		Gdx.input.setInputProcessor(inputProcessor);
	}
	
	// -------- 状态侧面 --------
	
	public void updateState()
	{
		// Back step: state 2 returns to state 0 and resets the stage, and state 0 leaves for
		// mainMenuScreen. Other values do nothing.
		switch(state)
		{
		case 0:		// 回退
			// From state 0 the back step leaves the screen entirely.
			changeScreen(((GameCore) game).mainMenuScreen);
			break;
			
		case 2:		// 回退
			// From state 2 the back step returns to state 0 and resets the stage, so a second back
			// leaves for the main menu.
			state = 0;
			stage.reset();
			break;
		}
	}
	
}
