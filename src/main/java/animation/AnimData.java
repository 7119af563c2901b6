/*
 * Holds an animation object and a long startSize as one value: equality and hash both cover the
 * two fields, so instances built from matching anim and startSize compare equal and hash alike.
 */
package animation;

public final class AnimData {
   public final m.d_2 anim;
   public long startSize;

   public AnimData(m.d_2 anim, long startSize) {
      this.anim = anim;
      this.startSize = startSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnimData)) {
         return false;
      } else {
         AnimData data = (AnimData)other;
         // A differing anim returns false at once, so startSize is only compared when the anims
         // match.
         if (!n6.b_2.u(this.anim, data.anim)) {
            return false;
         } else {
            return b2.i_2.a(this.startSize, data.startSize);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the anim hash times 31 plus the long's hash; for example, an anim hash of 2
      // and a startSize of 5 give 2*31 + 5 = 67.
      return Long.hashCode(this.startSize) + this.anim.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AnimData(anim=");
      builder.append(this.anim);
      builder.append(", startSize=");
      builder.append(b2.i_2.c(this.startSize));
      builder.append(')');
      return builder.toString();
   }
}
