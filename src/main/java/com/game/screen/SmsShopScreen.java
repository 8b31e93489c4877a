package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.engine.geom.Hotspot;
import com.engine.screen.ActionScreen;
import com.game.core.GameCore;
import com.game.core.SaveData;

/**
 * SMS課金の購入画面
 */
public final class SmsShopScreen extends ActionScreen {
    public InputAdapter inputHandler;
    Hotspot hitAreas[];
    int selected;
    
    com.badlogic.gdx.graphics.o bgSprite;
    com.badlogic.gdx.graphics.o buyButton;
    com.badlogic.gdx.graphics.o buyPressed;
    com.badlogic.gdx.graphics.o buyedSprite;
    
    public SmsShopScreen(GameContext context) {
        super(context);
        // -1 means no area is highlighted.
        selected = -1;
        inputHandler = new BoardInput(this);
        
        bgSprite = (com.badlogic.gdx.graphics.o) ((GameCore) context.game).getAssetLoader().manager.a("tex/sms_bg.png");
        buyButton = (com.badlogic.gdx.graphics.o) ((GameCore) (context).game).getAssetLoader().manager.a("tex/sms_buy.png");
        buyPressed = (com.badlogic.gdx.graphics.o) ((GameCore) (context).game).getAssetLoader().manager.a("tex/sms_buy_s.png");
        buyedSprite = (com.badlogic.gdx.graphics.o) ((GameCore) (context).game).getAssetLoader().manager.a("tex/sms_buyed.png");
        
        // 9個のタッチ判定領域。最後の1つは購入ボタンとしては描画しない
        hitAreas = new Hotspot[9];
        // x offsets are measured from the background's drawn left edge, and y offsets down from
        // bgSprite.c() / 2. The columns sit at 227 and 463, and the rows step down by about 61.
        hitAreas[0] = new Hotspot(-bgSprite.b() / 2 + 227, bgSprite.c() / 2 - 135, buyButton.b(), buyButton.c());
        hitAreas[1] = new Hotspot(-bgSprite.b() / 2 + 227, bgSprite.c() / 2 - 196, buyButton.b(), buyButton.c());
        hitAreas[2] = new Hotspot(-bgSprite.b() / 2 + 227, bgSprite.c() / 2 - 257, buyButton.b(), buyButton.c());
        hitAreas[3] = new Hotspot(-bgSprite.b() / 2 + 227, bgSprite.c() / 2 - 318, buyButton.b(), buyButton.c());
        hitAreas[4] = new Hotspot(-bgSprite.b() / 2 + 463, bgSprite.c() / 2 - 135, buyButton.b(), buyButton.c());
        hitAreas[5] = new Hotspot(-bgSprite.b() / 2 + 463, bgSprite.c() / 2 - 196, buyButton.b(), buyButton.c());
        hitAreas[6] = new Hotspot(-bgSprite.b() / 2 + 463, bgSprite.c() / 2 - 261, buyButton.b(), buyButton.c());
        hitAreas[7] = new Hotspot(-bgSprite.b() / 2 + 463, bgSprite.c() / 2 - 317, buyButton.b(), buyButton.c());
        // The ninth area is 57 by 55 and has no sprite of its own.
        hitAreas[8] = new Hotspot(-bgSprite.b() / 2 + 438, bgSprite.c() / 2 - 10 - 55, 57, 55);
    }
    
    @Override
    public final void update(float delta) {
        super.update(delta);
    }
    
    @Override
    public final void onRender() {
        batch.a();
        batch.a(bgSprite, -bgSprite.b() / 2, -bgSprite.c() / 2);

        // The loop stops one short, so hitAreas[8] is never drawn here.
        for (int i = 0; i < hitAreas.length - 1; i++) {
            if (i == 0) {
                // Slot 0 shows the bought sprite once bonusUnlocked is set.
                if (SaveData.bonusUnlocked) {
                    batch.a(buyedSprite, hitAreas[i].getX(), hitAreas[i].getY());
                } else {
                    batch.a(buyButton, hitAreas[i].getX(), hitAreas[i].getY());
                }
            } else {
                batch.a(buyButton, hitAreas[i].getX(), hitAreas[i].getY());
            }
        }
        // The pressed image is drawn over the selected area, except slot 0 after purchase. Index 8
        // also gets it, at the ninth area.
        if (selected >= 0) {
            if (selected != 0 || !SaveData.bonusUnlocked) {
                batch.a(buyPressed, hitAreas[selected].getX(), hitAreas[selected].getY());
            }
        }
        
        batch.b();
    }
    
    @Override
    public final void onShow() {
        Gdx.input.setInputProcessor(inputHandler);
    }
    
    /**
     * Area 8: closes the shop; the play screen shows what it showed before (the win screen, with
     * its input).
     */
    public final void buy() {
        ((GameContext) context).closeShop();
    }
}
