package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.engine.ScrollPanel;
import com.engine.screen.Screen;
import com.game.core.GameCore;

/**
 * Help screen that shows one page per help_pic region, scrolled by a ScrollPanel.
 */
public final class HelpScreen2 extends Screen
{
	
	public InputAdapter inputProcessor = new HelpInput(this);
	
	public com.badlogic.gdx.graphics.g2d.q bgSprite;
	
	public com.badlogic.gdx.graphics.g2d.j atlas;
	public com.badlogic.gdx.graphics.g2d.q helpBg;
	public com.badlogic.gdx.utils.a_2 helpPics;

	public ScrollPanel pager;
	
	public com.badlogic.gdx.graphics.g2d.q backRegion;
	
	public HelpScreen2(GameCore instance)
	{
		super(instance);
		
		atlas = instance.getAssetLoader().manager.a("tex/help.atlas");
		
		helpBg = atlas.a("help_bg");
		helpPics = atlas.b("help_pic");
		
		/**
		 * 每张帮助图一页
		 */
		pager = new ScrollPanel(helpPics.b);
		pager.camera = camera;
		pager.speed = 1;
		pager.duration = 1000;
		
		backRegion = atlas.a("back");
	}
	
	@Override
	public void create() 
	{
		bgSprite = new com.badlogic.gdx.graphics.g2d.q(((GameCore) game).getTexture(), (byte) 0);
		
		super.create();
	}
	
	@Override
	public void draw() 
	{
		final com.badlogic.gdx.graphics.g2d.i batch = this.batch;
		
		Gdx.gl.glClear(16384);	// GL_COLOR_BUFFER_BIT
		
		batch.a(camera.combined);
		batch.a();
		
		batch.c();
		batch.a(bgSprite, -bgSprite.j() / 2,
				-bgSprite.k() / 2);
		batch.d();
		
		for (int i = 0, limit = helpPics.b; i < limit; ++ i)
		{
			// 先画底框，再画帮助图，两者按当前缩放比例居中
			
			final float x2 = pager.positions[i] * 1.8f;
			final float y2 = 0;
			
			// Frame and picture use the same per-page scale, so they stay centred on each other.
			float w2 = helpBg.j() * pager.scales[i];
			float h2 = helpBg.k() * pager.scales[i];

			batch.a(helpBg, -w2 / 2 + x2, -h2 / 2 + y2, w2, h2);
			
			final com.badlogic.gdx.graphics.g2d.q pic = (com.badlogic.gdx.graphics.g2d.q) helpPics.a(i);
			w2 = pic.j() * pager.scales[i];
			h2 = pic.k() * pager.scales[i];
			
			// The y value equals -h2 / 2, which centres the picture vertically on 0.
			batch.a(pic
					, -w2 / 2 + x2
					, -pic.k() / 2 * pager.scales[i]
					, w2
					, h2);
		}
		
		// Drawn 10 units in from the corner at (400, 240). HelpInput's hit test covers this margin
		// as well.
		batch.a(backRegion, 400 - backRegion.j() - 10
				, 240 - backRegion.k() - 10);
		
		batch.b();
	}

	@Override
	public void act(float delta) 
	{
		// The pager moves before super.act runs.
		pager.act(delta);
		
		super.act(delta);
	}
	
	@Override
	public void show() 
	{
		Gdx.app.debug("Screen Help", "produce() set input processor");
		
		Gdx.input.setInputProcessor(inputProcessor);
	}
	
}
