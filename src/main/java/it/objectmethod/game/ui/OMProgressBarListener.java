/*
 * Callback that OMProgressBar calls each time its timed fill completes.
 */
package it.objectmethod.game.ui;

public interface OMProgressBarListener {
	
	public void finished();

}
