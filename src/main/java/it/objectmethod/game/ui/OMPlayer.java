/*
 * An abstract player sprite moved by simple physics. update adds acceleration, scaled by delta and
 * MOLTIPLICATORE, to velocity, then adds velocity times delta to position. It clamps the player to
 * the world's ground and calls walk on landing. Position lives in its own vector: getX and getY
 * read it, and the setters also update the collision shapes and the actor. Subclasses supply the
 * walk, jump and explosion drawables, which init builds from a frame-name prefix, and the walk
 * action; die and jump swap drawables through setDrawable.
 */
package it.objectmethod.game.ui;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import it.objectmethod.game.helpers.OMAssetLoader;
import it.objectmethod.watch.out.GameWorld;

public abstract class OMPlayer extends AnimatedActor{
	
	public final int RIGHT = 1;
	public final int LEFT = -1;
	private static final int BORDER = 13;
	private static final int INITIAL_SPEED = 550;
	protected final int MOLTIPLICATORE = 18;
	
	protected AnimationDrawable walkAnim;
	protected AnimationDrawable jumpAnim;
	protected AnimationDrawable dieAnim;
	protected AnimationDrawable jumpRightAnim;
	protected AnimationDrawable jumpLeftAnim;
	protected AnimationDrawable leftWalkAnim;
	protected AnimationDrawable leftJumpAnim;
	
	
	private float rotation;	
	protected boolean isAlive;
	
	protected Vector2 position;
	protected Vector2 velocity;
	protected Vector2 acceleration;
	
	private int currFrame = 1;
	
    private boolean small = true;
	
	protected GameWorld world;	
	protected Circle boundingCircle;
	protected Rectangle boundingRect;
	
	public OMPlayer(GameWorld world) {
		// Null means there is no drawable until reset calls walk. init runs first so the drawables
		// the subclass's walk may use already exist.
		super(null);
		init();
		this.world = world;
		reset();
		boundingCircle = new Circle();
		boundingCircle.setRadius(getWidth()/2);
		boundingRect = new Rectangle();
	}
	
	protected void init(){
		String baseName = getFrameName();
		dieAnim = getExpAnimation(baseName+"exp");
		walkAnim = getWalkAnimation(baseName, false);
		jumpAnim = getJumpAnimation(baseName+"jump", false);
		leftWalkAnim = getWalkAnimation(baseName, true);
		leftJumpAnim = getJumpAnimation(baseName+"jump", true);
	}
	
	protected String getFrameName(){
		return "player";
	}
	
	public void reset(){
		position = new Vector2(0,250);
		// The player starts moving left at 550 units per second, with gravity of 560 pulling down.
		velocity = new Vector2(-INITIAL_SPEED,0);
		acceleration = new Vector2(0,-560);
		isAlive = true;
		walk();
		pause();
	}
	
	public void toRight(){
		velocity.x = INITIAL_SPEED;
	}
	
	public void toLeft(){
		velocity.x = -INITIAL_SPEED;
	}
	
	public float getCenterY() {
		return getY()+getHeight()/2;
	}
	
	abstract protected AnimationDrawable getWalkAnimation(String baseName,boolean left);
	abstract protected AnimationDrawable getJumpAnimation(String baseName,boolean left);
	abstract protected AnimationDrawable getExpAnimation(String baseName);
	
	public void update(float delta){
		// With delta 0.016 and MOLTIPLICATORE 18, gravity adds about -161 to velocity.y each
		// frame.
		velocity.add(acceleration.cpy().scl(delta*MOLTIPLICATORE));
		position.add(velocity.cpy().scl(delta));
		
		// Landing sets vertical speed to zero, which also makes isJumping return false.
		if(position.y<world.GROUND_Y){
			position.y = world.GROUND_Y;
			velocity.y = 0;
			walk();
		}
		//move bounding circle
		boundingCircle.set(position.x+getWidth()/2,position.y+getHeight()/2,getWidth()/2);
	}
	
	/*******************************************
	 *		Actions
	 ********************************************
	 */
	
	public void die(){
		// The guard makes death happen once, so the sound plays and the drawable changes only on
		// the first call.
		if(isAlive){
			isAlive = false;
			velocity.x = 0;
			rotation = 45f;
			OMAssetLoader.sndGameOver.play();
			setDrawable(dieAnim);
		}
	}
	
	public int getXDirection(){
		// Zero horizontal speed counts as left.
		return velocity.x>0?RIGHT:LEFT;
	}

	
	public boolean isAlive() {
		return isAlive;
	}
	
	@Override
	public float getX() {
		return position.x;
	}
	
	@Override
	public void setX(float x) {
		position.x = x;
		boundingCircle.set(position.x+getWidth()/2,position.y+getWidth()/2,getWidth()/2);
		boundingRect.setX(x);
		super.setX(x);
	}
	
	@Override
	public float getY() {
		return position.y;
	}
	
	@Override
	public void setY(float y) {
		position.y = y;
		boundingCircle.set(position.x+getWidth()/2,position.y+getWidth()/2,getWidth()/2);
		boundingRect.setY(y);
		super.setY(y);
	}

	public float getCenterX() {
		return position.x+getWidth()/2;
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		position.x = x;
		position.y = y;
		
		boundingCircle.set(position.x+getWidth()/2,position.y+getWidth()/2,getWidth()/2);
		boundingRect.setPosition(x, y);
	}
	
	
	public boolean isJumping(){
		return velocity.y!=0;
	}
	
	public void jump(){
		if(isAlive){
			// Upward speed is 130 times 18, or 2340. The drawable is then chosen from the
			// horizontal direction, with zero speed using the plain jump animation.
			velocity.y = 130*MOLTIPLICATORE;
			if(velocity.x>0){
				setDrawable(jumpRightAnim);
			}
			else if(velocity.x < 0){
				setDrawable(jumpLeftAnim);
			}
			else{
				setDrawable(jumpAnim);
			}
		}	
	}
	
	public abstract void walk();
	
	public Circle getBoundingCircle(){
	    return boundingCircle;
	}
	
	public Rectangle getBoundingRect(){
		return boundingRect;
	}
}
