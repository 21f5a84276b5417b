/*
 * Base screen type that exposes a public orthographic camera to subclasses and callers.
 */
package it.objectmethod.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class OMGameScreen implements Screen {
	
	public OrthographicCamera camera;
   
}
