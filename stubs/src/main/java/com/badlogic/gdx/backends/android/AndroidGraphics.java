// Stand-in for the Android backend's graphics: sized by the content view, timed by the main
// looper's clock, drawing nothing (gdx-backend-headless's mock does the rest).
package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

final class AndroidGraphics extends MockGraphics {
    private final View view;
    private long lastFrame = -1;
    private float delta;
    private long frames;

    AndroidGraphics(View view) {
        this.view = view;
    }

    /** Starts a frame: measures the time since the last one. */
    void frame() {
        long now = SystemClock.uptimeMillis();
        delta = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        frames++;
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public long getFrameId() {
        return frames;
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public int getBackBufferWidth() {
        return view.getWidth();
    }

    @Override
    public int getBackBufferHeight() {
        return view.getHeight();
    }
}
