/*
 * Tween engine accessor that moves a scene2d Group. getValues copies its x and/or y into the
 * engine's buffer and reports the count used; setValues applies the tweened numbers back to the
 * group.
 */
package it.objectmethod.game.helpers;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GroupAccessor implements
TweenAccessor<Group> {

	public static final int POSITION_X = 1;
	public static final int POSITION_Y = 2;
	public static final int POSITION_XY = 3;
	
	public GroupAccessor() {
	}

	@Override
	public int getValues(Group target, int tweenType, float[] returnValues) {		
		// For POSITION_XY the count is 2, with x in slot 0 and y in slot 1; each one-axis type
		// returns 1. Any other type asserts when assertions are on, and otherwise yields -1.
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;

		case POSITION_X:
			returnValues[0] = target.getX();
			return 1;

		case POSITION_Y:
			returnValues[0] = target.getY();
			return 1;
		default:
			assert false;
			return -1;

		}
	}

	@Override
	public void setValues(Group target, int tweenType, float[] newValues) {
		// Reads slots in the same order getValues wrote them, so x and y stay paired for
		// POSITION_XY.
		switch (tweenType) {
		case POSITION_XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;

		case POSITION_X:
			target.setX(newValues[0]);
			break;

		case POSITION_Y:
			target.setY(newValues[0]);
			break;
		default:
			assert false;
			break;

		}
	}

}
