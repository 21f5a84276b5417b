/*
 * Lists the login, score submission and leaderboard calls that OMGame forwards to once a reference
 * has been set.
 */
package it.objectmethod.game;

public interface GameCenterInterface {
	public void gameCenterLogin();
	public void submitScore(int score);
	public void showLeaderBoard(); 
}
