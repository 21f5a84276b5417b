package it.objectmethod.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 *
 * Support class to have a name in a textureRegion
 *
 */
public class OMTextureRegion extends TextureRegion {

    private TextureRegion tr;
    private String name;

    /**
     * Stores the given region and its name as a pair.
     */
    public OMTextureRegion(TextureRegion tr, String name) {
        super(tr);
        this.tr = tr;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
