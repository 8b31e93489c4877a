/*
 * Shows the logo for a counted number of draw calls, then asks the game to switch to its main menu
 * screen. Each draw first updates the timing state, then clears the screen and draws the logo with
 * its bottom-left corner at (-400, -240). Alpha only moves after the switch, bouncing between 0
 * and 1 in steps of 0.01.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.engine.screen.Screen;
import com.game.core.GameCore;

public final class LogoScreen extends Screen {
    public InputAdapter inputHandler = new LogoInputListener(this);
    Texture logo;
    float alpha;
    boolean fadingIn;
    int frameCount;
    boolean waiting;
    
    public LogoScreen(GameCore g) {
        super(g);
        this.alpha = 0;
        this.fadingIn = true;
        this.frameCount = 0;
        this.waiting = true;
        this.logo = ((GameCore) game).getAssetLoader().manager.get("tex/logo.png");
    }
    
    @Override
    public final void create() {
        super.create();
    }

    /**
     * While waiting, frames are counted and the screen switches to mainMenuScreen on frame 101. The
     * fade branches run only after that, moving alpha between 0 and 1.
     */
    @Override
    public final void draw() {
        // 100フレームを超えたら次の画面へ
        if (this.waiting) {
            // The count advances once per draw call, so the delay depends on the frame rate: 101
            // frames at 60 frames per second is about 1.7 seconds.
            this.frameCount++;
            if (this.frameCount > 100) {
                changeScreen(((GameCore) this.game).mainMenuScreen);
                // Clearing waiting after the switch means changeScreen is requested only once;
                // this frame still clears and draws the logo.
                this.waiting = false;
            }
        } else if (fadingIn) {
            this.alpha += 0.01F;
            if (this.alpha >= 1F) {
                this.alpha = 1F;
                fadingIn = false;
            }
        } else {
            this.alpha -= 0.01F;
            if (this.alpha <= 0F) {
                this.alpha = 0F;
                fadingIn = true;
            }
        }
        
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(logo, -400F, -240F);
        batch.end();
    }

    @Override
    public final void show() {
        Gdx.input.setInputProcessor(inputHandler);
    }
}
