/*
 * Draws one texture centred on a fixed game-size view each frame, and the first touch hands over
 * to the game screen. The constructor loads whatever image getImageName returns, which a subclass
 * may override. It also sets up a batch whose projection maps game units rather than device
 * pixels. dispose frees both objects.
 */
package it.objectmethod.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import it.objectmethod.game.Constants;
import it.objectmethod.game.OMGame;
import it.objectmethod.game.helpers.OMAssetLoader;

/**
 * Shows one image centred on the screen; a touch hands over to the game screen.
 */
public class SplashScreen implements Screen {

	protected OMGame game;
	private SpriteBatch batch;
	private Texture texture;

	public SplashScreen(OMGame game) {
		this.game = game;
		// getImageName runs here, before any subclass constructor body, so an override that read
		// its own fields would see them unset.
		texture = OMAssetLoader.loadTexture(getImageName());
		batch = new SpriteBatch();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Constants.gameWidth, Constants.gameHeight);
	}

	/**
	 * Called from the constructor, so it must not depend on subclass state.
	 */
	protected String getImageName() {
		return "data/splash.png";
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// The image's corner sits half the free space in from the edges, and an image larger than
		// the game gets a negative offset and is clipped evenly on both sides.
		batch.draw(texture, (Constants.gameWidth - texture.getWidth()) / 2, (Constants.gameHeight - texture.getHeight()) / 2);
		batch.end();

		// justTouched is true only in the frame a touch begins, so holding a finger down switches
		// screens once.
		if (Gdx.input.justTouched()) {
			game.setScreenWithTransition(game.getGameScreen());
		}
	}

	@Override
	public void show() {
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
	public void hide() {
	}

	@Override
	public void dispose() {
		// The screen created both objects and is their only owner, so it frees them here.
		batch.dispose();
		texture.dispose();
	}

}
