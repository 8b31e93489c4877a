// Stand-in: the shrunk name of libGDX's TextureAtlas; regions come back as g2d.q.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

public class j extends TextureAtlas {
    /** takes over the pages and regions of a loaded atlas */
    public j(TextureAtlas loaded) {
        getTextures().addAll(loaded.getTextures());
        getRegions().addAll(loaded.getRegions());
    }

    /** findRegion */
    public q a(String name) {
        return new q(findRegion(name));
    }

    /** findRegion by index */
    public q a(String name, int index) {
        return new q(findRegion(name, index));
    }

    /** findRegions */
    public a_2 b(String name) {
        Array<AtlasRegion> found = findRegions(name);
        a_2<q> regions = new a_2<q>(found.size);
        for (AtlasRegion region : found) {
            regions.a(new q(region));
        }
        return regions;
    }
}
