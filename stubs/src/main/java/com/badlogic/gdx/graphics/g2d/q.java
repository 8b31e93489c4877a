// Stand-in: the shrunk name of libGDX's TextureRegion.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.o;

public class q extends TextureRegion {
    /** the whole texture; the byte only tells this constructor apart */
    public q(Texture texture, byte whole) {
        super(texture);
    }

    public q(TextureRegion region) {
        super(region);
    }

    /** getRegionWidth */
    public int j() {
        return getRegionWidth();
    }

    /** getRegionHeight */
    public int k() {
        return getRegionHeight();
    }

    /** split into tiles of the given size, rows first */
    public q[][] a(int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = split(tileWidth, tileHeight);
        q[][] result = new q[tiles.length][];
        for (int row = 0; row < tiles.length; row++) {
            result[row] = new q[tiles[row].length];
            for (int col = 0; col < tiles[row].length; col++) {
                result[row][col] = new q(tiles[row][col]);
            }
        }
        return result;
    }

    /** getTexture */
    public o h() {
        return (o) getTexture();
    }

    /** getV */
    public float i() {
        return getV();
    }

    /** setV2 */
    public void a(float v2) {
        setV2(v2);
    }
}
