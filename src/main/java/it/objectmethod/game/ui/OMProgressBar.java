/*
 * A timed bar that fills while the world runs. act adds elapsed time and, once it reaches the
 * length set by setProgressLasting, wraps to zero and calls finished on each listener. draw paints
 * a nine-patch track across the width. The fill shows elapsed time in Normal mode and remaining
 * time in CountDown mode.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import it.objectmethod.game.OMGameWorld;
import it.objectmethod.game.helpers.OMAssetLoader;

import java.util.ArrayList;
import java.util.List;

public class OMProgressBar extends Actor {

	private List<OMProgressBarListener> listeners;
	
	private TextureRegion emptyT;
	private TextureRegion fullT;
	private NinePatch empty;
	private NinePatch full;
	private float seconds;
	private float stateTime = 0;
	private OMGameWorld world;
	
	private Mode mode = Mode.Normal;
	
	public OMProgressBar(OMGameWorld world) {
		this.world = world;
		emptyT = OMAssetLoader.getTextureRegion("bar");
		fullT = OMAssetLoader.getTextureRegion("bar_full");
		
		TextureRegion temp = new TextureRegion(emptyT);
		// Each nine-patch uses a 24 by 24 corner of its texture with 8-pixel borders, so only the
		// middle 8 pixels stretch.
		temp.setRegionWidth(24);
		temp.setRegionHeight(24);
		empty = new NinePatch(temp,8,8,8,8);
		temp = new TextureRegion(fullT);
		temp.setRegionWidth(24);
		temp.setRegionHeight(24);
		full = new NinePatch(temp,8,8,8,8);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(world.isRunning()){
			stateTime+=delta;
			if(stateTime>=seconds){
				stateTime = 0;
				if(listeners!=null){
					for(OMProgressBarListener l: listeners){
						l.finished();
					}
				}
			}
		}
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		empty.draw(batch, getX(), getY(), getWidth(), 30);
		if(mode == Mode.Normal)
			full.draw(batch, getX(), getY(), stateTime*getWidth()/seconds, 30);
		else if(mode == Mode.CountDown)
			full.draw(batch, getX(), getY(), (seconds - stateTime)*getWidth()/seconds, 30);
	}
	
	public void reset(){
		stateTime = 0;
	}
	
	public void setProgressLasting(float seconds){
		this.seconds = seconds;
	}
	
	public void setMode(Mode mode){
		this.mode = mode;
	}
	
	public void increment(float delta){
		stateTime+=delta;
		// Only the lower end is clamped here; time past the length is wrapped by the next act
		// while the world runs, which also notifies listeners.
		if(stateTime<0){
			stateTime = 0;
		}
	}
	
	public void addListener(OMProgressBarListener listener){
		if(listeners == null){
			listeners = new ArrayList<OMProgressBarListener>();
		}
		listeners.add(listener);
	}
	
	public enum Mode{
		Normal,CountDown
	}
	
	public float getCurrentValue(){
		return stateTime/seconds;
	}
}
