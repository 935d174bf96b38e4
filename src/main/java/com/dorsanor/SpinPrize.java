/*
 * Holds one wheel outcome, a prize id and a stop angle, and builds the two rotations SpinActivity
 * plays one after the other. Both rotate about the view's centre and keep their final angle after
 * they finish.
 */
package com.dorsanor;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class SpinPrize {

    private int prizeId;
    private int angle;
    private RotateAnimation rotation;
    /**
     * Added to every stop angle, e.g. angle 36 makes the slow rotation end at 53 degrees.
     */
    private final int angleOffset = 17;

    public SpinPrize( int _prizeId, int _angle ) {
        prizeId = _prizeId;
        angle = _angle;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public RotateAnimation buildRotation() {
        rotation = new RotateAnimation( 0, angle + angleOffset, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotation.setInterpolator( new LinearInterpolator() );
        rotation.setFillAfter( true );
        rotation.setFillEnabled( true );
        rotation.setDuration( 900 );
        return rotation;
    }

    public static RotateAnimation createSpinAnimation() {
        RotateAnimation rotation = new RotateAnimation( 0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration( 900 );
        // Three repeats give four full turns of 900 ms each, 3.6 s in all; ending at 360 degrees
        // lines up with the slow rotation's start at 0.
        rotation.setRepeatCount( 3 );
        rotation.setInterpolator( new LinearInterpolator() );
        rotation.setFillAfter( true );
        rotation.setFillEnabled( true );
        return rotation;
    }

}
