/*
 * Runs on the headless game that HeadlessGame builds, checking the game-over panel's high-score
 * label and how WatchOut stores a high score and passes it to the leaderboard.
 */
package it.objectmethod.watch.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/**
 * The rules the play rests on: the high-score banner, and the game's high-score helpers.
 */
public class GameRulesTest extends HeadlessGame {

	@Test
	public void bannerShowsOnlyForAScoreAboveTheShownBest() {
		// The label shows only when score is above best, and either setter re-checks it: 6 over 5
		// shows it, 5 equal to 5 hides it, and lowering best to 4 shows it again.
		GameOverPanel panel = world.panelGameOver;
		panel.setBest(5);
		assertFalse(panelLabel("HIGHSCORE !").isVisible());
		panel.setScore(6);
		assertTrue(panelLabel("HIGHSCORE !").isVisible());
		panel.setScore(5);
		assertFalse(panelLabel("HIGHSCORE !").isVisible());
		panel.setBest(4);
		assertTrue(panelLabel("HIGHSCORE !").isVisible());
		panel.setBest(5);
		assertFalse(panelLabel("HIGHSCORE !").isVisible());
	}

	@Test
	public void highScoreIsStoredAndSubmittedOnlyWithALeaderboard() {
		assertEquals(0, game.getHighScore());
		game.setHighScore(7);
		assertEquals(7, game.getHighScore());
		// The banner and login calls come from create; setHighScore adds only the submit.
		assertEquals(Arrays.asList("showAds true", "login", "submitScore 7"), calls);
		// Without a leaderboard the score is still stored, but neither setHighScore nor
		// ShowLeaderBoard records a call.
		game.setGameCenterRef(null);
		game.setHighScore(3);
		assertEquals(3, game.getHighScore());
		assertEquals(3, calls.size());
		game.ShowLeaderBoard();
		assertEquals(3, calls.size());
	}

}
