/*
 * Callback that returns "union with actual type = " followed by the stored type's string form.
 * Both kinds produce the same text in getLabel and p, so kind never changes the result.
 */
package app.effects2;

import expr.DataType;

public final class UnionTypeLabel extends na.j_2 implements ma.a_2 {
  public final int kind;
  public final DataType actualType;

  public UnionTypeLabel(DataType actualType, int kind) {
    super(0);
    this.kind = kind;
    this.actualType = actualType;
  }

  public final String getLabel() {
    String message;
    switch (this.kind) {
      case 0: {
        message = "union with actual type = " + this.actualType;
        break;
      }
      default: {
        message = "union with actual type = " + this.actualType;
        break;
      }
    }
    return message;
  }

  @Override
  public final Object p() {
    Object labelState;
    switch (this.kind) {
      case 0: labelState = this.getLabel(); break;
      default: labelState = this.getLabel(); break;
    }
    return labelState;
  }
}
