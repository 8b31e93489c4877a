package com.game.screen;

import android.app.AlertDialog;
import app.main.MyActivity;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.engine.Button;
import com.engine.ButtonGroup;
import com.engine.ToggleButton;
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
	private com.badlogic.gdx.graphics.g2d.q bgSprite;
	
	/** Resources */
	private com.badlogic.gdx.graphics.g2d.j atlas;
	/**
	 * Entry i belongs to menuStage button i, so both must be filled in the same order. The sound
	 * button's entry holds two regions.
	 */
	private com.badlogic.gdx.utils.a_2 buttonRegions;
	
	/** Stage */
	private ButtonGroup menuStage;
	
	/** Input Processor */
	private InputMultiplexer inputProcessor;
	
	/**
	 * MenuPostRunnable reads showDialogRunnable, so that field must stay package-visible.
	 */
	Runnable showDialogTask = new MenuPostRunnable(this);
	Runnable showDialogRunnable = new ItemDialogRunnable(this);
	
	public MainMenuScreen(GameCore root)
	{
		super(root);
		
		atlas = ((GameCore)game).getAssetLoader().manager.a("tex/mainmenu.atlas");
		
		final com.badlogic.gdx.graphics.g2d.q startRegion = atlas.a("start_bg");
		final com.badlogic.gdx.graphics.g2d.q helpRegion = atlas.a("help_r");
		final com.badlogic.gdx.graphics.g2d.q aboutRegion = atlas.a("about_r");
		final com.badlogic.gdx.graphics.g2d.q bgOn = atlas.a("sound_close");
		final com.badlogic.gdx.graphics.g2d.q bgOff = atlas.a("sound_open");
		final com.badlogic.gdx.graphics.g2d.q regionExit = atlas.a("close_r");
		
		atlas.a("moregame_p");
		atlas.a("moregame_r");
		final com.badlogic.gdx.graphics.g2d.q proButton = atlas.a("mg");
		
		buttonRegions = new com.badlogic.gdx.utils.a_2(6);
		
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ startRegion });
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ helpRegion });
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ aboutRegion });
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ bgOn, bgOff });
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ regionExit });
		buttonRegions.a(new com.badlogic.gdx.graphics.g2d.q[]{ proButton });
		
		//---------------------------------------
		
		menuStage = new MenuStage(this, camera);
		// Add order fixes each button's index: 0 start, 1 help, 2 about, 3 sound, 4 quit, 5
		// purchase. create() casts index 3 to ToggleButton.
		Button button;
		
		// Start Game Button
		button = new Button(0, 240 - 450
				, startRegion.j(), startRegion.k()
				, new StartButtonListener(this), false);
		menuStage.buttons.a(button);
		
		// Help Button
		button = new Button(-400 + helpRegion.j() / 2.0f, 240 - helpRegion.k() / 2.0f
				, helpRegion.j(), helpRegion.k()
				, new HelpButtonListener(this), false);
		menuStage.buttons.a(button);
		
		// About Button
		button = new Button(-400 + aboutRegion.j() / 2.0f - 100, 240 - aboutRegion.k() / 2.0f
				, aboutRegion.j(), aboutRegion.k()
				, new AboutButtonListener(this), false);
		menuStage.buttons.a(button);
		
		// MUSIC/ SOUND Button
		button = new Button(400 - bgOn.j() / 2.0f, 240 - bgOn.k() / 2.0f
			, bgOn.j(), bgOn.k()
			, bgOff.j(), bgOff.k()
			, new GameButtonListener(this));
		menuStage.buttons.a(button);
		
		// Quit Button
		button = new Button(-400 + regionExit.j() / 2.0f, -240 + regionExit.k() / 2.0f
				, regionExit.j(), regionExit.k()
				, new CloseButtonListener(this), false);
		menuStage.buttons.a(button);
		
		// Purchase Button
		button = new Button(-400 + proButton.j() / 2.0f - 100
				, -240 + proButton.k() / 2.0f + 80
				, proButton.j(), proButton.k()
				, new PurchaseButtonListener(this), false);
		menuStage.buttons.a(button);
		
		inputProcessor = new InputMultiplexer(menuStage);
	}
	
	@Override
	public void create() 
	{
		super.create();
		
		bgSprite = new com.badlogic.gdx.graphics.g2d.q(((GameCore) game).loadTexture("tex/bg/tex_mainmenu_bg_s.png"), (byte) 0);
		
		/**
		 * 播放主场景音乐
		 */
		((GameCore) game).playMusic("audio/mainmenu.ogg");

		/**
		 * 同步声音按钮状态
		 */
		((ToggleButton) menuStage.buttons.a(3)).setChecked(((GameCore) game).isMusicEnabled());
		
		super.create();
	}
	
	// -------- 渲染侧面 --------
	
	@Override
	public void draw() 
	{
		Gdx.gl.glClear(16384);	// GL_COLOR_BUFFER_BIT
		batch.a(camera.combined);
		
		batch.a();
		batch.c();
		batch.a(bgSprite, -bgSprite.j() / 2,
				-bgSprite.k() / 2);
		batch.d();
		
		final com.badlogic.gdx.graphics.g2d.i batch = this.batch;
		final com.badlogic.gdx.utils.a_2 buttons = menuStage.buttons;
		final int size = buttons.b;
		
		com.badlogic.gdx.graphics.g2d.q region;
		Button button;
		
		// Assumes buttonRegions has an entry for every button.
		for (int i = 0; i < size; ++ i)
		{
			button = (Button) buttons.a(i);
			
			// Extended Display Effect
			if (((com.badlogic.gdx.graphics.g2d.q[]) buttonRegions.a(i)).length == 1)
			{
				region = ((com.badlogic.gdx.graphics.g2d.q[]) buttonRegions.a(i))[0];
				region.a(region.i()
						+ ((button.height - button.press * 14)
								/ region.h().c()));
			}
			else if (button.type == 2)
			{
				region = ((com.badlogic.gdx.graphics.g2d.q[]) buttonRegions.a(i))[(button.isChecked()) ? 1 : 0];
				region.a(region.i()
						+ ((button.height - button.press * 14)
								/ region.h().c()) );
			}
			else
			{
				region = ((com.badlogic.gdx.graphics.g2d.q[]) buttonRegions.a(i))[(button.pressed) ? 1 : 0];
			}
			
			// A pressed button is centred on its alternate size.
			if (button.pressed)
				batch.a(region, button.x - button.altWidth / 2,
							button.y - button.altHeight / 2);
			else
				batch.a(region, button.x - button.width / 2,
							button.y - button.height / 2);
		}
		
		batch.b();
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
		// Needs MyActivity.instance. It is reached through MenuPostRunnable, which posts to that
		// activity's handler.
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				MyActivity.instance);

		// make the dialog uncancellable, that is, the user can't just tap
		// outside the dialog to get rid of it.
		builder.setCancelable(false);
		
		String title = null;
		int n = 0;
		
		// -1 gives pack 1 with 30 of each item. Any other value gives pack 2 with 20.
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

		builder.setPositiveButton(
				"立即领取",
				new ItemBuyListener(this));

		builder.setNegativeButton(
				"暂不领取",
				new ItemCancelListener(this));

		builder.show();
	}
	
}
