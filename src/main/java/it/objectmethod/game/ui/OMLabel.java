/*
 * A Label styled from the shared UI skin, with a named or default style, plus helpers to centre it
 * on the game width or height.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import it.objectmethod.game.Constants;
import it.objectmethod.game.helpers.OMAssetLoader;

public class OMLabel extends Label {

	public OMLabel(CharSequence text,String styleName) {
		super(text, OMAssetLoader.uiSkin, styleName);
	}
	
	public OMLabel(CharSequence text) {
		super(text, OMAssetLoader.uiSkin);
	}
	
	public void centerX(){
		setX((Constants.gameWidth-getWidth())/2);
		setAlignment(Align.center);
	}
	
	public void centerY(){
		setY((Constants.gameHeight-getHeight())/2);
	}
	

}
