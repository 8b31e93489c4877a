/*
 * Purchase screen that draws a background with eight buy buttons and keeps nine touch areas. Slot
 * 0 switches to the "bought" image once SaveData.bonusUnlocked is set. The ninth area has no drawn
 * button, and close hands control back through GameContext.closeShop. Input goes to a BoardInput
 * built for this screen, and selected, -1 when nothing is pressed, chooses which slot gets the
 * pressed overlay.
 */
package com.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.engine.geom.Hotspot;
import com.engine.screen.ActionScreen;
import com.game.core.GameCore;
import com.game.core.SaveData;

/**
 * SMS課金の購入画面
 */
public final class SmsShopScreen extends ActionScreen {
    public InputAdapter inputHandler;
    /**
     * Each hotspot's x and y are used as the bottom-left corner for drawing its button, so the
     * same rectangle serves for drawing and touch tests.
     */
    Hotspot hitAreas[];
    /**
     * Index into hitAreas of the pressed slot, or -1 for none; onRender draws the pressed overlay
     * for any slot from 0 to 8.
     */
    int selected;
    
    Texture bgSprite;
    Texture buyButton;
    Texture buyPressed;
    Texture buyedSprite;
    
    public SmsShopScreen(GameContext context) {
        super(context);
        selected = -1;
        inputHandler = new BoardInput(this);
        
        bgSprite = ((GameCore) context.game).getAssetLoader().manager.get("tex/sms_bg.png");
        buyButton = ((GameCore) (context).game).getAssetLoader().manager.get("tex/sms_buy.png");
        buyPressed = ((GameCore) (context).game).getAssetLoader().manager.get("tex/sms_buy_s.png");
        buyedSprite = ((GameCore) (context).game).getAssetLoader().manager.get("tex/sms_buyed.png");
        
        // 9個のタッチ判定領域。最後の1つは購入ボタンとしては描画しない
        hitAreas = new Hotspot[9];
        // x offsets are measured from the background's drawn left edge, and y offsets down from
        // bgSprite.getHeight() / 2. The columns sit at 227 and 463, and the rows step down by about 61.
        hitAreas[0] = new Hotspot(-bgSprite.getWidth() / 2 + 227, bgSprite.getHeight() / 2 - 135, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[1] = new Hotspot(-bgSprite.getWidth() / 2 + 227, bgSprite.getHeight() / 2 - 196, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[2] = new Hotspot(-bgSprite.getWidth() / 2 + 227, bgSprite.getHeight() / 2 - 257, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[3] = new Hotspot(-bgSprite.getWidth() / 2 + 227, bgSprite.getHeight() / 2 - 318, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[4] = new Hotspot(-bgSprite.getWidth() / 2 + 463, bgSprite.getHeight() / 2 - 135, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[5] = new Hotspot(-bgSprite.getWidth() / 2 + 463, bgSprite.getHeight() / 2 - 196, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[6] = new Hotspot(-bgSprite.getWidth() / 2 + 463, bgSprite.getHeight() / 2 - 261, buyButton.getWidth(), buyButton.getHeight());
        hitAreas[7] = new Hotspot(-bgSprite.getWidth() / 2 + 463, bgSprite.getHeight() / 2 - 317, buyButton.getWidth(), buyButton.getHeight());
        // Area 8 is 57 by 55 pixels, 438 pixels from the background's left edge. Its bottom is h/2
        // - 65, so its top edge sits 10 pixels below the background's top.
        hitAreas[8] = new Hotspot(-bgSprite.getWidth() / 2 + 438, bgSprite.getHeight() / 2 - 10 - 55, 57, 55);
    }
    
    @Override
    public final void update(float delta) {
        super.update(delta);
    }
    
    @Override
    public final void onRender() {
        batch.begin();
        // The background is centred on the origin, which is why the hotspots are measured from
        // -width / 2 and height / 2.
        batch.draw(bgSprite, -bgSprite.getWidth() / 2, -bgSprite.getHeight() / 2);

        // Stops before the last area, so only slots 0 to 7 get a buy button image.
        for (int i = 0; i < hitAreas.length - 1; i++) {
            if (i == 0) {
                if (SaveData.bonusUnlocked) {
                    batch.draw(buyedSprite, hitAreas[i].getX(), hitAreas[i].getY());
                } else {
                    batch.draw(buyButton, hitAreas[i].getX(), hitAreas[i].getY());
                }
            } else {
                batch.draw(buyButton, hitAreas[i].getX(), hitAreas[i].getY());
            }
        }
        if (selected >= 0) {
            // A pressed slot 0 shows no overlay once bought, so the "bought" image stays visible.
            if (selected != 0 || !SaveData.bonusUnlocked) {
                batch.draw(buyPressed, hitAreas[selected].getX(), hitAreas[selected].getY());
            }
        }
        
        batch.end();
    }
    
    @Override
    public final void onShow() {
        Gdx.input.setInputProcessor(inputHandler);
    }
    
    /**
     * Area 8: closes the shop; the play screen shows what it showed before (the win screen, with
     * its input).
     */
    public final void close() {
        ((GameContext) context).closeShop();
    }
}
