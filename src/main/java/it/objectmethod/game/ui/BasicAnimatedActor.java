/*
 * Builds an AnimatedActor from frames named frameName1 to frameNameN with a given frame duration
 * and play mode. The mode is set before the drawable is created.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import it.objectmethod.game.OMGameWorld;
import it.objectmethod.game.helpers.OMAssetLoader;

public class BasicAnimatedActor extends AnimatedActor {

	private Object world;
	
	public BasicAnimatedActor(OMGameWorld world,String frameName,int numFrames,float frameSpeed,Animation.PlayMode playmode){
		super(getAnimation(frameName, numFrames,frameSpeed,playmode));
		this.world = world;
	}
	
	/**
	 * Static because it runs inside the super call, before the instance exists.
	 */
	private static AnimationDrawable getAnimation(String frameName,int numFrames,float frameSpeed,Animation.PlayMode playmode){
		TextureRegion[] regions = new TextureRegion[numFrames];
		for(int i=1;i<=numFrames;i++){
			regions[i-1] = OMAssetLoader.getTextureRegion(frameName+i);
		}
		Animation animation = new Animation(frameSpeed,regions);
		animation.setPlayMode(playmode);
		return new AnimationDrawable(animation);
	}
}
