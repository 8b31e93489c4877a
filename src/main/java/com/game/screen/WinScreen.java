/*
 * Win overlay that draws a background, a header and two scaled buttons, back at (0, -80) and next
 * at (0, -160), with WinBackListener and WinNextListener handling their touches. While the screen
 * is shown its ButtonGroup is the input processor, and update advances the group before the base
 * ActionScreen. Every region is tinted with the screen's alpha, and the batch colour is reset to
 * opaque afterwards.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.engine.screen.ActionScreen;

public final class WinScreen extends ActionScreen {
    TextureRegion winBg;
    TextureRegion backButton;
    TextureRegion nextButton;
    TextureRegion winHead;
    private ButtonGroup buttonGroup;
    private Button nextButtonArea;
    private Button backButtonArea;

    public WinScreen(GameContext context) {
        super(context);
        TextureAtlas atlas = ((GameContext)
                this.context)
                .getGame().getAssetLoader().manager.get("tex/subplay.atlas");
        winBg = atlas.findRegion("tex_win_bg");
        backButton = atlas.findRegion("btn_back2menu");
        nextButton = atlas.findRegion("btn_next");
        winHead = atlas.findRegion("head_win");
        // The group shares this screen's camera and is given the capacity 2, matching the two
        // buttons added below.
        buttonGroup = new ButtonGroup(camera, 2);
        Array<Button> buttons = buttonGroup.buttons;
        // Button coordinates are centres: onRender draws each image around x and y at its own
        // region size.
        backButtonArea = new Button(0.0F, -80F, backButton.getRegionWidth(), backButton.getRegionHeight(), new WinBackListener(this), false);
        buttons.add(backButtonArea);
        nextButtonArea = new Button(0.0F, -160F, nextButton.getRegionWidth(), nextButton.getRegionHeight(), new WinNextListener(this), false);
        buttons.add(nextButtonArea);
    }

    @Override
    public final void update(float delta) {
        buttonGroup.act(delta);
        super.update(delta);
    }

    @Override
    public final void onShow() {
        Gdx.input.setInputProcessor(buttonGroup);
    }

    
    @Override
    public final void onRender() {
        batch.begin();
        // Every draw below uses the screen's alpha, so the whole overlay fades together.
        batch.setColor(1, 1, 1, alpha);
        batch.draw(winBg, -winBg.getRegionWidth() / 2, -winBg.getRegionHeight() / 2);
        // The header is placed 80 pixels right of the background's left edge, with its bottom at y
        // = -45.
        batch.draw(winHead, -winBg.getRegionWidth() / 2 + 80, -45F);
        // 押下量に応じて最大30%拡大
        float targetWidth = backButtonArea.width * (1.0F + backButtonArea.press * 0.3F);
        float targetHeight = backButtonArea.height * (1.0F + backButtonArea.press * 0.3F);
        batch.draw(backButton, backButtonArea.x - targetWidth / 2.0F, backButtonArea.y - targetHeight / 2.0F, targetWidth, targetHeight);
        
        targetWidth = nextButtonArea.width * (1.0F + nextButtonArea.press * 0.3F);
        targetHeight = nextButtonArea.height * (1.0F + nextButtonArea.press * 0.3F);
        batch.draw(nextButton, nextButtonArea.x - targetWidth / 2.0F, nextButtonArea.y - targetHeight / 2.0F, targetWidth, targetHeight);
        
        // Resets the batch colour so later users of the shared batch draw at full opacity.
        batch.setColor(1, 1, 1, 1.0F);
        batch.end();
    }
}
