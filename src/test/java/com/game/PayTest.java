/*
 * Covers the win screen, the gate in front of the next level once four are cleared, the in-game
 * shop overlay, the separate PayActivity price list and the pay callbacks. Results are checked
 * through SaveData and GameStarter. setUp deletes save_pay and resets the static currency fields,
 * so each test starts with 2000 coins and no unlock. tearDown puts SmsBilling's test answer back
 * to unpaid. Shop positions are computed from the real sms_bg and sms_buy textures, and the shop's
 * private highlighted slot is read by reflection.
 */
package com.game;

import static org.junit.Assert.*;

import android.pay.PayActivity;
import android.view.MotionEvent;
import android.widget.ListView;
import billing.SmsBilling;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.game.core.GameStarter;
import com.game.core.SaveData;
import com.game.core.data.Level;
import com.game.screen.GameContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Win screen, purchase gate, SMS shop, price list and pay results. */
public class PayTest extends GameHarness {
    private GameContext play;

    @Before
    public void setUp() {
        startToMenu();
        Gdx.files.local("save_pay").delete();
        // These fields are static, so without this reset values from an earlier test would carry
        // over.
        SaveData.bonusUnlocked = false;
        SaveData.coins = 2000;
        SaveData.totalSpent = 0;
        Level.stars = 0;
        play = game.playScreen;
    }

    @After
    public void tearDown() {
        // The paid answer is static as well, and leaving it true would let later purchases
        // succeed.
        SmsBilling.answerPaidForTest(false);
    }

    /** Plays level 1 with `cleared` levels cleared and shows its win screen. */
    private void won(int cleared) {
        // Level and stage are set before the screen change so the play screen loads level 1.
        // cleared is set afterwards.
        GameStarter.level = 1;
        GameStarter.stage = 0;
        game.mainMenuScreen.changeScreen(play);
        GameStarter.progress.cleared = cleared;
        // State 6 plus showWinScreen brings up the win overlay without playing the level.
        play.world.state = 6;
        play.showWinScreen();
        // The 0.6 s let the overlay appear and take input.
        frames(0.6f);
    }

    private Texture tex(String name) {
        return game.getAssetLoader().manager.get("tex/" + name + ".png");
    }

    /** The centre of shop slot n (0-7) in world coordinates. */
    private float[] slot(int n) {
        // These are offsets from the top of sms_bg to the lower edge of each slot's buy button.
        // Slots 0 to 3 sit in a column 227 from the left edge, and slots 4 to 7 sit 463 from it.
        int[] down = {135, 196, 257, 318, 135, 196, 261, 317};
        Texture bg = tex("sms_bg"), buy = tex("sms_buy");
        // x starts at the left edge (-width / 2, which is integer division) and adds half the
        // button width. y goes down from the top edge by the offset, then back up half the button
        // height, to reach the button's centre.
        return new float[] {-bg.getWidth() / 2 + (n < 4 ? 227 : 463) + buy.getWidth() / 2f, bg.getHeight() / 2 - down[n] + buy.getHeight() / 2f};
    }

    private int selected() throws Exception {
        // selected is private. -1 means no slot is highlighted.
        java.lang.reflect.Field f = play.shopScreen.getClass().getDeclaredField("selected");
        f.setAccessible(true);
        return f.getInt(play.shopScreen);
    }

    private void closeShop() {
        Texture bg = tex("sms_bg");
        // The shop's close button is found as offsets 438 and 65 from the top-left of sms_bg, plus
        // 28 and 27 to reach its centre.
        tap(-bg.getWidth() / 2 + 438 + 28, bg.getHeight() / 2 - 65 + 27);
    }

    @Test
    public void winBackGoesToTheWorld() {
        won(1);
        // 0, -80 is the win screen's back button, and 0, -160 below is its next button.
        tap(0, -80);
        assertSame(game.worldScreen, game.getScreen());
    }

    @Test
    public void winNextAdvancesBelowFourCleared() {
        won(2);
        tap(0, -160);
        // With fewer than four cleared, next loads level 2 at once and removes the overlay.
        assertEquals(2, GameStarter.level);
        assertEquals(2, play.world.index);
        assertNull(play.overlay);
    }

    @Test
    public void gateOpensTheShopAndWaitsForThePaidUnlock() {
        won(4);
        tap(0, -160);
        // With four cleared, next is gated. It adds one to totalSpent and opens the shop instead
        // of advancing.
        assertEquals(1, SaveData.totalSpent);
        assertSame(play.shopScreen, play.overlay);
        float[] s0 = slot(0);
        tap(s0[0], s0[1]); // unpaid
        assertFalse(SaveData.bonusUnlocked);
        closeShop();
        // Closing the shop gives the win screen back as the overlay.
        assertSame(play.winScreen, play.overlay);
        tap(0, -160);
        assertSame(play.shopScreen, play.overlay);
        // While the gate holds, the level stays at 1.
        assertEquals(1, GameStarter.level);
        SmsBilling.answerPaidForTest(true);
        tap(s0[0], s0[1]);
        assertTrue(SaveData.bonusUnlocked);
        // The paid unlock adds 10 coins, taking 2000 to 2010.
        assertEquals(2010, SaveData.coins);
        tap(s0[0], s0[1]); // bought: no second charge
        assertEquals(2010, SaveData.coins);
        closeShop();
        tap(0, -160);
        assertEquals(2, GameStarter.level);
        assertNull(play.overlay);
    }

    @Test
    public void shopHighlightsAndBuysTheSlotUnderTheFinger() throws Exception {
        won(4);
        // The shop is opened directly with slot 3 highlighted.
        game.payment.start((byte) 3);
        assertEquals(3, selected());
        float[] a = slot(2), b = slot(5);
        // The highlight follows the finger: the press selects slot 2, the move selects slot 5, and
        // the release clears the highlight to -1 and buys slot 5.
        touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
        assertEquals(2, selected());
        touch(MotionEvent.ACTION_MOVE, b[0], b[1]);
        assertEquals(5, selected());
        touch(MotionEvent.ACTION_UP, b[0], b[1]);
        assertEquals(-1, selected());
        assertEquals(2000, SaveData.coins); // unpaid
        closeShop();
        assertSame(play.winScreen, play.overlay);
        tap(0, -80); // the win screen has its input back
        assertSame(game.worldScreen, game.getScreen());
    }

    @Test
    public void priceListRowBuysAndIsSavedAndReloaded() {
        // The price list is its own activity, built apart from the game screen.
        PayActivity list = Robolectric.buildActivity(PayActivity.class).setup().get();
        ListView view = list.getListView();
        assertEquals(8, view.getAdapter().getCount());
        assertEquals("800金币", view.getAdapter().getItem(1));
        SmsBilling.answerPaidForTest(true);
        // Buying row 2 with a paid answer takes coins from 2000 to 4000, so that row is worth
        // 2000.
        view.performItemClick(view.getAdapter().getView(2, null, view), 2, 2);
        assertEquals(4000, SaveData.coins);
        assertTrue(Gdx.files.local("save_pay").exists());
        // After coins are zeroed, a new SaveData is expected to load 4000 back from save_pay,
        // which proves the purchase was written.
        SaveData.coins = 0;
        new SaveData();
        assertEquals(4000, SaveData.coins);
    }

    @Test
    public void unpaidAnswerChangesAndSavesNothing() {
        // A negative id and id 4 both get the default unpaid answer, so neither coins, stars nor
        // the save file may change.
        game.payment.purchase((byte) -3);
        game.payment.purchase((byte) 4);
        assertEquals(2000, SaveData.coins);
        assertEquals(0, Level.stars);
        assertFalse(Gdx.files.local("save_pay").exists());
    }

    @Test
    public void spendsNeverGoBelowZero() {
        // A paid result with id -1 comes first. Gold and gems are then spent to zero and spent
        // once more, which must leave both at zero, not negative.
        game.saveData.onPayResult(true, -1);
        while (SaveData.getGold() > 0) SaveData.spendGold();
        while (SaveData.getGems() > 0) SaveData.spendGem();
        SaveData.spendGold();
        SaveData.spendGem();
        assertEquals(0, SaveData.getGold() + SaveData.getGems());
    }
}
