/*
 * Shows the game-over panel: a title, a high-score notice, best, score and hidden total-floor
 * labels, and leaderboard and play image buttons. The numbers live only as label text. setBest and
 * setScore write it and then call checkHighScore, which parses it back to decide whether the
 * high-score notice shows. The panel also handles touches itself, mapping them through the game
 * screen's camera onto its buttons.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import it.objectmethod.game.Constants;
import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.game.ui.OMLabel;
import it.objectmethod.game.ui.OMPanel;

public class GameOverPanel extends OMPanel implements InputProcessor {
	private final float MARGIN1 = 15;
	private final float MARGIN2 = 0;
	private OMLabel lblGameOver;
	private OMLabel lblHighScore;
	private OMLabel lblBest;
	private OMLabel lblBestValue;
	private OMLabel lblScore;
	private OMLabel lblScoreValue;
	private OMLabel lblTotalFloor;
	private OMLabel lblTotalFloorValue;

	public Image gameCenterBtn;
	public Image playBtn;
	public Image playerBtn;
	private GameWorld world;

	public GameOverPanel(GameWorld world) {
		this.world = world;

		lblGameOver = new OMLabel("GAME OVER", "gameover");
		addActor(lblGameOver, 0);	
		// Centers the title horizontally, 50 units above the screen's vertical middle.
		lblGameOver.setPosition((Constants.gameWidth - lblGameOver.getWidth()) / 2, Constants.gameHeight/2 + 50);

		lblHighScore = new OMLabel("HIGHSCORE !");
		lblHighScore.centerX();
		addActor(lblHighScore, MARGIN1);

		lblBest = new OMLabel("BEST", "best");
		addActor(lblBest, MARGIN1);		
		lblBest.centerX();
		lblBestValue = new OMLabel("0");
		addActor(lblBestValue, MARGIN2);
		lblBestValue.centerX();

		lblScore = new OMLabel("SCORE", "best");
		addActor(lblScore, MARGIN1);
		lblScore.centerX();
		lblScoreValue = new OMLabel("0");
		addActor(lblScoreValue, MARGIN2);
		lblScoreValue.centerX();

		lblTotalFloor = new OMLabel("TOTAL FLOORS", "best");
		addActor(lblTotalFloor, MARGIN1);
		lblTotalFloor.centerX();
		lblTotalFloorValue = new OMLabel("0");
		addActor(lblTotalFloorValue, MARGIN2);
		lblTotalFloorValue.centerX();

		gameCenterBtn = new Image(OMAssetLoader.getTextureRegion("leader_btn"));
		// Button positions are relative to the panel, so -100 places them below the panel's
		// origin.
		gameCenterBtn.setPosition(40, -100);
		addActor(gameCenterBtn);	

		playBtn = new Image(OMAssetLoader.getTextureRegion("play_button"));
		// Right-aligns the play button with a 60-unit gap and puts it on the same y as the
		// leaderboard button.
		playBtn.setPosition(Constants.gameWidth - playBtn.getWidth() - 60,gameCenterBtn.getY());
		addActor(playBtn);

		center();

		// The total-floor labels are hidden here, so text set through setTotal does not show
		// unless they are made visible.
		lblTotalFloor.setVisible(false);
		lblTotalFloorValue.setVisible(false);
	}

	@Override
	protected String getPanelResourceName() {
		return "gameover_panel";
	}

	public void setBest(int bestValue){
		lblBestValue.setText("" + bestValue);
		// Centers the label again because the new text may have a different width.
		lblBestValue.centerX();
		checkHighScore();
	}

	public void setScore(int score){
		lblScoreValue.setText("" + score);
		lblScoreValue.centerX();
		checkHighScore();
	}
	
	/**
	 * Does not call checkHighScore, so the total never affects the high-score notice.
	 */
	public void setTotal(int score){
		lblTotalFloorValue.setText("" + score);
		lblTotalFloorValue.centerX();
	}

	private void checkHighScore(){
		// Parses the label texts, which both start as "0", so the check works before either setter
		// is called.
		int best = new Integer(lblBestValue.getText().toString());
		int score = new Integer(lblScoreValue.getText().toString());

		// Only a strictly higher score shows the notice: with best 12, a score of 12 hides it and
		// a score of 13 shows it.
		lblHighScore.setVisible(score > best);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		Vector3 touchPoint = new Vector3(screenX, screenY, 0);
		// Uses the game screen's camera so the touch lands in the same world units as the buttons.
		world.game.getGameScreen().camera.unproject(touchPoint);

		if (isPointInActor(touchPoint.x, touchPoint.y, playBtn)) {
			world.ready();
		} else if (isPointInActor(touchPoint.x, touchPoint.y, gameCenterBtn)) {
			world.game.ShowLeaderBoard();
		}

		// Returns false even when a button was hit, reporting the touch as not handled.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	// Button coordinates are relative to the panel, so the panel offset is added
	boolean isPointInActor(float x, float y, Actor actor) {
		// For example, a leaderboard button at (40, -100) in a panel at (px, py) covers the area
		// starting at (px+40, py-100).
		float ax = actor.getX() + this.getX();
		float ay = actor.getY() + this.getY();
		return x > ax && x < (ax + actor.getWidth()) && y > ay && y < (ay + actor.getHeight());
	}

}
