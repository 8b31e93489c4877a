// Stand-in for the Android backend's audio on a device without a sound card: sounds count their
// plays and music keeps its playing and looping state (gdx-backend-headless's mocks do the rest).
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class AndroidAudio extends MockAudio {
    private final Array<PlayedMusic> musics = new Array<PlayedMusic>();

    @Override
    public Sound newSound(FileHandle file) {
        if (!file.exists()) throw new GdxRuntimeException("Couldn't load sound: " + file);
        return new PlayedSound();
    }

    @Override
    public synchronized Music newMusic(FileHandle file) {
        if (!file.exists()) throw new GdxRuntimeException("Couldn't load music: " + file);
        PlayedMusic music = new PlayedMusic();
        musics.add(music);
        return music;
    }

    /** Whether any music is playing now. */
    public synchronized boolean isMusicPlaying() {
        for (PlayedMusic music : musics) {
            if (music.isPlaying()) return true;
        }
        return false;
    }

    public static final class PlayedSound extends MockSound {
        public int plays;

        @Override
        public long play() {
            // Returns the running play count as the id, where the Android backend returns a sound
            // pool stream id, or -1 when playback fails.
            return ++plays;
        }
    }

    static final class PlayedMusic extends MockMusic {
        private boolean playing;
        private boolean looping;

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        @Override
        public boolean isLooping() {
            return looping;
        }
    }
}
