/*
 * Starts the game in a desktop window, with logging leaderboard and ad objects attached before the
 * application begins running it.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import it.objectmethod.game.Constants;
import it.objectmethod.game.StubAdvertise;
import it.objectmethod.game.StubGameCenter;

/**
 * The game's desktop start.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		WatchOut game = new WatchOut();
		game.setGameCenterRef(new StubGameCenter());
		game.setAdvertiseRef(new StubAdvertise());

		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// With a scale of 2, for example, the window is half the game's size in each direction.
		config.setWindowedMode(Constants.gameWidth / Constants.scale, Constants.gameHeight / Constants.scale);
		config.setTitle(Constants.APP_NAME);
		new Lwjgl3Application(game, config);
	}

}
