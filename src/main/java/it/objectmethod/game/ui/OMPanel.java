/*
 * An abstract group that shows a panel image chosen by the subclass and stacks added actors
 * downward. addActor with a margin puts each new actor below the previous one, while the first
 * keeps its own y. The centring helpers place children relative to the panel image.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import it.objectmethod.game.Constants;
import it.objectmethod.game.helpers.OMAssetLoader;

import java.util.ArrayList;

public abstract class OMPanel extends Group {

	private Actor lastAddedActor = null;
	/**
	 * This initialiser calls the abstract getPanelResourceName before any subclass constructor
	 * body runs, so the override cannot rely on subclass fields.
	 */
	protected Image panel = new Image(OMAssetLoader.getTextureRegion(getPanelResourceName()));
	private ArrayList<Actor> elements;
		
	public OMPanel(){
		addActor(panel);
		elements = new ArrayList<Actor>();
	}
	
	protected void center(){
		// Centres vertically in the height below the top banner. For example, 480 and a panel
		// of 200 gives y 89, with 89 free above the panel's top at 289.
		setPosition((Constants.gameWidth - panel.getWidth()) / 2, (Constants.gameHeight - panel.getHeight() - Constants.BANNER_HEIGHT) / 2);
	}
	
	protected void centerX(Actor actor) {
		float panelX = panel.getX();
		float panelW = panel.getWidth();
		float actorW = actor.getWidth();
		actor.setX((panelW - actorW) / 2+panelX);
		
	}
	
	protected void centerY(Actor actor) {
		float panelY = panel.getY();
		float panelH = panel.getHeight();
		float actorH = actor.getHeight();
		actor.setY((panelH - actorH) / 2+panelY);
		
	}
	
	protected void addActor(Actor actor, float marginTop) {
		super.addActor(actor);
		elements.add(actor);
		if(lastAddedActor!=null){
			// For example, a last actor at y 300 with height 40 and a margin of 10 puts the new
			// actor at y 250.
			actor.setY(lastAddedActor.getY()-lastAddedActor.getHeight()-marginTop);
		}
		lastAddedActor = actor;
	}

	protected abstract String getPanelResourceName();
	
}
