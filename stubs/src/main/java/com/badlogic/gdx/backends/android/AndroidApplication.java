// Stand-in for libGDX's Android backend and the phone it drives. A renderer and a device are not
// rebuilt: there is no GL surface and no sound card. The activity loads gdx's natives, fills Gdx
// with a no-op GL20, a graphics sized by its content view, an input fed by that view's touches and
// the activity's keys, files read from the APK assets and getFilesDir(), and an audio that keeps
// its playing state; then it runs the listener's create, resize and, every 1/60 s on the main
// looper, render.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class AndroidApplication extends Activity implements Application {
    /**
     * 1000 / 60 is integer division, so frames come 16 ms apart, and render runs on the main
     * thread rather than on a separate GL thread as in the Android backend.
     */
    private static final long FRAME_MILLIS = 1000 / 60;

    private final Handler looper = new Handler(Looper.getMainLooper());
    private final Array<LifecycleListener> lifecycleListeners = new Array<LifecycleListener>();
    private ApplicationListener listener;
    private GameView view;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private AndroidFiles files;
    private AndroidAudio audio;
    private ApplicationLogger logger;
    private int logLevel = LOG_INFO;
    private boolean firstResume = true;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            graphics.frame();
            listener.render();
            looper.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** The content view: its touches go to the input, its size is the graphics' size. */
    final class GameView extends View {
        GameView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return input.touch(event);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            listener.resize(width, height);
        }
    }

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        GdxNativesLoader.load();
        this.listener = listener;
        view = new GameView(this);
        setContentView(view);
        graphics = new AndroidGraphics(view);
        input = new AndroidInput();
        files = new AndroidFiles(getAssets(), getFilesDir().getAbsolutePath());
        audio = new AndroidAudio();
        GL20 gl = NoOpGL20.create();
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.gl30 = null;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.audio = audio;
        listener.create();
        listener.resize(graphics.getWidth(), graphics.getHeight());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        if (firstResume) {
            firstResume = false;
        } else {
            for (LifecycleListener lifecycle : lifecycleListeners) lifecycle.resume();
            listener.resume();
        }
        looper.removeCallbacks(frame);
        looper.post(frame);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener == null) return;
        looper.removeCallbacks(frame);
        for (LifecycleListener lifecycle : lifecycleListeners) lifecycle.pause();
        listener.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener == null) return;
        looper.removeCallbacks(frame);
        for (LifecycleListener lifecycle : lifecycleListeners) lifecycle.dispose();
        listener.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return input.key(keyCode, true) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return input.key(keyCode, false) || super.onKeyUp(keyCode, event);
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    @Override
    public Net getNet() {
        // Null, where the Android backend returns a working Net.
        return null;
    }

    @Override
    public void log(String tag, String message) {
        // Messages go straight to Log and the logger set below is never used, unlike the Android
        // backend, which passes them to the application logger.
        if (logLevel >= LOG_INFO) Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger logger) {
        this.logger = logger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return logger;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        // Always 0, where the Android backend reports the allocated native heap.
        return 0;
    }

    @Override
    public Preferences getPreferences(String name) {
        // Null for every name, where the Android backend returns preferences stored on the device.
        return null;
    }

    @Override
    public Clipboard getClipboard() {
        return null;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        // Posted to the main looper, so it may run between frames, where the Android backend runs
        // it on the render thread before the next render.
        looper.post(runnable);
    }

    @Override
    public void exit() {
        looper.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycle) {
        lifecycleListeners.add(lifecycle);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycle) {
        lifecycleListeners.removeValue(lifecycle, true);
    }
}
