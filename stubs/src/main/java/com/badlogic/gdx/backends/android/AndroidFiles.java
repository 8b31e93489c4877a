// Stand-in for the Android backend's files: internal files are the APK assets read through the
// activity's AssetManager, local files live in getFilesDir().
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class AndroidFiles implements Files {
    private final AssetManager assets;
    private final String localPath;

    AndroidFiles(AssetManager assets, String localPath) {
        this.assets = assets;
        this.localPath = localPath;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        return new AssetFileHandle(assets, new File(path), type);
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        // The local files directory stands in for external storage, which is always reported
        // unavailable, unlike the Android backend, which reports the device's external storage.
        return localPath;
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return false;
    }

    @Override
    public String getLocalStoragePath() {
        return localPath;
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }

    /** A file handle whose internal files come from the APK assets. */
    static final class AssetFileHandle extends FileHandle {
        private final AssetManager assets;

        AssetFileHandle(AssetManager assets, File file, FileType type) {
            super(file, type);
            this.assets = assets;
        }

        @Override
        public File file() {
            if (type == FileType.Local) return new File(Gdx.files.getLocalStoragePath(), file.getPath());
            return super.file();
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFileHandle(assets, file.getPath().isEmpty() ? new File(name) : new File(file, name), type);
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetFileHandle(assets, parent == null ? new File("") : parent, type);
        }

        @Override
        public InputStream read() {
            if (type != FileType.Internal) return super.read();
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + file + " (Internal)", e);
            }
        }

        @Override
        public boolean exists() {
            if (type != FileType.Internal) return super.exists();
            try {
                assets.open(path()).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
