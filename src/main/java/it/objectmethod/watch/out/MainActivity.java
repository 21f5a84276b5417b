/*
 * On Android, builds the game with the same logging leaderboard and ads as the desktop start, and
 * hands it to the libGDX backend with default settings.
 */
package it.objectmethod.watch.out;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import it.objectmethod.game.StubAdvertise;
import it.objectmethod.game.StubGameCenter;

/**
 * The game's Android start.
 */
public class MainActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WatchOut game = new WatchOut();
		game.setGameCenterRef(new StubGameCenter());
		game.setAdvertiseRef(new StubAdvertise());
		// Both references are set before initialize passes the game to the backend.
		initialize(game, new AndroidApplicationConfiguration());
	}

}
