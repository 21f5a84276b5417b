package it.objectmethod.game.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import it.objectmethod.game.Constants;
import it.objectmethod.game.OMGameWorld;
import it.objectmethod.game.helpers.OMAssetLoader;

public class GameOverLabel extends AnimatedActor {
	
	private OMGameWorld world;
	
	public GameOverLabel(OMGameWorld world, int frames) {
		super(getAnimation(frames));
		this.world = world;
		setX((Constants.gameWidth-getImageWidth())/2);
		// Centres in the height above the banner strip at the bottom. For example, a height of 480
		// and a label of 100 gives (480-102-100)/2+102 = 241.
		setY((Constants.gameHeight-Constants.BANNER_HEIGHT-getHeight())/2+Constants.BANNER_HEIGHT);
	}
	
	private static AnimationDrawable getAnimation(int frames){
		String prefix = "game_over_";
		TextureRegion[] regions = new TextureRegion[frames];
		for(int i=1;i<=frames;i++){
			regions[i-1] = OMAssetLoader.getTextureRegion(prefix+i);
		}
		// Each frame lasts 0.6 seconds, with the default play mode.
		Animation animation = new Animation(0.6f,regions);
		return new AnimationDrawable(animation);
	}
}
