// Stand-in: the shrunk name of libGDX's Vector2, as the game reads it (d = x, e = y).
package com.badlogic.gdx.math;

public class ad extends Vector2 {
    public float d;
    public float e;

    public ad(float x, float y) {
        super(x, y);
        d = x;
        e = y;
    }
}
