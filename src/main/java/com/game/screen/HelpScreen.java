package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.utils.a_2;
import com.engine.ScrollPanel;
import com.engine.screen.Screen;
import com.game.core.GameCore;

/**
 * 帮助菜单
 */
public final class HelpScreen extends Screen {
    public j helpAtlas;
    public a_2 helpPics;
    public ScrollPanel pager;
    public q helpBg;
    public q backSprite;
    public q backgroundSprite;
    public InputAdapter inputHandler = new GameScreenInput(this);
    com.badlogic.gdx.graphics.o aboutImage;
    public HelpScreen(GameCore g) {
        super(g);
        helpAtlas = (j)
                ((GameCore) game).getAssetLoader()
                        .manager.a("tex/help.atlas");
        helpBg = helpAtlas.a("help_bg");
        helpPics = helpAtlas.b("help_pic");
        // The pager gets one page per help picture.
        pager = new ScrollPanel(helpPics.b);
        pager.camera = camera;
        pager.speed = 1F;
        pager.duration = 1000;
        backSprite = helpAtlas.a("back");
        
        aboutImage = (com.badlogic.gdx.graphics.o)
                (
                        (GameCore) game)
                        .getAssetLoader()
                        .manager.a("tex/about.png");
    }

    @Override
    public final void create() {
        // The background is rebuilt from the game texture every time the screen is shown.
        backgroundSprite = new q(((GameCore) game).getTexture(), (byte) 0);
        super.create();
    }

    @Override
    public final void draw() {
        // 16384 = GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);
        batch.a(camera.combined);
        batch.a();
        
        i spriteBatch = this.batch;
        spriteBatch.c();
        spriteBatch.a(backgroundSprite, -backgroundSprite.j() / 2, -backgroundSprite.k() / 2);
        spriteBatch.d();
        
        // The about image is centered on the origin.
        spriteBatch.a(aboutImage, -aboutImage.b() / 2, -aboutImage.c() / 2);
        // The back sprite sits 10 px inside the top-right corner (400, 240).
        spriteBatch.a(backSprite, 400 - backSprite.j() - 10, 240 - backSprite.k() - 10);
        spriteBatch.b();
    }

    @Override
    public final void act(float t) {
        pager.act(t);
        super.act(t);
    }

    @Override
    public final void show() {
        Gdx.app.debug("Screen Help", "produce() set input processor");
        // This screen's input handler is installed in show.
        Gdx.input.setInputProcessor(inputHandler);
    }
}
