/*
 * Stand-in for the platform's games leaderboard and its sign-in, which are not rebuilt here. It logs
 * the sign-in, keeps the scores submitted to it and logs them, best first, when the leaderboard is
 * asked for.
 */
package it.objectmethod.game;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubGameCenter implements GameCenterInterface {

	private static final String TAG = "GameCenter";
	private final List<Integer> scores = new ArrayList<Integer>();

	@Override
	public void gameCenterLogin() {
		Gdx.app.log(TAG, "signed in");
	}

	@Override
	public void submitScore(int score) {
		scores.add(score);
		Gdx.app.log(TAG, "score submitted: " + score);
	}

	@Override
	public void showLeaderBoard() {
		List<Integer> best = new ArrayList<Integer>(scores);
		Collections.sort(best, Collections.reverseOrder());
		Gdx.app.log(TAG, "leaderboard: " + best);
	}

}
