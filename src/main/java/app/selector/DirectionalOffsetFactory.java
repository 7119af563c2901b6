/*
 * Turns a material.DismissDirection into a new material.FractionalThreshold on every call; the
 * class has no fields, so the single Instance is shared.
 */
package app.selector;

public final class DirectionalOffsetFactory extends na.j_2 implements ma.k_2 {
   public static final DirectionalOffsetFactory Instance = new DirectionalOffsetFactory();

   public DirectionalOffsetFactory() {
      super(1);
   }

   public Object G(Object o) {
      material.DismissDirection direction = (material.DismissDirection) o;
      n6.b_2.B(direction, "direction");
      float threshold;
      // StartToEnd yields 0.25 and every other direction yields 0.5, each wrapped in a new material.FractionalThreshold.
      if (direction == material.DismissDirection.StartToEnd) {
         threshold = 0.25F;
      } else {
         threshold = 0.5F;
      }

      return new material.FractionalThreshold(threshold);
   }
}
