/*
 * Steps a decaying value over time: each toFloat call lowers velocity by speed scaled to the time
 * since the last call, clamps it between 0 and the to bound of an ItemPosition taken from targets,
 * then shrinks speed by a friction factor per elapsed second. lastTime, velocity and speed change
 * on every call, so each result depends on the previous call.
 */
package app.selector;

import java.util.List;

public final class DecayAnimation implements LongToFloat {

    public long lastTime;
    public float velocity;
    public float speed;
    public final List targets;
    public final float friction;

    public DecayAnimation(long lastTime, float speed, float velocity, List targets) {
        this.friction = 0.05f;
        this.targets = targets;
        this.lastTime = lastTime;
        this.velocity = velocity;
        this.speed = speed;
    }

    @Override
    public final float toFloat(long j) {
        long j2 = j - this.lastTime;
        // Example: 15 ms after the last call, with velocity 100 and speed 2, f = 100 - (15/15)*2 =
        // 98.
        float f = this.velocity - ((((float) j2) / 15.0f) * this.speed);
        this.velocity = f;
        b2.d_2 floatFormatter = new b2.d_2(f);
        b2.d_2 floatFormatter2 = new b2.d_2(0);
        b2.d_2 floatFormatter3 = new b2.d_2(((ItemPosition) da.t_2.M1(this.targets)).to);
        // An upper bound below 0 makes the range empty, which throws instead of clamping.
        if (floatFormatter2.compareTo(floatFormatter3) > 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + floatFormatter3 + " is less than minimum " + floatFormatter2 + ".");
        }
        if (floatFormatter.compareTo(floatFormatter2) < 0) {
            floatFormatter = floatFormatter2;
        } else if (floatFormatter.compareTo(floatFormatter3) > 0) {
            floatFormatter = floatFormatter3;
        }
        this.velocity = floatFormatter.x;
        // With friction 0.05, 15 ms gives 0.05^0.015, about 0.956, so speed 2 becomes about 1.91.
        float pow = (float) StrictMath.pow(this.friction, ((float) j2) / 1000.0f);
        float f2 = this.speed * pow;
        this.speed = f2;
        // Speeds below 0.001 in size are set to exactly 0.
        if (Math.abs(f2) < 0.001d) {
            this.speed = 0;
        }
        this.lastTime = j;
        return this.velocity;
    }
}
