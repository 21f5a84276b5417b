/*
 * Builds texture regions from one PNG and a matching text file, where each line gives a name and
 * then x, y, width and height after an equals sign. Regions are returned in file order, and all of
 * them share the one texture loaded here.
 */
package it.objectmethod.game.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/***
 *
 * Reads a spritesheet from a png texture and a text file of
 * "name = x y width height" frame entries
 */

public class SpriteSheetPackerReader {
    public static TextureRegion[] read (String name) {
        //load texture
        Texture t = OMAssetLoader.loadTexture("data/" + name + ".png");
        //Load texture map
        Properties p = new Properties();
        try (InputStream in = Gdx.files.internal("data/" + name + ".txt").read()) {
            p.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String s = Gdx.files.internal("data/" + name + ".txt").readString();

        List<TextureRegion> tmp= new ArrayList<TextureRegion>();

        // Lines are split on LF only; trim then removes a leftover CR. A line without "=" has no
        // index 1 and throws.
        String[] lines = s.split("\n");

        for (String line:lines) {
            String value = line.trim().split("=")[1];

            // Fields must be separated by single spaces. For example, "coin1 = 0 32 16 16" yields
            // x=0, y=32, width=16 and height=16; a doubled space creates an empty field that fails
            // to parse.
            String[] frameInfo = value.trim().split(" ");
            int x=new Integer(frameInfo[0]),
                y=new Integer(frameInfo[1]),
                width=new Integer(frameInfo[2]),
                height=new Integer(frameInfo[3]);

            tmp.add(new TextureRegion(t, x,y,width,height));
        }

        // Passing a zero-length array lets toArray allocate one of the list's exact size.
        return tmp.toArray(new TextureRegion[0]);
    }
}
