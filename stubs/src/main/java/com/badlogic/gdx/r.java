// Stand-in: the shrunk name of libGDX's InputMultiplexer.
package com.badlogic.gdx;

public class r extends InputMultiplexer {
    public r(InputProcessor... processors) {
        super(processors);
    }
}
