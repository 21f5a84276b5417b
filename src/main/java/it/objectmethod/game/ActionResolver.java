/*
 * Declares the sign-in, score, achievement and leaderboard calls that a platform layer implements
 * for the game.
 */
package it.objectmethod.game;

public interface ActionResolver {

	public boolean getSignedInGPGS();
	public void loginGPGS();
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS();
	public void getAchievementsGPGS();

}
