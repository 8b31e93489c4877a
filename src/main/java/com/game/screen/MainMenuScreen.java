/*
 * Main menu screen. It loads tex/mainmenu.atlas, adds six buttons with their own listeners to a
 * MenuStage, and draws them itself over a background that create() loads. buttonRegions and
 * menuStage.buttons are kept in the same order, so draw() pairs them by index. show() installs an
 * InputMultiplexer holding only the stage. The purchase path runs showDialogTask, which posts
 * showDialogRunnable to the activity handler, and that calls showItemDialog() to build an Android
 * dialog whose buttons and back key are handled by the Item* listeners.
 */
package com.game.screen;

import android.app.AlertDialog;
import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.engine.screen.Screen;
import com.game.core.GameCore;

/**
 * 主菜单界面
 */
public final class MainMenuScreen extends Screen
{
	/**
	 * 礼包类型，-1 为礼包1
	 */
	static int itemType = -2;
	
	/** Draw Logic */
	private TextureRegion bgSprite;
	
	/** Resources */
	private TextureAtlas atlas;
	/**
	 * Holds one region array per button, in the order the buttons are added to menuStage. A new
	 * button needs its regions added here at the same position.
	 */
	private Array<TextureRegion[]> buttonRegions;
	
	/** Stage */
	private ButtonGroup menuStage;
	
	/** Input Processor */
	private InputMultiplexer inputProcessor;
	
	/**
	 * showDialogTask posts showDialogRunnable to MyActivity's handler. Both are created in field
	 * initializers, before the constructor body runs.
	 */
	Runnable showDialogTask = new MenuPostRunnable(this);
	Runnable showDialogRunnable = new ItemDialogRunnable(this);
	
	public MainMenuScreen(GameCore root)
	{
		super(root);
		
		atlas = ((GameCore)game).getAssetLoader().manager.get("tex/mainmenu.atlas");
		
		final TextureRegion startRegion = atlas.findRegion("start_bg");
		final TextureRegion helpRegion = atlas.findRegion("help_r");
		final TextureRegion aboutRegion = atlas.findRegion("about_r");
		final TextureRegion bgOn = atlas.findRegion("sound_close");
		final TextureRegion bgOff = atlas.findRegion("sound_open");
		final TextureRegion regionExit = atlas.findRegion("close_r");
		
		final TextureRegion proButton = atlas.findRegion("mg");
		
		buttonRegions = new Array<TextureRegion[]>(6);
		
		buttonRegions.add(new TextureRegion[]{ startRegion });
		buttonRegions.add(new TextureRegion[]{ helpRegion });
		buttonRegions.add(new TextureRegion[]{ aboutRegion });
		// The sound button has two regions. draw() chooses between them by checked state when the
		// button's type is 2, and by pressed state otherwise.
		buttonRegions.add(new TextureRegion[]{ bgOn, bgOff });
		buttonRegions.add(new TextureRegion[]{ regionExit });
		buttonRegions.add(new TextureRegion[]{ proButton });
		
		//---------------------------------------
		
		menuStage = new MenuStage(this, camera);
		// Add order fixes each button's index: 0 start, 1 help, 2 about, 3 sound, 4 quit, 5
		// purchase. create() sets the checked state of index 3.
		Button button;
		
		// Start Game Button
		button = new Button(0, 240 - 450
				, startRegion.getRegionWidth(), startRegion.getRegionHeight()
				, new StartButtonListener(this), false);
		menuStage.buttons.add(button);
		
		// Help Button
		button = new Button(-400 + helpRegion.getRegionWidth() / 2.0f, 240 - helpRegion.getRegionHeight() / 2.0f
				, helpRegion.getRegionWidth(), helpRegion.getRegionHeight()
				, new HelpButtonListener(this), false);
		// Buttons are placed by their centre. A 100×60 help region is centred at (−350, 210), so
		// its left and top edges meet x = −400 and y = 240.
		menuStage.buttons.add(button);
		
		// About Button
		button = new Button(-400 + aboutRegion.getRegionWidth() / 2.0f - 100, 240 - aboutRegion.getRegionHeight() / 2.0f
				, aboutRegion.getRegionWidth(), aboutRegion.getRegionHeight()
				, new AboutButtonListener(this), false);
		// About is moved 100 units left of the help position, putting its left edge at x = −500.
		menuStage.buttons.add(button);
		
		// MUSIC/ SOUND Button
		button = new Button(400 - bgOn.getRegionWidth() / 2.0f, 240 - bgOn.getRegionHeight() / 2.0f
			, bgOn.getRegionWidth(), bgOn.getRegionHeight()
			, bgOff.getRegionWidth(), bgOff.getRegionHeight()
			, new GameButtonListener(this));
		menuStage.buttons.add(button);
		
		// Quit Button
		button = new Button(-400 + regionExit.getRegionWidth() / 2.0f, -240 + regionExit.getRegionHeight() / 2.0f
				, regionExit.getRegionWidth(), regionExit.getRegionHeight()
				, new CloseButtonListener(this), false);
		menuStage.buttons.add(button);
		
		// Purchase Button
		button = new Button(-400 + proButton.getRegionWidth() / 2.0f - 100
				, -240 + proButton.getRegionHeight() / 2.0f + 80
				, proButton.getRegionWidth(), proButton.getRegionHeight()
				, new PurchaseButtonListener(this), false);
		// Purchase uses the quit button's formula, moved 100 units left and 80 units up.
		menuStage.buttons.add(button);
		
		// The stage is the only processor here, so its keyDown and button handling receive the
		// menu's input once show() installs this.
		inputProcessor = new InputMultiplexer(menuStage);
	}
	
	@Override
	public void create() 
	{
		super.create();
		
		bgSprite = new TextureRegion(((GameCore) game).loadTexture("tex/bg/tex_mainmenu_bg_s.png"));
		
		/**
		 * 播放主场景音乐
		 */
		((GameCore) game).playMusic("audio/mainmenu.ogg");

		/**
		 * 同步声音按钮状态
		 */
		menuStage.buttons.get(3).setChecked(((GameCore) game).isMusicEnabled());
		
		super.create();
	}
	
	// -------- 渲染侧面 --------
	
	@Override
	public void draw() 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		// The background alone is drawn unblended. Blending is switched back on before the
		// buttons.
		batch.disableBlending();
		batch.draw(bgSprite, -bgSprite.getRegionWidth() / 2,
				-bgSprite.getRegionHeight() / 2);
		batch.enableBlending();
		
		final Array<Button> buttons = menuStage.buttons;
		final int size = buttons.size;
		
		TextureRegion region;
		Button button;
		
		for (int i = 0; i < size; ++ i)
		{
			button = buttons.get(i);
			
			// Extended Display Effect
			if (buttonRegions.get(i).length == 1)
			{
				// The region is re-cut every frame from getV(). V2 becomes V + (height − press ×
				// 14) / texture height, so a 60-high button in a 512-high texture uses 60/512 at
				// press 0 and 46/512 at press 1.
				region = buttonRegions.get(i)[0];
				region.setV2(region.getV()
						+ ((button.height - button.press * 14)
								/ region.getTexture().getHeight()));
			}
			else if (button.type == 2)
			{
				// A type-2 button with two regions picks by checked state and gets the same press
				// shortening.
				region = buttonRegions.get(i)[(button.isChecked()) ? 1 : 0];
				region.setV2(region.getV()
						+ ((button.height - button.press * 14)
								/ region.getTexture().getHeight()) );
			}
			else
			{
				// Any other two-region button swaps by pressed state and is drawn uncut.
				region = buttonRegions.get(i)[(button.pressed) ? 1 : 0];
			}
			
			// A pressed button is centred with altWidth and altHeight instead of width and height.
			if (button.pressed)
				batch.draw(region, button.x - button.altWidth / 2,
							button.y - button.altHeight / 2);
			else
				batch.draw(region, button.x - button.width / 2,
							button.y - button.height / 2);
		}
		
		batch.end();
	}
	
	// -------- 更新侧面 --------
	
	@Override
	public void act(float delta) 
	{
		menuStage.act(delta);
	}
	
	// -------- 切换侧面 -------- 

	@Override
	public void show() 
	{
		Gdx.input.setInputProcessor(inputProcessor);
	}
	
	// -------- 业务逻辑 -------- 

	public void showItemDialog()
	{
		// Uses MyActivity.instance as the dialog context. It is reached by a post to the
		// activity's handler rather than called from the input listener.
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				MyActivity.instance);

		// make the dialog uncancellable, that is, the user can't just tap
		// outside the dialog to get rid of it.
		builder.setCancelable(false);
		
		String title = null;
		int n = 0;
		
		// Any itemType other than −1, including the initial −2, shows pack 2 with 20 of each item.
		// Only −1 shows pack 1 with 30.
		if (itemType == -1)
		{
			title = "道具礼包1";
			n = 30;
		}
		else
		{
			title = "道具礼包2";
			n = 20;
		}

		builder.setTitle(title);
		builder.setMessage("购买后立即获得如下道具：\n"
				+ "解锁钥匙 x" + n + " \n"
				+ "陷 阱 夹 x" + n);
		
		// Back key dismisses the dialog
		builder.setOnKeyListener(new ItemDialogKeyListener(this));

		// Buying uses itemType as a byte, so the initial −2 is sent as byte −2.
		builder.setPositiveButton(
				"立即领取",
				new ItemBuyListener(this));

		builder.setNegativeButton(
				"暂不领取",
				new ItemCancelListener(this));

		builder.show();
	}
	
}
