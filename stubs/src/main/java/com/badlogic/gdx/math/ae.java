// Stand-in: the shrunk name of libGDX's Vector3, as the game reads it (a = x, b = y, c = z).
package com.badlogic.gdx.math;

public class ae extends Vector3 {
    public float a;
    public float b;
    public float c;

    /** set */
    public ae a(float x, float y, float z) {
        set(x, y, z);
        a = x;
        b = y;
        c = z;
        return this;
    }
}
