/*
 * Second player reusing all Blu behaviour but asking for the "red" frames.
 */
package it.objectmethod.watch.out;

public class Red extends Blu {

	public Red(GameWorld world) {
		super(world);
	}
	
	@Override
	protected String getFrameName() {
		return "red";
	}
	
}
