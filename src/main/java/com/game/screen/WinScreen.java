package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.utils.a_2;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.engine.screen.ActionScreen;

public final class WinScreen extends ActionScreen {
    q winBg;
    q backButton;
    q nextButton;
    q winHead;
    private ButtonGroup buttonGroup;
    private Button nextButtonArea;
    private Button backButtonArea;

    public WinScreen(GameContext context) {
        super(context);
        j atlas = (j) ((GameContext)
                this.context)
                .getGame().getAssetLoader().manager.a("tex/subplay.atlas");
        winBg = atlas.a("tex_win_bg");
        backButton = atlas.a("btn_back2menu");
        nextButton = atlas.a("btn_next");
        winHead = atlas.a("head_win");
        buttonGroup = new ButtonGroup(camera, 2);
        a_2 buttons = buttonGroup.buttons;
        // Back sits 80 px and next 160 px below the center, both centered horizontally, and each
        // hit area has its sprite's size.
        backButtonArea = new Button(0.0F, -80F, backButton.j(), backButton.k(), new WinBackListener(this), false);
        buttons.a(backButtonArea);
        nextButtonArea = new Button(0.0F, -160F, nextButton.j(), nextButton.k(), new WinNextListener(this), false);
        buttons.a(nextButtonArea);
    }

    @Override
    public final void update(float f) {
        buttonGroup.act(f);
        super.update(f);
    }

    @Override
    public final void onShow() {
        // While this screen is shown, the button group receives all input.
        Gdx.input.setInputProcessor(buttonGroup);
    }

    
    @Override
    public final void onRender() {
        batch.a();
        // Everything below is drawn with the inherited alpha, which is reset to 1.0 before the
        // end.
        batch.a(alpha);
        batch.a(winBg, -winBg.j() / 2, -winBg.k() / 2);
        batch.a(winHead, -winBg.j() / 2 + 80, -45F);
        // 押下量に応じて最大30%拡大
        float targetWidth = backButtonArea.width * (1.0F + backButtonArea.press * 0.3F);
        float f1 = backButtonArea.height * (1.0F + backButtonArea.press * 0.3F);
        batch.a(backButton, backButtonArea.x - targetWidth / 2.0F, backButtonArea.y - f1 / 2.0F, targetWidth, f1);
        
        targetWidth = nextButtonArea.width * (1.0F + nextButtonArea.press * 0.3F);
        f1 = nextButtonArea.height * (1.0F + nextButtonArea.press * 0.3F);
        batch.a(nextButton, nextButtonArea.x - targetWidth / 2.0F, nextButtonArea.y - f1 / 2.0F, targetWidth, f1);
        
        batch.a(1.0F);
        batch.b();
    }
}
