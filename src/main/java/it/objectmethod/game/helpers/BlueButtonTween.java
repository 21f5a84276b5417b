/*
 * Tween engine accessor that animates a BlueButton's position. getValues copies the current x
 * and/or y into the engine's array and returns how many slots it filled; setValues writes the
 * interpolated values back to the button.
 */
package it.objectmethod.game.helpers;

import aurelienribon.tweenengine.TweenAccessor;

import it.objectmethod.game.ui.BlueButton;

public class BlueButtonTween implements
TweenAccessor<BlueButton> {

	public static final int POSITION_X = 1;
	public static final int POSITION_Y = 2;
	public static final int POSITION_XY = 3;
	
	public BlueButtonTween() {
	}

	@Override
	public int getValues(BlueButton target, int tweenType, float[] returnValues) {		
		// POSITION_XY fills two slots (x, then y), and each single-axis type fills slot 0. An
		// unknown type trips the assertion when assertions are enabled; otherwise it returns -1.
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
	public void setValues(BlueButton target, int tweenType, float[] newValues) {
		// Slot order must match getValues: for POSITION_XY, slot 0 is x and slot 1 is y.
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
