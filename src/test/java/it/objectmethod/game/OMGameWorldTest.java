/*
 * Drives OMGameWorld through its states with the four update hooks overridden to record their
 * names. This shows which hook update dispatches to, without any game logic running.
 */
package it.objectmethod.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OMGameWorldTest {

	private final List<String> updates = new ArrayList<String>();

	private final OMGameWorld world = new OMGameWorld() {
		@Override protected void updateReady(float runTime) { updates.add("ready"); }
		@Override protected void updateRunning(float runTime) { updates.add("running"); }
		@Override protected void updateGameOver(float runTime) { updates.add("gameOver"); }
		@Override protected void updateLevelCompleted(float runTime) { updates.add("levelCompleted"); }
	};

	@Test
	public void updateRunsTheHookOfTheCurrentState() {
		// Before start the world is ready, so this first update runs the ready hook.
		world.update(1);
		world.start();
		world.update(1);
		world.gameOver();
		world.update(1);
		world.completeLevel();
		world.update(1);
		// The field is set directly, and the expected list has no fifth entry, so update in
		// HIGHSCORE calls none of the hooks.
		world.currentState = OMGameWorld.GameState.HIGHSCORE;
		world.update(1);
		assertTrue(world.isHighScore());
		assertEquals(List.of("ready", "running", "gameOver", "levelCompleted"), updates);
	}

	@Test
	public void onlyRestartResetsTheScore() {
		world.start();
		world.addScore(3);
		world.gameOver();
		// The score of 3 survives both gameOver and completeLevel; only restart brings it back to
		// 0 and the world to ready.
		world.completeLevel();
		assertEquals(3, world.getScore());
		world.restart();
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
	}

}
