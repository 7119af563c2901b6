/*
 * Builds a diagnostic string about a drag release on demand; nothing is formatted until p is
 * called.
 */
package app.selector;

public final class DragReleaseMessage extends na.j_2 implements ma.a_2 {
   public final kotlin.Triple lastDragOffsetY;
   public final int index;
   public final float releaseOffset;
   public final e0.b1_2 hideOffsetState;

   public DragReleaseMessage(kotlin.Triple lastDragOffsetY, int index, float releaseOffset, e0.b1_2 hideOffsetState) {
      super(0);
      this.lastDragOffsetY = lastDragOffsetY;
      this.index = index;
      this.releaseOffset = releaseOffset;
      this.hideOffsetState = hideOffsetState;
   }

   public final Object p() {
      // String.valueOf prints null when the triple's third element is null; the hide offset comes
      // from na.e_2.t with the state and this index.
      String lastOffset = String.valueOf(this.lastDragOffsetY.getThird());
      return "computing offsetDragRelease with lastDragOffsetY=" + lastOffset
            + " hideOffset="
            + na.e_2.t(this.hideOffsetState, this.index)
            + " => "
            + this.releaseOffset;
   }
}
