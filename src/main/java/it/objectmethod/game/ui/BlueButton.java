/*
 * A text button using the shared blue style from the asset loader, with helpers to centre it on
 * the game width and show or hide it.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import it.objectmethod.game.Constants;
import it.objectmethod.game.helpers.OMAssetLoader;

public class BlueButton extends TextButton {
	
	static TextButtonStyle style = new TextButtonStyle();

	public BlueButton(String text) {
		super(text,OMAssetLoader.bluBtnStyle);
	}
	
	public void centerX(){
		setX((Constants.gameWidth-getWidth())/2);
	}
	
	public void show(){
		setVisible(true);
	}
	
	public void hide(){
		setVisible(false);
	}

	public Rectangle getBoundingRectangle() {
		// A new rectangle is built on each call from the current bounds.
		Rectangle rect = new Rectangle();
		rect.setX(getX());
		rect.setY(getY());
		rect.setWidth(getWidth());
		rect.setHeight(getHeight());
		return rect;
	}
	
}
