/*
 * An action callback with two roles chosen by classId. With classId 0 or 1 it treats segment as a
 * Flag holding a list, calls ComposeHelpersKt.snapDrawerIndex with index, that Flag and gridB, and
 * then passes the index before or after it through the gridA evaluator. The second constructor
 * fixes classId at 2, and then invoke returns a diagnostic string. That string compares segment
 * with the average step between the points held by gridB and gridA.
 */
package app.selector;

import app.ui2.BitmapInfoHolder;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import kotlin.Unit;
import compose.runtime.internal.Flag;
import ma.ActionCallback;
import ma.Evaluator;
import linalg.Vector2;
import parsing.ExpressionParser;

import java.util.List;

public final class GridSegmentMover extends AbstractLogMessage implements ActionCallback {
   public final int classId;
   public final Object segment;
   public final int index;
   public final Object gridA;
   public final Object gridB;

   /**
    * Used for the move roles, where classId is 0 to step back and any other value except 2 to step
    * forward.
    */
   public GridSegmentMover(Flag segment, int index, Evaluator gridA, Flag gridB, int classId) {
      super(0);
      this.classId = classId;
      this.segment = segment;
      this.index = index;
      this.gridA = gridA;
      this.gridB = gridB;
   }

   public GridSegmentMover(Vector2 segment, BitmapInfoHolder gridB, BitmapInfoHolder gridA, int index) {
      super(0);
      // The value 2 sends invoke to its message branch, and applyMove's casts to Flag and
      // Evaluator would fail on the fields this constructor stores.
      this.classId = 2;
      this.segment = segment;
      this.gridB = gridB;
      this.gridA = gridA;
      this.index = index;
   }

   public final void applyMove() {
      switch (this.classId) {
         case 0:
         {
            Flag items = (Flag)this.segment;
            Evaluator onIndexChange = (Evaluator)this.gridA;
            // The size is read after this call, so it reflects the list as that call leaves it.
            ComposeHelpersKt.snapDrawerIndex(this.index, items, (Flag)this.gridB);
            int size = ((List)items.getValue()).size();
            // Passes index - 1 with the bounds -size and size, e.g. index 0 with 4 items passes -1
            // with bounds -4 and 4.
            onIndexChange.invoke(ExpressionParser.clamp(this.index - 1, -size, size));
            return;
         }
         default:
         {
            Flag items = (Flag)this.segment;
            Evaluator onIndexChange = (Evaluator)this.gridA;
            ComposeHelpersKt.snapDrawerIndex(this.index, items, (Flag)this.gridB);
            int size = ((List)items.getValue()).size();
            // The same as classId 0, but it passes index + 1 with the same bounds.
            onIndexChange.invoke(ExpressionParser.clamp(this.index + 1, -size, size));
         }
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      // For classId 0 and 1 the result is Unit after the move; any other value returns a String
      // and does not move anything.
      switch (this.classId) {
         case 0:
            this.applyMove();
            break;
         case 1:
            this.applyMove();
            break;
         default:
         {
            String segmentText = String.valueOf((Vector2)this.segment);
            Vector2 pointB = (Vector2)((BitmapInfoHolder)this.gridB).x;
            Vector2 pointA = (Vector2)((BitmapInfoHolder)this.gridA).x;
            // The difference between the two points is divided by index, e.g. B (10, 6), A (2, 2)
            // and index 4 give (2.0, 1.0); an index of 0 gives infinite or NaN parts and does not
            // throw.
            float dx = pointB.x - pointA.x;
            float dy = pointB.y - pointA.y;
            float count = this.index;
            return "fixGrid - segment = " + segmentText + " while segmentB = " + new Vector2(dx / count, dy / count);
         }
      }

      return unit;
   }
}
