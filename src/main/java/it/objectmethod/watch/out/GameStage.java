package it.objectmethod.watch.out;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Stage holding an empty group, both players, the score and level labels, the title and the
 * game-over panel; later actors draw over earlier ones.
 */
public class GameStage extends Stage {

	Group stellette = new Group();
	
	public GameStage(GameWorld world){
		addActor(stellette);
		addActor(world.blu);
		addActor(world.red);
		addActor(world.lblScore);
		addActor(world.lblLevel);
		addActor(world.title);
		addActor(world.panelGameOver);
	}
	
}
