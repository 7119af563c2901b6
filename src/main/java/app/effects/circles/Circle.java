/*
 * Immutable circle that caches its squared radius, so the point test compares squared distances
 * without a square root.
 */
package app.effects.circles;

import animation.AnimationHelpers;

public final class Circle {
   public final float x;
   public final float y;
   public final float radius;
   public final float radiusSquared;

   public Circle(float x, float y, float radius) {
      this.x = x;
      this.y = y;
      this.radius = radius;
      radiusSquared = radius * radius;
   }

   public final boolean contains(float pointX, float pointY) {
      float dx = pointX - x;
      float dy = pointY - y;
      // Strictly less than, so points on the rim count as outside. For example, with centre (0,0)
      // and radius 2, point (2,0) gives 4 < 4, which is false.
      return dy * dy + dx * dx < radiusSquared;
   }

   @Override
   public final String toString() {
      return AnimationHelpers.appendFloatAndChar(new StringBuilder("Circle(x=").append(x).append(", y=").append(y).append(", radius="), radius, ')');
   }
}
