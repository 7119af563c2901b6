/*
 * Turns a fling velocity into a FlingInfo of distance and duration, using a logarithmic
 * deceleration scaled by friction, density and the constant m0_2.a.
 */
package animation;

import b2.b_2;

import animation.c_2;
import animation.m0_2;

public final class FlingCalculator {
    public final float friction;
    public final float physicalCoeff;

    public FlingCalculator(float friction, b_2 density) {
        this.friction = friction;
        float densityDpi = density.getDensity();
        float decelerationRate = m0_2.a;
        // gravity in inches per second squared, 160 pixels per inch, tuning factor
        this.physicalCoeff = densityDpi * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * For example, if |velocity| * 0.35 equals friction * physicalCoeff, the logarithm is 0.
     * Distance is then friction * physicalCoeff and duration is 1000 ms, whatever m0_2.a is.
     */
    public final FlingInfo getFlingInfo(float velocity) {
        double splineDeceleration = getSplineDeceleration(velocity);
        double ratio = m0_2.a / (m0_2.a - 1.0);
        double rawDistance = Math.exp(ratio * splineDeceleration) * (friction * physicalCoeff);
        long duration = (long) (Math.exp(splineDeceleration / (m0_2.a - 1.0)) * 1000.0);
        return new FlingInfo(velocity, (float) rawDistance, duration);
    }

    public final double getSplineDeceleration(float velocity) {
        float[] flingEasingTable = c_2.a;
        return Math.log((double) (Math.abs(velocity) * 0.35f) / (friction * physicalCoeff));
    }
}
