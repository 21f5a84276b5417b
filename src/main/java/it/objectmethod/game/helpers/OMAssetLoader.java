/*
 * Static asset holder. load builds the UI skin and three sounds once, using a null cache as the
 * not-loaded flag; getTextureRegion loads full-texture regions by name into that cache on demand.
 * dispose frees the sounds, every cached texture and the skin, then nulls the cache so a later
 * load runs again. load must run before getTextureRegion or dispose, since both dereference the
 * cache.
 */
package it.objectmethod.game.helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.HashMap;

public class OMAssetLoader {

	public static Texture texture;
	public static TextureRegion nuvola, splash;
	public static Texture coinFrames, base, doorFrames, cornice, logoTexture, splashTexture;
	public static TextureRegion logo;
	public static TextureRegion itemsBar;
	public static BitmapFont font, shadow;
	public static Sound sndBounce, sndGameOver, sndTap, getCoin, click, shopSnd, startSnd;
	public static Music music;

	public static TextButton.TextButtonStyle bluBtnStyle;
	public static Skin uiSkin;
	/**
	 * Maps a name to a region covering its whole texture; a null map means the assets are not
	 * loaded.
	 */
	private static HashMap<String, TextureRegion> cache;

	public static Animation coinAnim, doorAnim;
	public static Level level;

	public static void load() {



		// Repeated calls do nothing until dispose resets the cache to null.
		if(cache == null) {
			cache = new HashMap<String, TextureRegion>();
			uiSkin = new Skin(Gdx.files.internal("data/uiskin.json"));

			// Load sounds
			sndBounce = Gdx.audio.newSound(Gdx.files.internal("data/jump.mp3"));
			sndGameOver = Gdx.audio.newSound(Gdx.files.internal("data/gameover.mp3"));
			sndTap = Gdx.audio.newSound(Gdx.files.internal("data/tap.mp3"));
		}

	}

	public static void dispose() {
		sndGameOver.dispose();
		sndBounce.dispose();
		sndTap.dispose();
		for (TextureRegion region : cache.values())
			region.getTexture().dispose();
		uiSkin.dispose();

		cache.clear();
		// Nulling the cache, rather than only clearing it, lets the next load rebuild the skin and
		// sounds.
		cache = null;
	}

	public static Texture loadTexture(String file) {

		// Each call creates a new Texture that the caller owns; dispose frees only textures
		// reached through getTextureRegion.
		return new Texture(Gdx.files.internal(file));

	}

	public static TextureRegion getTextureRegion(String name) {
        TextureRegion ret = cache.get(name);
        if(ret == null) {
            // For example, the name "coin" loads data/coin.png, and the region spans the full
            // texture from (0,0).
            Texture t = loadTexture("data/" + name + ".png");
            ret = new TextureRegion(t, 0, 0, t.getWidth(), t.getHeight());
            cache.put(name, ret);
        }
        return ret;
    }

}
