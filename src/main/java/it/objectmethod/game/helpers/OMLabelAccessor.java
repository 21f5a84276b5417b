/*
 * Tween accessor that fades an OMLabel by reading and writing its alpha.
 */
package it.objectmethod.game.helpers;

import aurelienribon.tweenengine.TweenAccessor;

import it.objectmethod.game.ui.OMLabel;

public class OMLabelAccessor implements
TweenAccessor<OMLabel> {

	public static final int ALPHA = 1;

	@Override
	public int getValues(OMLabel target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			break;
		}
		
		return 0;
	}

	@Override
	public void setValues(OMLabel target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case ALPHA:
			// Writing alpha also sets RGB to white, so any tint on the label is replaced while
			// tweening; unknown types are ignored, and getValues reports 0 for them.
			target.setColor(1, 1, 1, newValues[0]);
			break;
		}
	}

}
