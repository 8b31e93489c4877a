// Stand-in: the shrunk name of libGDX's Gdx from the build the game came from. The backend
// stand-in (backends.android.AndroidApplication) fills these fields beside Gdx's own.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class h {
    /** Gdx.app */
    public static Application a;
    /** Gdx.input */
    public static Input d;
    /** Gdx.gl */
    public static GL20 g;
}
