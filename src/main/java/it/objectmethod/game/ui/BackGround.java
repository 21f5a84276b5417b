/*
 * Draws five stacked background images and scrolls them left while the world runs. Layer i moves i
 * pixels on each act call, so the fifth layer moves five times as fast as the first. reset puts
 * every layer back at x 0.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.watch.out.GameWorld;

public class BackGround extends Actor {

	private final int LAYERSNUM = 5;
	private GameWorld world;
	private Image layers[];
	
	public BackGround(GameWorld world){
		this.world = world;
		layers = new Image[LAYERSNUM];
		for(int i=1;i<=LAYERSNUM;i++){
			layers[i-1] = new Image(OMAssetLoader.getTextureRegion("background"+i));
		}
		layers[3].setY(50f);
		layers[4].setY(70f);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(world.isRunning()){
			for(int i=1;i<=LAYERSNUM;i++){
				layers[i-1].setX(layers[i-1].getX()-i);
			}
		}
	}
	
	public void reset(){
		for(int i=1;i<=LAYERSNUM;i++){
			layers[i-1].setX(0f);
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		for(int i=1;i<=LAYERSNUM;i++){
			layers[i-1].draw(batch, parentAlpha);
		}
	}
	
}
