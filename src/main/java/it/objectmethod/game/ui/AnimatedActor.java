/*
 * An Image actor that plays an AnimationDrawable: act advances the drawable's clock only while
 * playing, and draw asks the drawable for its current frame at the actor's position, origin and
 * rotation. play, pause and resetAnimation toggle the shared playing flag. The same flag decides
 * whether width and height come from the actor's layout or from the drawable's first-frame size. A
 * frame index set on the actor is passed to the drawable, which then shows that fixed frame
 * instead of the timed one.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import it.objectmethod.game.helpers.OMAssetLoader;

public class AnimatedActor extends Image {
	
	private int frameIndex;
	private AnimationDrawable drawable = null;
	private boolean playing = false;
	
	public AnimatedActor(float frameDuration, String frameName, int frameNum){
		//init anim
		TextureRegion[] frames = new TextureRegion[frameNum];
		// Frames are fetched as frameName1 through frameNameN, so "run" with 3 loads run1, run2
		// and run3.
		for(int i=1;i<=frameNum;i++){
			frames[i-1] = OMAssetLoader.getTextureRegion(frameName+i);
		}
		Animation animation = new Animation(frameDuration,frames);
		drawable  = new AnimationDrawable(animation);
		
	}
	
	public AnimatedActor(float frameDuration,TextureRegion... frames){
		Animation animation = new Animation(frameDuration,frames);
		drawable  = new AnimationDrawable(animation);
	}
	
	public AnimatedActor(AnimationDrawable drawable){
		super(drawable);
		this.drawable = drawable;
	}
	
	@Override
	public void act(float delta) {
		if(playing)
			drawable.act(delta);
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawable.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getRotation());
	}
	
	/**
	 * Returns the previous playing state, so a caller can tell whether playback was already on.
	 */
	public boolean play(){
		boolean ret = playing;
		playing = true;
		return ret;
	}
	
	public boolean play(Animation.PlayMode mode){
		drawable.anim.setPlayMode(mode);
		boolean ret = playing;
		playing = true;
		return ret;
	}
	
	public boolean pause(){
		 boolean ret = playing;
		 playing = false;
		 return ret;
	}
	
	public void setFrameIndex(int index){
		frameIndex = index;
		drawable.setFrameIndex(index);
	}
	
	public void resetAnimation(){
		playing = false;
		drawable.reset();
		// -1 sends the drawable back to choosing its frame from elapsed time.
		setFrameIndex(-1);//use anim frame
	}
	
	@Override
	public void setDrawable(Drawable drawable) {
		if(drawable != null){
			super.setDrawable(drawable);
			// The cast means any drawable passed here must be an AnimationDrawable; reset restarts
			// its clock and frame choice.
			this.drawable = (AnimationDrawable)drawable;
			this.drawable.reset();
		}
	}
	
	public boolean isAnimationFinished(){
		return drawable.isAnimationFinished();
	}
	
	public int getFrameIndex(){
		return frameIndex;
	}
	
	@Override
	public float getWidth() {
		// While paused, the size is the first key frame's region size, as stored by the drawable.
		return playing ? super.getWidth() : drawable.getMinWidth();
	}
	
	@Override
	public float getHeight() {
		return playing ? super.getHeight() : drawable.getMinHeight();
	}
	
	public boolean isPlaying(){
		return playing;
	}
	
}
