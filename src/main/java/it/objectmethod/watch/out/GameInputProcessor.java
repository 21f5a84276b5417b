/*
 * Turns touches into game actions using world coordinates from the screen's camera. A touch starts
 * the game when the world is ready. While it is running, the touch makes one of the two players
 * jump, chosen by the screen half touched and blu's direction. At game over or high score it also
 * checks the panel's buttons. Every other input event is left unhandled.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;

import it.objectmethod.game.Constants;

public class GameInputProcessor implements InputProcessor {

	private GameScreen screen;
	private GameWorld world;
	private int centerX = Constants.gameWidth /2;

	public GameInputProcessor(GameScreen gameScreen, GameWorld world) {
		this.screen = gameScreen;
		this.world = world;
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

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		Vector3 touchPoint = new Vector3(screenX, screenY, 0);
		// Converts screen pixels into the camera's world units, which the half-screen test and the
		// button bounds both use.
		screen.camera.unproject(touchPoint);

		if(world.isReady())
			world.start();
		else if(world.isRunning()){

			// No new jump is allowed while either player is still in the air.
			if(!world.blu.isJumping() && !world.red.isJumping()) {
				// On the right half, blu jumps if it faces LEFT, otherwise red does; the left half
				// mirrors this with RIGHT.
				if(touchPoint.x > Constants.gameWidth / 2){ 
					if(world.blu.getXDirection()==world.blu.LEFT){
						world.blu.jump();
					}else{
						world.red.jump();
					}
				}else{
					if(world.blu.getXDirection()==world.blu.RIGHT){
						world.blu.jump();
					}else{
						world.red.jump();
					}
				}
			}
		}

		// This is a separate check rather than an else branch, so it runs after the start and jump
		// handling for the same touch.
		if(world.isGameOver() || world.isHighScore())
		{
			if (isPointInActor(touchPoint.x, touchPoint.y, world.panelGameOver.playBtn)) {
				world.ready();
			} else if (isPointInActor(touchPoint.x, touchPoint.y, world.panelGameOver.gameCenterBtn)) {
				world.game.ShowLeaderBoard();
			}
		}

		// Returns true even when nothing matched, so every touch-down counts as handled.
		return true;
	}

	private boolean isPointInActor(float x, float y, Actor actor) {
		// Strict bounds, so a touch on the edge misses; the panel adds its offset to the buttons'.
		return world.panelGameOver.isPointInActor(x, y, actor);
	}


}
