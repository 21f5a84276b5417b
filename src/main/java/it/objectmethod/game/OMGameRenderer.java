/*
 * Renderer contract: subclasses draw one frame from the elapsed run time.
 */
package it.objectmethod.game;

public abstract class OMGameRenderer {
	public abstract void render(float runTime);
}
