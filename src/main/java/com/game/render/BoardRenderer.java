/*
 * Draws one frame of the play board with libGDX: the stage background, a 10 by 15 tile grid with
 * traps, exits and characters, the on-screen buttons, the stage number, a dragged trap, the trap
 * effect and a white fade. The constructor pulls shared textures from the game's asset manager and
 * builds one PlayerAnimations per character. loadLevelTextures must then run for the current stage
 * before render, because render draws the stage background, gz and exit regions it sets. render
 * reads all other state from the Level it is given and spans one begin/end of the shared
 * SpriteBatch.
 */
package com.game.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.engine.Button;
import com.game.core.GameCore;
import com.game.core.GameStarter;
import com.game.model.Level;
import com.game.model.Unit;
import com.game.screen.GameContext;

/**
 * 描画
 */
public final class BoardRenderer {
    /** キャラクター・方向ごとの待機アニメーションのコマ数 */
    public static final int[][] DIRECTION_GRID = {
            {6, 6, 6, 6}, {6, 6, 6, 6}, {6, 6, 6, 6}

    };
    /** キャラクター・方向ごとの走行アニメーションのコマ数 */
    public static final int[][] RUN_GRID = {
            {6, 6, 8, 8}, {8, 8, 8, 8}, {9, 8, 9, 9}
    };
    /**
     * Frame counts of the win sheet, one entry per character, read by PlayerAnimations to split
     * the "r_N_win" region into equal frames.
     */
    public static final int[] WIN_GRID = {13, 13, 13};
    /**
     * Frame counts of the failure ("over") sheet, one per character, used the same way as
     * WIN_GRID.
     */
    public static final int[] OVER_GRID = {4, 4, 4};
    public GameContext context;
    public OrthographicCamera camera;
    public TextureRegion boardBg;
    /** 描画するレベル */
    public int levelIndex;
    /**
     * World position of the board's bottom-left corner; every grid and effect coordinate is
     * shifted by these before drawing.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Stage number chosen in loadLevelTextures; it selects the background file and the indexed gz_
     * and exit_ regions.
     */
    public int stage;
    private TextureRegion bgFrame;
    private TextureRegion bgSprite;
    private SpriteBatch spriteBatch;
    private TextureRegion exitSprite;
    private TextureRegion gzSprite;
    private TextureAtlas atlas;
    private Array<AtlasRegion> zoneFrames;
    /**
     * Indexed by Unit.character, so characters must be 0, 1 or 2 to match the three entries built
     * in the constructor.
     */
    private PlayerAnimations[] players;
    /**
     * Index i here must match the index of the button in level.buttonGroup.buttons, because render
     * reads both lists with the same i.
     */
    private Array<TextureRegion[]> buttonFrames;
    private TextureRegion titleFrame;
    /**
     * Digit frames looked up by digit value, so index 0 must hold the "0" image and index 9 the
     * "9" image.
     */
    private Array<AtlasRegion> numberFrames;
    /** 普通のトラップ */
    private TextureRegion trapSprite;
    /** トラップ発動エフェクト */
    private TextureRegion trapEffect;
    /** 白い画像 */
    private Texture whiteTex;
    
    /**
     * Pulls all shared regions from the already loaded "tex/playworld.atlas" and white texture;
     * stage-dependent regions are left for loadLevelTextures.
     */
    public BoardRenderer(GameContext context) {
        this.context = context;
        camera = context.camera;
        spriteBatch = context.batch;
        
        whiteTex = ((GameCore) context.game).getAssetLoader().manager.get("tex/bg/_white.png");
        
        atlas = ((GameCore) context.game).getAssetLoader().manager.get("tex/playworld.atlas");
        // ブロック
        zoneFrames = atlas.findRegions("z_");
        // プレイヤー
        players = new PlayerAnimations[3];
        // Character number n reads regions named "r_(n+1)_...", so these three instances cover
        // sheets r_1 to r_3.
        players[0] = new PlayerAnimations(this, 0, atlas);
        players[1] = new PlayerAnimations(this, 1, atlas);
        players[2] = new PlayerAnimations(this, 2, atlas);
        // ボタン
        buttonFrames = new Array<TextureRegion[]>(4);
        // トラップ設置
        buttonFrames.add(new TextureRegion[]{atlas.findRegion("btn_trap")});
        // レベルのリセット
        buttonFrames.add(new TextureRegion[]{atlas.findRegion("btn_reset")});
        // 音楽のオン/オフ
        buttonFrames.add(new TextureRegion[]{atlas.findRegion("btn_music_on"), atlas.findRegion("btn_music_off")});
        // 一時停止
        buttonFrames.add(new TextureRegion[]{atlas.findRegion("btn_pause")});
        bgFrame = atlas.findRegion("bg");
        titleFrame = atlas.findRegion("font_stage");
        numberFrames = atlas.findRegions("num");
        
        this.trapSprite = atlas.findRegion("trap");
        this.trapEffect = atlas.findRegion("trap_effect");
        
        // With these offsets a board 15 cells wide and 10 cells high (720 by 480 pixels) has its
        // bottom-left corner at (-400, -240).
        offsetX = -400;
        offsetY = -240;
        
        boardBg = atlas.findRegion("btn_bg");
    }
    
    /**
     * Must run before render for each level, since render draws bgSprite, gzSprite and exitSprite
     * without a null check. The stage is copied from GameStarter and then picks "bg_<stage>_s.png"
     * and the indexed "gz_" and "exit_" regions.
     */
    public final void loadLevelTextures() {
        // 現在のレベルとステージ
        this.levelIndex = GameStarter.level;
        this.stage = GameStarter.stage;
        // ステージの背景
        this.bgSprite = new TextureRegion(((GameCore) this.context.game).loadTexture("tex/bg/bg_" + stage + "_s.png"));
        this.gzSprite = atlas.findRegion("gz_", stage);
        this.exitSprite = atlas.findRegion("exit_", stage);
    }
    
    /**
     * Draws in a fixed order so later layers sit on top: background, grid cells with traps, tiles
     * and characters, buttons, title and stage number, the dragged trap, the trap effect, then the
     * white fade.
     */
    public final void render(Level level) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        spriteBatch.setProjectionMatrix(camera.combined);
        spriteBatch.begin();
        // The background is drawn with blending off so its alpha is ignored; blending is turned
        // back on before any region that needs transparency.
        spriteBatch.disableBlending();
        
        spriteBatch.draw(this.bgSprite, offsetX, offsetY);
        
        spriteBatch.enableBlending();
        
        int[][] grid = level.map.tiles;
        Array<Unit> players = level.units;
        int i;
        int j;
        // 10行 x 15列、1マス48ピクセル、行は上から数える
        for (i = 0; i < 10; i++) {
            // Rows are drawn top to bottom, so a character in a lower row is painted over anything
            // that reaches down from the row above.
            for (j = 0; j < 15; j++) {
                // トラップ
                for (int k = 0; k < level.traps.size; k++) {
                    // Trap coordinates are truncated to whole cells; the break draws one trap
                    // sprite per cell even if several traps share it.
                    if (j == (int) level.traps.get(k).x && i == (int) level.traps.get(k).y) {
                        // Row 0 is the top row: y = 432 - 48 * i puts row 0 at 432 and row 9 at 0,
                        // before the offset.
                        spriteBatch.draw(trapSprite, j * 48 + offsetX, 432 - i * 48 + offsetY);
                        break;
                    }
                }
                int type = grid[i][j];
                // Tile codes: 15 is the exit, 1 to 14 pick zone frame code - 1 (code 3 draws frame
                // 2), -1 is the gz tile, and 0 or any other negative code draws nothing. The tile
                // is drawn after the trap, so it covers it.
                if (type == 15) {
                    spriteBatch.draw(exitSprite, j * 48 + offsetX, 432 - i * 48 + offsetY);
                } else if (type > 0) { // 0は空欄
                    spriteBatch.draw(zoneFrames.get(type - 1), j * 48 + offsetX, 432 - i * 48 + offsetY);
                } else if (type == -1) {
                    // (10 - i) * 48 - 48 equals 432 - 48 * i, the same row position used by the
                    // other tiles.
                    spriteBatch.draw(gzSprite, j * 48 + offsetX, (10 - i) * 48 - 48 + offsetY);
                }
                
                // このマスにいる最初のキャラクターだけを描画する
                for (Unit player : players) {
                    if (!player.alive) {
                        continue;
                    }
                    // A unit is matched to the cell by its col against column j and its row
                    // against row i; its sprite is then placed by its own x and y, not by the
                    // cell.
                    int r = player.col;
                    int c = player.row;
                    if (j != r || i != c) {
                        continue;
                    }
                    
                    // The unit's y is measured down from the top like the rows, so 432 - y flips
                    // it into the batch's upward y axis.
                    this.players[player.character].draw(spriteBatch, player.direction, player.mode, player.stateTime, player.x + offsetX, 432 - player.y + offsetY);
                    break;
                }
            }
        }
        
        // ボタン
        Array<Button> buttons = level.buttonGroup.buttons;
        // Button x and y are centre points: the backing plate and icon are both drawn half their
        // size to the left and below.
        for (i = 0; i < buttons.size; i++) {
            Button btn = buttons.get(i);
            if (!btn.isVisible()) {
                continue;
            }
            // Disabled buttons are drawn at 30% opacity; the colour is reset to opaque at the end
            // of this iteration, so the next button starts untinted.
            if (!btn.isEnabled()) {
                spriteBatch.setColor(1, 1, 1, 0.3F);
            }
            spriteBatch.draw(boardBg, btn.x - btn.width / 2f, btn.y - btn.height / 2f, btn.width, btn.height);
            // 押下量に応じて最大20%拡大
            float floatBase = 1 + btn.press * 0.2F;
            // Example: a 64 by 64 icon with press 0.5 scales by 1.1 to 70.4 by 70.4 and is drawn
            // from btn.x - 35.2, so it grows around its centre.
            float floatWidth = buttonFrames.get(i)[0].getRegionWidth() * floatBase;
            float floatHeight = buttonFrames.get(i)[0].getRegionHeight() * floatBase;
            
            float floatX = btn.x - floatWidth / 2;
            float floatY = btn.y - floatHeight / 2;
            // A button with two frames, the music toggle, shows frame 1 while checked and frame 0
            // otherwise.
            spriteBatch.draw(
                    buttonFrames.get(i).length == 1 ? buttonFrames.get(i)[0] : buttonFrames.get(i)[btn.isChecked() ? 1 : 0],
                    floatX, floatY, floatWidth, floatHeight);
            spriteBatch.setColor(1, 1, 1, 1.0F);
        }
        
        float titleWidth = titleFrame.getRegionWidth();
        float titleHeight = titleFrame.getRegionHeight();
        // Places the title so its right edge is at x = 400 and its top at y = 240.
        float titleX = 400 - titleWidth;
        float titleY = 240 - titleHeight;
        // The frame behind the title is also anchored to the top-right corner, moved 13 pixels
        // right.
        spriteBatch.draw(bgFrame, 400 - bgFrame.getRegionWidth() + 13, 240 - bgFrame.getRegionHeight());
        spriteBatch.draw(titleFrame, titleX, titleY);
        // ステージ番号
        int levelNumber = levelIndex + 1;
        // titleX becomes the title's horizontal centre and titleY moves 28 pixels below the
        // title's bottom for the digits.
        titleX += titleWidth / 2f;
        titleY -= 28f;
        // One digit is centred under the title. For two digits, level 12 draws frame 1 ending at
        // the centre and frame 2 starting there.
        if (levelNumber < 10) {
            TextureRegion frame = numberFrames.get(levelNumber);
            spriteBatch.draw(frame, titleX - frame.getRegionWidth() / 2, titleY);
        } else {
            TextureRegion frame = numberFrames.get(levelNumber / 10);
            spriteBatch.draw(frame, titleX - frame.getRegionWidth(), titleY);
            spriteBatch.draw(numberFrames.get(levelNumber % 10), titleX, titleY);
        }
        
        // ドラッグ中のトラップを2倍の大きさで描画する
        if (level.dragTrap.active) {
            // The dragged trap gets no board offset, so dragTrap.x and y are already world
            // coordinates, taken as the sprite's centre.
            float signWidth = trapSprite.getRegionWidth() * 2;
            float signHeight = trapSprite.getRegionHeight() * 2;
            float signX = level.dragTrap.x - signWidth / 2F;
            float signY = level.dragTrap.y - signHeight / 2F;
            spriteBatch.draw(trapSprite, signX, signY, signWidth, signHeight);
        }
        
        // トラップ発動エフェクト
        // 0.4までで拡大、0.7まで維持、その後0.3で消える
        if (level.effectTime >= 0) {
            float t = level.effectTime;
            Array<Vector2> pts = level.effectPoints;
            // Alpha ramps over three phases: t = 0.2 gives 0.5, t from 0.4 to 0.7 gives 1, t =
            // 0.85 gives (0.3 - 0.15) / 0.3 = 0.5, and t = 1.0 gives 0.
            float alpha = t < 0.4F ? (t / 0.4F) : (t < 0.7F ? (1) : (0.3F - (t - 0.7F)) / 0.3F);
            float scale = 1 + 0.5F;
            // The effect is 1.5 times its region size, scaled again by alpha, so it grows while
            // fading in and shrinks while fading out.
            float effectWidth = trapEffect.getRegionWidth() * scale * alpha;
            float effectHeight = trapEffect.getRegionHeight() * scale * alpha;
            
            for (i = 0; i < pts.size; i++) {
                // Converts a cell to a centre 30 pixels above the cell centre, measured down from
                // the top. Example: cell (2, 3) gives x = 120 and y = 138, drawn centred at 480 -
                // 138 = 342 before the offset.
                float x = 24 + pts.get(i).x * 48;
                float y = 24 + pts.get(i).y * 48 - 30;
                spriteBatch.setColor(1, 1, 1, alpha);
                spriteBatch.draw(trapEffect, x - effectWidth / 2 + offsetX, 480 - y - effectHeight / 2 + offsetY, effectWidth, effectHeight);
            }
            spriteBatch.setColor(1, 1, 1, 1);
        }
        
        // 状態6では白い画像を重ねる
        if (level.state == 6) {
            // The white texture is stretched over the whole viewport from the board corner, with
            // opacity taken from level.fadeAlpha.
            this.spriteBatch.setColor(1, 1, 1, level.fadeAlpha);
            this.spriteBatch.draw(whiteTex, offsetX, offsetY, camera.viewportWidth, camera.viewportHeight);
            this.spriteBatch.setColor(1, 1, 1, 1.0F);
        }
        
        spriteBatch.end();
    }
}
