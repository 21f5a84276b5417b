/*
 * State machine for a play session. update dispatches to a per-state hook that subclasses
 * implement, while start, completeLevel, gameOver and restart move between states and the
 * is-methods query them. A new world begins in READY with a score of 0, and restart returns to
 * that state.
 */
package it.objectmethod.game;

public abstract class OMGameWorld {

	public enum GameState {
		READY, RUNNING, GAMEOVER , HIGHSCORE, LEVEL_COMPLETED
	}
	
	protected GameState currentState;
	protected int score = 0;

	public OMGameWorld() {
		currentState = GameState.READY;
	}
	
    protected abstract void updateReady(float runTime);
    protected abstract void updateRunning(float runTime);
    protected abstract void updateGameOver(float runTime);
    protected abstract void updateLevelCompleted(float runTime);
    
    public void update(float runTime) {
        switch (currentState) {
        case READY:
        		updateReady(runTime);
            break;
        case RUNNING:
        		updateRunning(runTime);
            break;
        case GAMEOVER:
        		updateGameOver(runTime);
        		break;
        case LEVEL_COMPLETED:
    			updateLevelCompleted(runTime);
    			break;
        // HIGHSCORE has no hook and lands here, so a world in that state does nothing per frame;
        // none of this class's transition methods enter it.
        default:
            break;
        }
    } 
    
    
	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

    public int getScore() {
        return score;
    }
    /**
     * No bounds are applied, and a negative increment lowers the score.
     */
    public void addScore(int increment) {
        score += increment;
    }
    
	public boolean isReady() {
		return currentState == GameState.READY;
	}



	/**
	 * Transitions don't check the current state, so any of them can be called from any state; only
	 * restart clears the score.
	 */
	public void start() {
		currentState = GameState.RUNNING;
	}

    public void completeLevel() {
        currentState = GameState.LEVEL_COMPLETED;
    }

	public void restart() {
		currentState = GameState.READY;
		score = 0;
	}
	

	public void gameOver() {
		currentState = GameState.GAMEOVER;
	}
	
	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}
	
	public boolean isLevelCompleted(){return  currentState == GameState.LEVEL_COMPLETED;}



}
