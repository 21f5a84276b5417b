/*
 * Runs a two-player crossing game: each round one character enters from the left edge and the
 * other from the right, and a coin flip picks which of them is small. The score goes up when a
 * character passes the screen's middle, and a new round begins once a character leaves the far
 * side. If the two touch, the small one dies and the game ends. The score sets the level, which
 * picks a tint, and game over stores the best and total scores in preferences before showing the
 * results panel.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import it.objectmethod.game.AdvertiseInterface;
import it.objectmethod.game.Constants;
import it.objectmethod.game.OMGame;
import it.objectmethod.game.OMGameWorld;
import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.game.ui.AnimatedActor;
import it.objectmethod.game.ui.OMLabel;
import it.objectmethod.game.ui.OMProgressBar;
import it.objectmethod.game.ui.OMProgressBarListener;

public class GameWorld extends OMGameWorld implements OMProgressBarListener {

	public int GROUND_Y = 500;
	public Blu blu;
	public Red red;
	
	/**
	 * Both are loaded from preferences in the constructor; gameOver raises and saves bestScore
	 * only when a score beats it.
	 */
	int bestScore = 0;
	int totalScore = 0;
	
	private int level = 1;
	
	OMLabel lblLevel;
	OMLabel lblScore;
	
	GameOverPanel panelGameOver;
	
	boolean shouldScroll = false;
	
	AnimatedActor snow;
	
	private Color[] colors;

	/**
	 * Holds the processor that was active when gameOver handed input to the results panel, so that
	 * ready can give it back.
	 */
	InputProcessor inputProcessor; 

	Image title;

	public OMGame game;
	
	OMProgressBar progressBar;
	
	/**
	 * Counts calls to ready, including the constructor's, so that every third one can show an
	 * interstitial.
	 */
	private int gameCounter;
	
	public GameWorld(OMGame game) {
		this.game = game;

		colors = new Color[] {
				new Color(.78f, .09f, .85f, 1), 
				new Color(.78f, .69f, .85f, 1),
				new Color(.09f, .85f, .76f, 1),
				new Color(.62f, .95f, .74f, 1), 
				new Color(.78f, .09f, .05f, 1),
				new Color(.8f, .49f, .45f, 1),
				new Color(.49f, .45f, .8f, 1)
		};

		
		blu = new Blu(this);
		red = new Red(this);

		lblLevel = new OMLabel("");
		lblLevel.centerX();
		lblLevel.centerY();

		lblScore = new OMLabel("0");
		lblScore.setY(Constants.gameHeight - 90);
		lblScore.centerX();
		
		bestScore = game.getPrefsInteger("best");
		totalScore = game.getPrefsInteger("total");
		
		panelGameOver = new GameOverPanel(this);
		panelGameOver.setVisible(false);
		
		title = new Image(OMAssetLoader.getTextureRegion("title"));
		// Centred, then raised the banner height plus 50 above the screen's centre.
		title.setPosition((Constants.gameWidth - title.getWidth()) / 2, (Constants.gameHeight - title.getHeight()) / 2 + Constants.BANNER_HEIGHT + 50);

		ready();
	}
	
	/* Updaters */
	
	@Override
	protected void updateGameOver(float delta) {
		// A surviving player keeps moving after game over, and the isGameOver checks in
		// updatePlayer stop it from scoring or starting rounds. The dead one is skipped so that
		// gameOver is not entered again.
		if (blu.isAlive()) updatePlayer(blu, delta);
		if (red.isAlive()) updatePlayer(red, delta);
	}
			
	@Override
	protected void updateReady(float delta) {
		
	}

	@Override
	protected void updateRunning(float delta) {
		// Players move before the collision test, and a player found dead inside updatePlayer
		// triggers gameOver, so a death caused below takes effect on the next update.
		updatePlayer(blu, delta);
		updatePlayer(red, delta);
		
		// On contact the small player dies and toBack is called on the other; if blu is not small,
		// red is the one that dies.
		if (blu.getBoundingCircle().overlaps(red.getBoundingCircle())) {
			if (blu.isSmall()) {
				blu.die();
				red.toBack();
			} else {
				red.die();
				blu.toBack();
			}
		}
	}

	private void updatePlayer(Blu player, float delta) {
		if (player.isAlive()) {
			player.update(delta);
			// A right-mover scores after passing half the width and ends the round when its centre
			// leaves the right edge. A left-mover scores when its centre passes the middle and
			// ends the round once x drops below -100, matching the off-screen starts in newRound.
			// roundCounted allows one point per round even though both players are checked.
			if (player.getXDirection() == player.RIGHT) {
				if (player.getX() > Constants.gameWidth/2 && !roundCounted && !isGameOver()) addScore(1);
				if (player.getCenterX() > Constants.gameWidth && !isGameOver()) {
					newRound();
				}
			} else {
				if (player.getCenterX() < Constants.gameWidth/2 && !roundCounted && !isGameOver()) addScore(1);
				if (player.getX() < -100 && !isGameOver()) {
					newRound();
				}				
			}
		} else {
			gameOver();
		}
	}
	
	@Override
	protected void updateLevelCompleted(float delta) {
		
	}
	
	@Override
	public boolean isReady() {
		return currentState == GameState.READY;
	}
	
	public void ready() {
		if (game.getAdvertiseRef() != null) {
			game.getAdvertiseRef().showAds(true);
		}

		// The constructor's call makes this 1, so interstitials come on the 3rd, 6th, 9th and
		// later multiples of three.
		gameCounter++;
		score = 0;
		level = 1;
		lblScore.setText(String.valueOf(score));
		panelGameOver.setVisible(false);
		currentState = GameState.READY;
		title.setVisible(true);

		
		if (gameCounter % 3 == 0) {
			if (game.getAdvertiseRef() != null) {
				game.getAdvertiseRef().showInterstitial(new AdvertiseInterface.InterstitialCallback() {
					
					@Override
					public void onDismissScreen() {
					}
				});			
			}
		}
		
		OMAssetLoader.sndGameOver.stop();
		// Gives input back to the processor that gameOver saved before the panel took over.
		Gdx.input.setInputProcessor(inputProcessor);
		blu.reset();
		red.reset();
		
		// Leaves the world in READY with the first round already laid out, waiting for start.
		newRound();
	}
	
	@Override
	public void start() {
		currentState = GameState.RUNNING;
		title.setVisible(false);
		blu.walk();
		red.walk();
	}

	@Override
	public void gameOver() {
		currentState = GameState.GAMEOVER;
		OMAssetLoader.sndGameOver.play(1f);
		
		panelGameOver.setY(1500);
		panelGameOver.setScore(score);
		// The panel receives the previous best, because bestScore is only raised afterwards, so a
		// new record shows as a score above the best.
		panelGameOver.setBest(bestScore);
		panelGameOver.setVisible(true);
		if (score > bestScore) {
			bestScore = score;
			game.setPrefsInteger("best", score);
			game.setHighScore(score);
		}
		
		// Re-read from preferences so the running total starts from the stored value; the new
		// score is then added and saved back.
		totalScore = game.getPrefsInteger("total");
		totalScore += score;
		game.setPrefsInteger("total", totalScore);
		panelGameOver.setTotal(totalScore);
		
		// Remembers the active processor before the panel takes input, so ready can restore it.
		inputProcessor = Gdx.input.getInputProcessor();
		Gdx.input.setInputProcessor(panelGameOver);
		
		GameScreen screen = (GameScreen) game.getScreen();
		screen.tweenGroup(panelGameOver, 300);
		
		shouldScroll = false;
	}

	@Override
	public int getScore() {
		return score;
	}
	
	@Override
	public void addScore(int v) {
		super.addScore(v);
		lblScore.setText(String.valueOf(score));
		// Marks the round as scored, so updatePlayer adds nothing more until newRound clears the
		// flag.
		roundCounted = true;
		int newLevel = levelFromScore(score);
		// The label appears only when a level is crossed, e.g. a score going from 19 to 20 gives
		// level 2; it starts fully transparent so the tween can fade it in.
		if (newLevel > level) {
			lblLevel.setText("Level " + newLevel);
			lblLevel.setVisible(true);
			lblLevel.setColor(1, 1, 1, 0);
			GameScreen screen = (GameScreen) game.getScreen();
			screen.tweenLabel(lblLevel);
		}
		level = newLevel;
	}

	public boolean isSnowing() {
		return snow.isVisible();
	}

	private int levelFromScore(int score) {
		// Twenty points per level: scores 0 to 19 give level 1, and 45 gives level 3.
		return score / 20 + 1;
	}
	
	public Color currentColor() {
		// Level n uses colors[n-1]; from level 7, the array length, onward the last colour is
		// reused.
		return (level >= colors.length) ? colors[colors.length - 1] : colors[level -1];
	}
	
	@Override
	public void finished() {
		gameOver();
	}
	
	boolean roundCounted = false;
	
	/**
	 * Clears the scoring flag, then two independent coin flips choose which player starts on which
	 * side and which one is small.
	 */
	private void newRound() {
		roundCounted = false;
		Blu leftPlayer;
		Blu rightPlayer;
		if ((int) (Math.random() * 2) == 0) {
			leftPlayer = red;
			rightPlayer = blu;
		} else {
			leftPlayer = blu;
			rightPlayer = red;
		}
		
		Blu bigPlayer;
		Blu smallPlayer;
 		if ((int) (Math.random() * 2) == 0) {
			bigPlayer = red;
			smallPlayer = blu;

		} else {
			bigPlayer = blu;
			smallPlayer = red;
		}

 		smallPlayer.small();
 		bigPlayer.big();
 		
		// Both start 100 units off-screen: the right one past the right edge, the left one with
		// its right edge at -100.
		rightPlayer.setX(Constants.gameWidth + 100);
		leftPlayer.setX(-100 - leftPlayer.getWidth());
		
		leftPlayer.toRight();
		rightPlayer.toLeft();
	}
	
}
