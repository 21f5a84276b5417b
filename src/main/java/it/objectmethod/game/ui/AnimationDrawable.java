/*
 * A scene2d drawable that wraps a libGDX Animation with its own clock. act adds elapsed seconds to
 * stateTime, and both draw methods render the frame for that time unless a frame index of zero or
 * more pins a fixed key frame. Frames are drawn at their own region size with scale 1, so the
 * width and height arguments have no effect.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

public class AnimationDrawable extends BaseDrawable {
	
	private float stateTime;
	private int frameIndex;//if >= 0 use this frame
	public final Animation<TextureRegion> anim;
	
	public AnimationDrawable(Animation<TextureRegion> anim){
		stateTime = 0f;
		frameIndex = -1;//use anim frame
		this.anim = anim;
		// Minimum size comes from the first key frame, so the animation needs at least one frame.
		setMinWidth(anim.getKeyFrames()[0].getRegionWidth());
		setMinHeight(anim.getKeyFrames()[0].getRegionHeight());
	}
	
	public void act(float delta){
		stateTime+=delta;
	}
	
	public void reset(){
		stateTime = 0f;
		frameIndex = -1;
		setMinWidth(anim.getKeyFrames()[0].getRegionWidth());
		setMinHeight(anim.getKeyFrames()[0].getRegionHeight());
	}
	
	@Override
	public void draw(Batch batch, float x, float y, float width, float height) {
		TextureRegion tr = getKeyFrame();
		batch.draw(tr, x, y,0,0,
					tr.getRegionWidth(), tr.getRegionHeight(), 1, 1, 0);
	}
	
	public void draw(Batch batch, float x, float y,float originX,float originY, float width, float height,float rotation) {
		TextureRegion tr = getKeyFrame();
		batch.draw(tr, x, y,originX,originY,
					tr.getRegionWidth(), tr.getRegionHeight(), 1, 1, rotation);
	}

	private TextureRegion getKeyFrame() {
		TextureRegion tr;
		if(frameIndex>=0){
			tr = anim.getKeyFrames()[frameIndex];
		}
		else{
			// The Animation's play mode decides how times past the last frame map to a frame.
			tr = anim.getKeyFrame(stateTime);
		}
		return tr;
	}
	
	public void setFrameIndex(int index){
		frameIndex = index;
	}
	
	public boolean isAnimationFinished(){
		return anim.isAnimationFinished(stateTime);
	}

}
