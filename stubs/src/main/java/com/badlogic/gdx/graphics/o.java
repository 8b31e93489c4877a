// Stand-in: the shrunk name of libGDX's Texture; assets.e hands textures back as this class.
package com.badlogic.gdx.graphics;

public class o extends Texture {
    public o(TextureData data) {
        super(data);
    }

    /** getWidth */
    public int b() {
        return getWidth();
    }

    /** getHeight */
    public int c() {
        return getHeight();
    }
}
