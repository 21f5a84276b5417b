/*
 * Builds one player's animations from numbered texture regions and switches among them by facing
 * and size. The constructor runs init before reset, so a drawable is already set when reset calls
 * walk, which compares against getDrawable(). Each animation set comes in a right-facing and a
 * flipped left-facing form, and walk and jump pick the set from getXDirection() and the small
 * flag. reset puts the player at (0, 250), moving left at 450 with a gravity of -560, and leaves
 * the walk animation paused. jump only sets the vertical velocity, so callers decide when a jump
 * is allowed.
 */
package it.objectmethod.watch.out;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import it.objectmethod.game.Constants;
import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.game.ui.AnimationDrawable;
import it.objectmethod.game.ui.OMPlayer;

public class Blu extends OMPlayer
{
	private final static int INITIAL_SPEED = 450;
	private final static int BORDER = 13;
	AnimationDrawable smallWalkAnim;
	
	AnimationDrawable smallJumpAnim;
	AnimationDrawable leftSmallWalkAnim;
	AnimationDrawable leftSmallJumpAnim;

	private boolean small = true;

	public Blu(GameWorld gameWorld)
	{
		super(gameWorld);
		init();
		this.world = gameWorld;
		reset();
	}

	protected void init()
	{
		// Every asset name starts with this prefix, so an override of getFrameName swaps the whole
		// set of regions.
		String frameName = getFrameName();
		
		dieAnim = getExpAnimation(frameName + "exp");
		
		walkAnim = getWalkAnimation(frameName, false);
		jumpAnim = getJumpAnimation(frameName + "jump", false);
		
		smallWalkAnim = getWalkAnimation("small" + frameName, false);
		smallJumpAnim = getJumpAnimation("small" + frameName + "jump", false);

		leftWalkAnim = getWalkAnimation(frameName, true);
		leftJumpAnim = getJumpAnimation(frameName + "jump", true);
		
		leftSmallWalkAnim = getWalkAnimation("small" + frameName, true);
		leftSmallJumpAnim = getJumpAnimation("small" + frameName + "jump", true);
		
		setDrawable(walkAnim);
	}
	
	protected String getFrameName() {
		return "blu";
	}
	
	protected AnimationDrawable getWalkAnimation(String name, boolean toFlip){
		
		// Frames run 1 to 5 and back through 4, 3, 2, giving an 8-frame ping-pong that takes 0.8 s
		// at 0.1 s per frame.
		TextureRegion[] walkFrames = { OMAssetLoader.getTextureRegion(name+"1"), OMAssetLoader.getTextureRegion(name+"2"),
				OMAssetLoader.getTextureRegion(name+"3"), OMAssetLoader.getTextureRegion(name+"4"),OMAssetLoader.getTextureRegion(name+"5"),
				OMAssetLoader.getTextureRegion(name+"4"),OMAssetLoader.getTextureRegion(name+"3"),OMAssetLoader.getTextureRegion(name+"2")};
		if(toFlip)
			for(int i = 0; i <walkFrames.length; i++){
				// Copying the region before flipping leaves the loader's region unflipped, so
				// right-facing animations built from the same names stay unflipped.
				walkFrames[i] = new TextureRegion(walkFrames[i]);
				walkFrames[i].flip(true, false);
			}
		
		Animation anim = new Animation(0.1f, walkFrames);
		return new AnimationDrawable(anim);
	}

	protected AnimationDrawable getExpAnimation(String name){
		// Uses regions name1 to name7 in order, a 0.7 s sequence.
		TextureRegion[] walkFrames = new TextureRegion[7];
		
		for(int i = 1; i <= 7; i++){
			walkFrames[i-1] = OMAssetLoader.getTextureRegion(name+i);
		}
		
		Animation anim = new Animation(0.1f, walkFrames);
		return new AnimationDrawable(anim);
	}

	protected AnimationDrawable getJumpAnimation(String name, boolean toFlip){
		// Frames 1, 2, 2, 1 give a 0.4 s sequence.
		TextureRegion[] jumpFrames = { OMAssetLoader.getTextureRegion(name+"1"), OMAssetLoader.getTextureRegion(name+"2"),
				OMAssetLoader.getTextureRegion(name+"2"), OMAssetLoader.getTextureRegion(name+"1") };
		
		if(toFlip)
			for(int i = 0; i <jumpFrames.length; i++){
				jumpFrames[i] = new TextureRegion(jumpFrames[i]);
				jumpFrames[i].flip(true, false);
			}
		
		Animation anim = new Animation(0.1f, jumpFrames);
		return new AnimationDrawable(anim);
	}


	@Override
	public void reset() {
		position = new Vector2(0,250);
		velocity = new Vector2(-INITIAL_SPEED, 0);
		acceleration = new Vector2(0, -560f);
		isAlive = true;
		walk();
		// Stops the loop that walk may have just started, so the player stands still until play is
		// called again.
		pause();
	}

	public boolean isRight() {
		// With integer division, an x exactly at gameWidth/2 counts as left.
		return this.getX() > Constants.gameWidth/2;
	}

	public boolean isLeft() {
		return !isRight();
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	public void walk()
	{
		// RIGHT picks the right-facing set, any other value the left-facing one. The
		// drawable is replaced only when it differs, so repeated calls keep the current animation.
		if(getXDirection() == RIGHT){
			if(small){
				if(!getDrawable().equals(smallWalkAnim))
				{
					setDrawable(smallWalkAnim);
					play(Animation.PlayMode.LOOP);
				}
			}else{
				if(!getDrawable().equals(walkAnim))
				{
					setDrawable(walkAnim);
					play(Animation.PlayMode.LOOP);
				}
			}
		}else{
			if(small){
				if(!getDrawable().equals(leftSmallWalkAnim))
				{
					setDrawable(leftSmallWalkAnim);
					play(Animation.PlayMode.LOOP);
				}
			}else{
				if(!getDrawable().equals(leftWalkAnim))
				{
					setDrawable(leftWalkAnim);
					play(Animation.PlayMode.LOOP);
				}
			}
		}
		
		// Resumes playback even when the drawable was unchanged, for example after reset paused
		// it.
		if(!isPlaying())
			play(Animation.PlayMode.LOOP);
	}

	public boolean isJumping()
	{
		// Any vertical motion counts, so falling after the jump's peak is still jumping until
		// velocity.y is exactly 0.
		return velocity.y != 0;
	}

	public void jump(){
		// Does not check isJumping, so a second call in mid-air resets velocity.y to 1980;
		// GameInputProcessor does that check.
		if(isAlive){
			if(getXDirection() == RIGHT)
			{
				if(small){
					OMAssetLoader.sndBounce.play();
					velocity.y = 1980;
					setDrawable(smallJumpAnim);
				}else{
					OMAssetLoader.sndBounce.play();
					velocity.y = 1980;
					setDrawable(jumpAnim);
				}		
			}
			else
			{
				if(small){
					OMAssetLoader.sndBounce.play();
					velocity.y = 1980;
					setDrawable(leftSmallJumpAnim);
				}else{
					OMAssetLoader.sndBounce.play();
					velocity.y = 1980;
					setDrawable(leftJumpAnim);
				}
			}
		}
	}

	/**
	 * Changes only the flag and size; the animation set switches on the next walk or jump.
	 */
	public void small() {
		small = true;
		setWidth(100);
		setHeight(100);
	}
	public boolean isSmall() {
		return small;
	}
	public void big() {
		small = false;
		setWidth(200);
		setHeight(200);
	}

	@Override
	public void die() {
		boolean wasAlive = isAlive;
		super.die();
		// The 62-unit shift to the left happens only on the change from alive to dead, so repeated
		// die calls do not move the player again.
		if(wasAlive && !isAlive)
			setX(getX() - 62);
	}

	public void increaseSpeed() {
		// Adds 1 to the speed in the current direction: -450 becomes -451 and 450 becomes 451,
		// while 0 becomes 1.
		if(velocity.x < 0){
			velocity.x -= 1;
		}else{
			velocity.x += 1;
		}
		
	}
}
