// Stand-in: the shrunk name of libGDX's OrthographicCamera.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ae;

public class i extends OrthographicCamera {
    /** combined: the same matrix object, so it follows update() */
    public final Matrix4 f = combined;

    public i(float viewportWidth, float viewportHeight) {
        super(viewportWidth, viewportHeight);
    }

    /** unproject: turns the screen point in touch into world coordinates, in place */
    public void a(ae touch) {
        unproject(touch);
        touch.a(touch.x, touch.y, touch.z);
    }
}
