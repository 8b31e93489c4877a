// Stand-in for libGDX's Android backend configuration: the one field the game sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useGL20;
}
