/*
 * Loads level rows, one string per line, for lookup by index. It first reads a fixed local file;
 * if that file is absent, it falls back to the bundled data/level.properties. Any other read error
 * leaves rows empty.
 */
package it.objectmethod.game.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Level {
    /**
     * Starts as an empty array so getRowInfo still works when loading fails.
     */
    String[] rows = new String[0];

    public Level () {

        try (BufferedReader br = new BufferedReader(new FileReader("c:/tmp/level.properties"))) {
            List<String> l = new ArrayList<String>();

            String line = null;
            while ((line = br.readLine()) != null) {
                l.add(line);
            }
            // The empty array is too small, so toArray allocates a new one sized to the list.
            rows = l.toArray(rows);

        } catch (FileNotFoundException e){
            // Fall back to the bundled level file
            AssetManager manager = new AssetManager();
            FileHandle skinFile = Gdx.files.internal("data/level.properties");
            // Splitting on LF or CRLF gives the same rows for either line ending; split drops
            // trailing empty strings, so a final line break adds no row.
            rows = skinFile.readString().split("\\r?\\n");
            manager.dispose();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     *
     * @param numrow
     * @return the row at the given index, or "0000" when out of range
     *
     */
    public String getRowInfo (int numrow) {
       // With 3 rows, getRowInfo(3) returns "0000"; a negative index is not caught and throws.
       return numrow < rows.length ? rows[numrow] : "0000";
    }
}
