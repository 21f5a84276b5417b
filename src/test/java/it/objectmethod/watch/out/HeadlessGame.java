package it.objectmethod.watch.out;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import it.objectmethod.game.AdvertiseInterface;
import it.objectmethod.game.Constants;
import it.objectmethod.game.GameCenterInterface;

/**
 * Runs WatchOut as the desktop start builds it, on libGDX's headless backend: a GL20 stand-in that
 * reports every shader compiled, a window of the game's own size at 60 frames a second, an input
 * that keeps its processor, and sounds that record being played. The leaderboard and ads record
 * the calls they get.
 */
public abstract class HeadlessGame {

	protected WatchOut game;
	protected GameWorld world;
	protected final List<String> calls = new ArrayList<String>();
	protected final List<String> sounds = new ArrayList<String>();

	@Before
	public void startGame() throws Exception {
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.preferencesDirectory = ".prefs/watchout-tests/";
			new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) return name.equals("glGetError") ? 0 : 1;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return null;
				});
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return Constants.gameWidth; }
			@Override public int getHeight() { return Constants.gameHeight; }
			@Override public int getBackBufferWidth() { return getWidth(); }
			@Override public int getBackBufferHeight() { return getHeight(); }
			@Override public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			private InputProcessor processor;
			@Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
			@Override public InputProcessor getInputProcessor() { return processor; }
		};
		Gdx.audio = new MockAudio() {
			@Override public Sound newSound(final FileHandle file) {
				return new MockSound() {
					@Override public long play() { sounds.add(file.nameWithoutExtension()); return 0; }
				};
			}
		};
		Gdx.app.getPreferences(Constants.APP_NAME).clear();
		Gdx.app.getPreferences(Constants.APP_NAME).flush();

		game = new WatchOut();
		game.setGameCenterRef(new GameCenterInterface() {
			@Override public void gameCenterLogin() { calls.add("login"); }
			@Override public void submitScore(int score) { calls.add("submitScore " + score); }
			@Override public void showLeaderBoard() { calls.add("showLeaderBoard"); }
		});
		game.setAdvertiseRef(new AdvertiseInterface() {
			@Override public void showAds(boolean show) { calls.add("showAds " + show); }
			@Override public void showInterstitial(InterstitialCallback callback) { calls.add("showInterstitial"); callback.onDismissScreen(); }
			@Override public void hideInterstitial() { calls.add("hideInterstitial"); }
		});
		game.create();
		Field field = GameScreen.class.getDeclaredField("world");
		field.setAccessible(true);
		world = (GameWorld) field.get(game.getScreen());
	}

	@After
	public void disposeGame() {
		game.dispose();
	}

	/** Renders frames for the given seconds of game time. */
	protected void play(float seconds) {
		for (int frame = 0; frame < seconds * 60; frame++) {
			game.render();
		}
	}

	/** Touches the screen at a point of the game (y up), through the input processor in place. */
	protected void tap(float x, float y) {
		Gdx.input.getInputProcessor().touchDown((int) x, (int) (Constants.gameHeight - y), 0, 0);
	}

	protected Label panelLabel(String text) {
		for (Actor actor : world.panelGameOver.getChildren()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return (Label) actor;
		}
		throw new AssertionError("no label " + text);
	}

	protected void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(centre.x, centre.y);
	}

	/**
	 * Plays one round of a running game: the big player jumps over the small one, by a tap on the
	 * half it came in from, and the round runs until a new one starts.
	 */
	protected void jumpRound() {
		Blu big = world.blu.isSmall() ? world.red : world.blu;
		Blu small = big == world.blu ? world.red : world.blu;
		while (Math.abs(big.getCenterX() - small.getCenterX()) > 210) {
			game.render();
		}
		tap(big.getXDirection() == 1 ? Constants.gameWidth / 4 : Constants.gameWidth * 3 / 4, 600);
		int score = world.getScore();
		while (world.getScore() == score || big.getX() > -big.getWidth() && big.getX() < Constants.gameWidth) {
			game.render();
		}
	}

}
