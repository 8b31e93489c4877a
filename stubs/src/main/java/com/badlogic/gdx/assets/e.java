// Stand-in: the shrunk name of libGDX's AssetManager. Textures load as graphics.o and atlases as
// g2d.j, the classes the game casts them to.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.o;

public class e extends AssetManager {
    public e() {
        setLoader(Texture.class, new TextureLoader(getFileHandleResolver()) {
            private TextureData data;

            @Override
            public void loadAsync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
                data = TextureData.Factory.loadFromFile(file, false);
                if (!data.isPrepared()) data.prepare();
            }

            @Override
            public Texture loadSync(AssetManager manager, String fileName, FileHandle file, TextureParameter parameter) {
                return new o(data);
            }
        });
        setLoader(TextureAtlas.class, new TextureAtlasLoader(getFileHandleResolver()) {
            @Override
            public TextureAtlas load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
                return new j(super.load(manager, fileName, file, parameter));
            }
        });
    }

    /** get */
    public <T> T a(String fileName) {
        return get(fileName);
    }
}
