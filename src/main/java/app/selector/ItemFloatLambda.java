package app.selector;

public final class ItemFloatLambda extends na.j_2 implements ma.k_2 {
   public static final ItemFloatLambda INSTANCE = new ItemFloatLambda();

   public ItemFloatLambda() {
      super(1);
   }

   /**
    * Casts the argument to x9.d_2 and returns c.c narrowed to float.
    */
   public Object G(Object c) {
      n6.b_2.B(c, "c");
      return (float) ((x9.d_2) c).c.c;
   }
}
