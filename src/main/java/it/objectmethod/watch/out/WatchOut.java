/*
 * Application entry point: create loads the shared assets, builds a splash logo object and goes
 * straight to the lazily created game screen. dispose releases whichever resources exist, then the
 * shared assets.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import it.objectmethod.game.Constants;
import it.objectmethod.game.OMGame;
import it.objectmethod.game.OMGameScreen;
import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.game.screens.SplashLogo;

public class WatchOut extends OMGame {
    SplashLogo splash;
	private SpriteBatch batch;
	private Texture texture;

	private GameScreen gameScreen;

	@Override
	public void create() {

		OMAssetLoader.load();

		// Guarded so a repeated create keeps the existing splash rather than building another.
		if (splash == null)
			splash = new SplashLogo(this);

		setScreen(getGameScreen());

	}

	@Override
	public void dispose() {
		if (batch != null)
			batch.dispose();
		if(texture != null)
			texture.dispose();
		if (gameScreen != null)
			gameScreen.dispose();
		if (splash != null)
			splash.dispose();

		OMAssetLoader.dispose();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
	}

	@Override
	public String getAppName() {
		return Constants.APP_NAME;
	}

	@Override
	public OMGameScreen getGameScreen() {
		// Built on the first request and reused afterwards, so create and any later caller share
		// one screen.
		if (gameScreen == null) {
			gameScreen = new GameScreen(this);
		}
		return gameScreen;
	}

}
