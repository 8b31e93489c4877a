/*
 * Help screen that draws the game's shared background texture, a centred about image and a back
 * button in the top-right corner. A ScrollPanel pager, sized to the number of "help_pic" regions,
 * shares the screen camera and is advanced every act call before the base screen. show installs
 * the GameScreenInput handler built for this screen.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.engine.ScrollPanel;
import com.engine.screen.Screen;
import com.game.core.GameCore;

/**
 * 帮助菜单
 */
public final class HelpScreen extends Screen {
    public TextureAtlas helpAtlas;
    public Array<AtlasRegion> helpPics;
    public ScrollPanel pager;
    public TextureRegion helpBg;
    public TextureRegion backSprite;
    public TextureRegion backgroundSprite;
    public InputAdapter inputHandler = new GameScreenInput(this);
    Texture aboutImage;
    public HelpScreen(GameCore g) {
        super(g);
        helpAtlas =
                ((GameCore) game).getAssetLoader()
                        .manager.get("tex/help.atlas");
        helpBg = helpAtlas.findRegion("help_bg");
        helpPics = helpAtlas.findRegions("help_pic");
        // One page per help picture; the pager moves the screen's own camera, with speed 1 and
        // duration 1000.
        pager = new ScrollPanel(helpPics.size);
        pager.camera = camera;
        pager.speed = 1F;
        pager.duration = 1000;
        backSprite = helpAtlas.findRegion("back");
        
        aboutImage = ((GameCore) game)
                        .getAssetLoader()
                        .manager.get("tex/about.png");
    }

    @Override
    public final void create() {
        // The background region wraps the game's texture and must exist before super.create, since
        // draw uses it.
        backgroundSprite = new TextureRegion(((GameCore) game).getTexture());
        super.create();
    }

    @Override
    public final void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        
        batch.disableBlending();
        // The opaque background is centred on the origin and drawn without blending.
        batch.draw(backgroundSprite, -backgroundSprite.getRegionWidth() / 2, -backgroundSprite.getRegionHeight() / 2);
        batch.enableBlending();
        
        batch.draw(aboutImage, -aboutImage.getWidth() / 2, -aboutImage.getHeight() / 2);
        // Puts the back sprite 10 pixels in from the top-right corner at (400, 240).
        batch.draw(backSprite, 400 - backSprite.getRegionWidth() - 10, 240 - backSprite.getRegionHeight() - 10);
        batch.end();
    }

    @Override
    public final void act(float t) {
        pager.act(t);
        super.act(t);
    }

    @Override
    public final void show() {
        Gdx.app.debug("Screen Help", "show() set input processor");
        // This screen's input handler is installed in show.
        Gdx.input.setInputProcessor(inputHandler);
    }
}
