/*
 * Runs the game screen: it owns the world, the stage, a sprite batch, the touch handler and a
 * tween manager. The stage's camera is set to the game's size, and the batch shares its
 * projection. Each frame clears to the world's current color, updates the world, acts and draws
 * the stage, draws optional debug circles, then advances the tweens. Touch handling is installed
 * only when the screen is shown. tweenGroup and tweenLabel queue animations on the shared manager.
 */
package it.objectmethod.watch.out;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;

import it.objectmethod.game.Constants;
import it.objectmethod.game.OMGame;
import it.objectmethod.game.OMGameScreen;
import it.objectmethod.game.helpers.GroupAccessor;
import it.objectmethod.game.helpers.OMLabelAccessor;
import it.objectmethod.game.ui.OMLabel;

public class GameScreen extends OMGameScreen implements Screen {

	private GameWorld world;
	private GameStage stage;
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private GameInputProcessor gameInputProcessor;

	private TweenManager manager;

	public GameScreen(OMGame game){
		world = new GameWorld(game);
		stage = new GameStage(world);
		batch = new SpriteBatch();
		// Reuses the stage's camera so that drawing and touch unprojection share one coordinate
		// space.
		camera = (OrthographicCamera) stage.getCamera();
		// The y axis points up from the bottom-left, and the view spans gameWidth by gameHeight
		// world units.
		camera.setToOrtho(false, Constants.gameWidth, Constants.gameHeight);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		gameInputProcessor = new GameInputProcessor(this, world);
		
		setupTween();
	}
	
	@Override
	public void render(float delta) {
		Color c = world.currentColor();
		Gdx.gl.glClearColor(c.r, c.g, c.b, c.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
			// The world updates before the stage acts and draws, so the actors show this frame's
			// state.
			world.update(delta);
			stage.act(delta);
			stage.draw();
		batch.end();
		
		// Debug drawing of the bounding circles
		if (shapeRenderer != null) {
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			
			shapeRenderer.setColor(0, 0, 1, 1);
			shapeRenderer.circle(world.blu.getBoundingCircle().x, world.blu.getBoundingCircle().y, world.blu.getBoundingCircle().radius);
			
			shapeRenderer.setColor(1, 0, 0, 1);
			shapeRenderer.circle(world.red.getBoundingCircle().x, world.red.getBoundingCircle().y, world.red.getBoundingCircle().radius);
			
			shapeRenderer.end();
		}
		
		// Tweens advance after drawing, so their changes show on the next frame.
		manager.update(delta);
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Installing the processor replaces any earlier one, so only GameInputProcessor receives
		// input while this screen is shown.
		Gdx.input.setInputProcessor(gameInputProcessor);
		world.game.getGameCenterRef().gameCenterLogin();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

	private void setupTween() {
		// Accessors are registered for the whole Tween engine by class, not for this manager
		// alone.
		Tween.registerAccessor(Group.class, new GroupAccessor());
		Tween.registerAccessor(OMLabel.class, new OMLabelAccessor());
		manager = new TweenManager();
	}
	
	/**
	 * myobject needs a class with a registered accessor, such as the Group accessor from
	 * setupTween.
	 */
	public void tweenGroup(Object myobject, float y) {

		TweenCallback myCallBack = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
			}
		};

		// Slides to y over 3 s of render delta.
		Tween.to(myobject, GroupAccessor.POSITION_Y, 3).target(y).start(manager);
	}

	public void tweenLabel(OMLabel myobject) {

		// Fades in to alpha 1 over 1 s, then one yoyo back after 0.4 s: 2.4 s in total.
		Tween tw = Tween.to(myobject, OMLabelAccessor.ALPHA, 1).target(1).ease(TweenEquations.easeInOutQuad).repeatYoyo(1, 0.4f);

		tw.start(manager);
	}

}
