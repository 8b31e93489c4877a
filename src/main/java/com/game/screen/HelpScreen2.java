/*
 * Shows one help page for each "help_pic" region in tex/help.atlas, each drawn over a "help_bg"
 * frame, with a back button in the top-right corner. The constructor sizes a ScrollPanel to the
 * page count and gives it this screen's camera. act() advances the pager, and draw() reads its
 * per-page positions and scales, so the pages show whatever act() last computed. show() installs
 * HelpInput, which feeds touches to the same pager.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.engine.ScrollPanel;
import com.engine.screen.Screen;
import com.game.core.GameCore;

public final class HelpScreen2 extends Screen
{
	
	/**
	 * Built in a field initializer, so it receives this screen before the constructor body runs.
	 * Its handlers read pager, camera and backRegion only when events arrive.
	 */
	public InputAdapter inputProcessor = new HelpInput(this);
	
	public TextureRegion bgSprite;
	
	public TextureAtlas atlas;
	public TextureRegion helpBg;
	public Array<AtlasRegion> helpPics;

	public ScrollPanel pager;
	
	public TextureRegion backRegion;
	
	public HelpScreen2(GameCore instance)
	{
		super(instance);
		
		atlas = instance.getAssetLoader().manager.get("tex/help.atlas");
		
		helpBg = atlas.findRegion("help_bg");
		helpPics = atlas.findRegions("help_pic");
		
		/**
		 * 每张帮助图一页
		 */
		pager = new ScrollPanel(helpPics.size);
		// draw() indexes pager.positions and pager.scales once for each page, so both need at
		// least helpPics.size entries.
		pager.camera = camera;
		pager.speed = 1;
		pager.duration = 1000;
		
		backRegion = atlas.findRegion("back");
	}
	
	@Override
	public void create() 
	{
		bgSprite = new TextureRegion(((GameCore) game).getTexture());
		
		super.create();
	}
	
	@Override
	public void draw() 
	{
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Blending is off only for the background, which is centred on the origin. Everything
		// drawn after it is blended.
		batch.disableBlending();
		batch.draw(bgSprite, -bgSprite.getRegionWidth() / 2,
				-bgSprite.getRegionHeight() / 2);
		batch.enableBlending();
		
		for (int i = 0, limit = helpPics.size; i < limit; ++ i)
		{
			// 先画底框，再画帮助图，两者按当前缩放比例居中
			
			final float x2 = pager.positions[i] * 1.8f;
			// Pages move only sideways. x2 is the pager position stretched by 1.8, so a position
			// of 100 puts the page centre at x = 180.
			final float y2 = 0;
			
			// The frame and the picture share one scale. A 300×200 frame at scale 0.5 becomes
			// 150×100 and is drawn from (x2 − 75, −50).
			float w2 = helpBg.getRegionWidth() * pager.scales[i];
			float h2 = helpBg.getRegionHeight() * pager.scales[i];

			batch.draw(helpBg, -w2 / 2 + x2, -h2 / 2 + y2, w2, h2);
			
			final TextureRegion pic = helpPics.get(i);
			w2 = pic.getRegionWidth() * pager.scales[i];
			h2 = pic.getRegionHeight() * pager.scales[i];
			
			// The picture's y halves the int height before scaling. A 201-high picture at scale
			// 0.5 therefore starts at y = −50, not −50.25.
			batch.draw(pic
					, -w2 / 2 + x2
					, -pic.getRegionHeight() / 2 * pager.scales[i]
					, w2
					, h2);
		}
		
		// Drawn last so it sits above the pages, 10 units in from the (400, 240) corner.
		batch.draw(backRegion, 400 - backRegion.getRegionWidth() - 10
				, 240 - backRegion.getRegionHeight() - 10);
		
		batch.end();
	}

	@Override
	public void act(float delta) 
	{
		pager.act(delta);
		
		super.act(delta);
	}
	
	@Override
	public void show() 
	{
		Gdx.app.debug("Screen Help", "show() set input processor");
		
		Gdx.input.setInputProcessor(inputProcessor);
	}
	
}
