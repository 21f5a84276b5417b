/*
 * Plays WatchOut end to end on the headless setup. A tap starts play, jumpRound makes the big
 * player clear the small one for a point, and loseRound renders until a collision ends the game.
 * The assertions read the world's labels, players and game-over panel, the stored preferences, and
 * the calls and sounds that the recording leaderboard, ads and audio collect.
 */
package it.objectmethod.watch.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

import org.junit.Test;

import java.util.Arrays;

import it.objectmethod.game.Constants;

/**
 * A play from the title to game over and back, as a player sees it.
 */
public class WatchOutTest extends HeadlessGame {

	/**
	 * No taps are made, so the players meet unaided; there is no frame limit, so a game that never
	 * ends would hang the test.
	 */
	private void loseRound() {
		while (!world.isGameOver()) game.render();
	}

	@Test
	public void startShowsTitleAndWaitingPlayers() {
		play(1);
		assertTrue(world.isReady());
		assertTrue(world.title.isVisible());
		assertEquals("0", world.lblScore.getText().toString());
		assertEquals(new Color(.78f, .09f, .85f, 1), world.currentColor());
		for (Blu player : Arrays.asList(world.blu, world.red)) {
			// In the ready state each player waits wholly off screen, either left of 0 or right of
			// the game width.
			assertTrue(player.getX() + player.getWidth() < 0 || player.getX() > Constants.gameWidth);
		}
		// Only create's calls are expected so far: the banner shown and the sign-in.
		assertEquals(Arrays.asList("showAds true", "login"), calls);
	}

	@Test
	public void tapStartsPlayersWalkingInFromOppositeEdges() {
		tap(100, 100);
		assertTrue(world.isRunning());
		assertFalse(world.title.isVisible());
		// One player is small and one big, and they walk in opposite directions.
		assertNotEquals(world.blu.isSmall(), world.red.isSmall());
		assertEquals(-world.blu.getXDirection(), world.red.getXDirection());
		Blu fromLeft = world.blu.getXDirection() == 1 ? world.blu : world.red;
		Blu fromRight = fromLeft == world.blu ? world.red : world.blu;
		float left = fromLeft.getX(), right = fromRight.getX();
		play(0.3f);
		assertTrue(left < 0 && fromLeft.getX() > left);
		assertTrue(right > Constants.gameWidth && fromRight.getX() < right);
	}

	@Test
	public void tapOnAHalfJumpsThePlayerFromThatSide() {
		tap(100, 100);
		play(0.1f);
		Blu fromRight = world.blu.getXDirection() == -1 ? world.blu : world.red;
		Blu fromLeft = fromRight == world.blu ? world.red : world.blu;
		// The tap at x 500 jumps the player coming from the right and plays one jump sound. The
		// later tap at x 100 leaves the left player standing and plays nothing.
		tap(500, 600);
		assertTrue(fromRight.isJumping());
		assertEquals(Arrays.asList("jump"), sounds);
		tap(100, 600);
		assertFalse(fromLeft.isJumping());
		assertEquals(1, sounds.size());
	}

	@Test
	public void crossingTheMiddleScoresAndLeavingStartsANewRound() {
		tap(100, 100);
		jumpRound();
		assertEquals(1, world.getScore());
		assertEquals("1", world.lblScore.getText().toString());
		assertTrue(world.isRunning());
		assertNotEquals(world.blu.isSmall(), world.red.isSmall());
		for (Blu player : Arrays.asList(world.blu, world.red)) {
			// After a round both players are off screen again, each facing inward: one left of 0
			// walks right (+1), one past the right edge walks left (-1).
			assertEquals(player.getX() < 0 ? 1 : -1, player.getXDirection());
			assertTrue(player.getX() + player.getWidth() < 0 || player.getX() > Constants.gameWidth);
		}
	}

	@Test
	public void collisionKillsTheSmallPlayerAndARecordIsKept() {
		tap(100, 100);
		jumpRound();
		Blu small = world.blu.isSmall() ? world.blu : world.red;
		Blu big = small == world.blu ? world.red : world.blu;
		while (small.isAlive()) game.render();
		float diedAt = small.getX();
		loseRound();
		assertFalse(small.isAlive());
		assertTrue(big.isAlive());
		assertTrue(world.panelGameOver.isVisible());
		assertSame(world.panelGameOver, Gdx.input.getInputProcessor());
		play(3.5f);
		// After 3.5 seconds the panel has settled at y 300, within 0.1.
		assertEquals(300, world.panelGameOver.getY(), 0.1f);
		assertEquals(diedAt, small.getX(), 0);
		assertTrue(panelLabel("HIGHSCORE !").isVisible());
		// A first game worth 1 point stores best 1 and total 1, sets the high score to 1 and
		// submits it.
		assertEquals(1, game.getPrefsInteger("best").intValue());
		assertEquals(1, game.getPrefsInteger("total").intValue());
		assertEquals(1, game.getHighScore());
		assertTrue(calls.contains("submitScore 1"));
	}

	@Test
	public void noPointIsScoredAfterGameOver() {
		tap(100, 100);
		loseRound();
		Blu survivor = world.blu.isAlive() ? world.blu : world.red;
		play(2);
		// The survivor keeps walking for 2 seconds and may cross the middle, yet the score stays
		// 0.
		assertTrue(survivor.getX() < 0 || survivor.getX() > Constants.gameWidth / 2);
		assertEquals(0, world.getScore());
		assertEquals("0", world.lblScore.getText().toString());
	}

	@Test
	public void panelButtonsPlayAgainAndShowTheLeaderboard() {
		tap(100, 100);
		loseRound();
		play(3.5f);
		calls.clear();
		tap(world.panelGameOver.gameCenterBtn);
		// The leaderboard button adds only its own call once the list is cleared.
		assertEquals(Arrays.asList("showLeaderBoard"), calls);
		tap(world.panelGameOver.playBtn);
		assertTrue(world.isReady());
		assertTrue(world.title.isVisible());
		assertFalse(world.panelGameOver.isVisible());
		assertEquals(Arrays.asList("showLeaderBoard", "showAds true"), calls);

		tap(100, 100);
		loseRound();
		// On the second replay an interstitial is shown as well. The recording ads dismiss it at
		// once through the callback, so the next tap starts play.
		tap(world.panelGameOver.playBtn);
		assertEquals(Arrays.asList("showLeaderBoard", "showAds true", "showAds true", "showInterstitial"), calls);
		tap(100, 100);
		assertTrue(world.isRunning());
	}

	@Test
	public void playAgainShowsScoreZero() {
		tap(100, 100);
		jumpRound();
		loseRound();
		tap(world.panelGameOver.playBtn);
		// Play again resets the score label shown, not only the stored score.
		assertEquals("0", world.lblScore.getText().toString());
	}

	@Test
	public void levelRisesEveryTwentyPoints() {
		Color level1 = new Color(world.currentColor());
		tap(100, 100);
		// After 19 points the level-1 colour and an empty level label remain. The 20th point
		// changes the colour and shows "Level 2" on the score's stage.
		for (int round = 0; round < 19; round++) jumpRound();
		assertEquals(level1, world.currentColor());
		assertEquals("", world.lblLevel.getText().toString());
		jumpRound();
		assertEquals(20, world.getScore());
		assertNotEquals(level1, world.currentColor());
		assertSame(world.lblScore.getStage(), world.lblLevel.getStage());
		assertTrue(world.lblLevel.isVisible());
		assertEquals("Level 2", world.lblLevel.getText().toString());
		// The label's centre must lie within half a unit of the game's middle in both axes.
		assertEquals(Constants.gameWidth / 2f, world.lblLevel.getX() + world.lblLevel.getWidth() / 2, 0.5f);
		assertEquals(Constants.gameHeight / 2f, world.lblLevel.getY() + world.lblLevel.getHeight() / 2, 0.5f);
	}

}
