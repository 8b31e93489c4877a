// Stand-in: the shrunk name of libGDX's SpriteBatch.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.o;
import com.badlogic.gdx.math.Matrix4;

public class i extends SpriteBatch {
    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
        setProjectionMatrix(projection);
    }

    /** begin */
    public void a() {
        begin();
    }

    /** end */
    public void b() {
        end();
    }

    /** disableBlending */
    public void c() {
        disableBlending();
    }

    /** enableBlending */
    public void d() {
        enableBlending();
    }

    /** setColor(1, 1, 1, alpha) */
    public void a(float alpha) {
        setColor(1, 1, 1, alpha);
    }

    public void a(q region, float x, float y) {
        draw(region, x, y);
    }

    public void a(q region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    public void a(o texture, float x, float y) {
        draw(texture, x, y);
    }

    /** stretched over the whole 800x480 view, centred on 0,0 */
    public void a(o texture) {
        draw(texture, -400, -240, 800, 480);
    }
}
