// Stand-in: the shrunk name of libGDX's InputAdapter; each shrunk handler is what the real one
// hands on to.
package com.badlogic.gdx;

public class q extends InputAdapter {
    /** keyDown */
    public boolean a(int keycode) {
        return false;
    }

    /** touchDragged */
    public boolean a(int x, int y, int pointer) {
        return false;
    }

    /** touchDown */
    public boolean a(int x, int y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public boolean b(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return a(keycode);
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return a(x, y, pointer);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return a(x, y, pointer, button);
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return b(x, y, pointer, button);
    }
}
