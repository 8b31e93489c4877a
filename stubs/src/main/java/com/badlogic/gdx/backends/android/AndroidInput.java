// Stand-in for the Android backend's input: the content view's touches and the activity's keys go
// to the processor (gdx-backend-headless's mock answers the rest).
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

final class AndroidInput extends MockInput {
    private InputProcessor processor;
    private boolean catchBack;

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor() {
        return processor;
    }

    @Override
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public boolean isCatchBackKey() {
        return catchBack;
    }

    boolean touch(MotionEvent event) {
        if (processor == null) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            // Every touch is pointer 0 and secondary pointers' down and up events are dropped,
            // unlike the Android backend, which tracks each pointer.
            case MotionEvent.ACTION_DOWN:
                processor.touchDown(x, y, 0, Input.Buttons.LEFT);
                break;
            case MotionEvent.ACTION_MOVE:
                processor.touchDragged(x, y, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, 0, Input.Buttons.LEFT);
                break;
        }
        return true;
    }

    /** Hands the key on; the back key is consumed while it is caught. */
    boolean key(int keyCode, boolean down) {
        if (processor != null) {
            if (down) processor.keyDown(keyCode);
            else processor.keyUp(keyCode);
        }
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack;
    }
}
