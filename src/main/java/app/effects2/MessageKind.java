/*
 * One class stands in for thirty parameterless callbacks, each shared instance picked by an
 * integer kind from 0 to 29. getMessage maps kinds to log text. p, the callback entry point,
 * returns that text for message kinds; for the rest it returns null, da.w_2.x, a new list, false
 * or kotlin Unit. The kind numbers of the constants must stay aligned with the switch cases in
 * both methods, or a constant silently yields another kind's result.
 */
package app.effects2;

import java.util.ArrayList;

public final class MessageKind extends na.j_2 implements ma.a_2 {
  public static final MessageKind CURRENT_EXPR_TIMING = new MessageKind(0);
  public static final MessageKind VIEWED_EXPR_TIMING = new MessageKind(1);
  public static final MessageKind SELECTED_EXPR_TIMING = new MessageKind(2);
  public static final MessageKind TEXTURE_NULL = new MessageKind(3);
  public static final MessageKind LOAD_MEDIA = new MessageKind(4);
  public static final MessageKind LIFECYCLE_PAUSE = new MessageKind(5);
  public static final MessageKind LIFECYCLE_RESUME = new MessageKind(6);
  public static final MessageKind LIFECYCLE_START = new MessageKind(7);
  public static final MessageKind LIFECYCLE_STOP = new MessageKind(8);
  public static final MessageKind STOP_VIDEO_CREATION = new MessageKind(9);
  public static final MessageKind NO_OP = new MessageKind(10);
  public static final MessageKind IGNORE = new MessageKind(11);
  public static final MessageKind SKIP = new MessageKind(12);
  public static final MessageKind DO_NOTHING = new MessageKind(13);
  public static final MessageKind NOTHING = new MessageKind(14);
  public static final MessageKind NULL_RESULT = new MessageKind(15);
  public static final MessageKind NO_VALUE = new MessageKind(16);
  public static final MessageKind MISSING_VALUE = new MessageKind(17);
  public static final MessageKind EMPTY_VALUE = new MessageKind(18);
  public static final MessageKind PASS = new MessageKind(19);
  public static final MessageKind EMPTY_MESSAGE = new MessageKind(20);
  public static final MessageKind IDLE = new MessageKind(21);
  public static final MessageKind FALSE_VALUE = new MessageKind(22);
  public static final MessageKind NONE = new MessageKind(23);
  public static final MessageKind UPDATING_PARAMETERS = new MessageKind(24);
  public static final MessageKind MAIN_PICKER_NULL = new MessageKind(25);
  public static final MessageKind MAIN_PICKER_OBSOLETE = new MessageKind(26);
  public static final MessageKind NEW_LIST = new MessageKind(27);
  public static final MessageKind NEW_MUTABLE_LIST = new MessageKind(28);
  public static final MessageKind EMPTY_ACTION = new MessageKind(29);

  /**
   * Drives both switches; a value outside 0 to 29 is still accepted and lands in the default
   * branches.
   */
  public final int kind;

  public MessageKind(int kind) {
    super(0);
    this.kind = kind;
  }

  /**
   * Kinds 0 to 9, 20, 24 and 25 have their own text, and any other kind gets the obsolete-picker
   * text.
   */
  public final String getMessage() {
    switch (this.kind) {
      case 0:
        return "currentExprObserver compute time:";
      case 1:
        return "viewedExprObserver compute time:";
      case 2:
        return "selectedExprObserver compute time:";
      case 3:
        return "Could not get texture from image - image.getTexture returned null!";
      case 4:
        return "vModel.actionLoadMedia";
      case 5:
        return "Lifecycle: onPause()";
      case 6:
        return "Lifecycle: onResume()";
      case 7:
        return "Lifecycle: onStart()";
      case 8:
        return "Lifecycle: onStop()";
      case 9:
        return "stopVideoCreation";
      case 20:
        return "";
      case 24:
        return "Updating current parameters";
      case 25:
        return "mainPickerModel null will update default touch interaction";
      default:
        // Kind 26 reaches this text through p; other unlisted kinds get it only if getMessage is
        // called directly, since p never asks for their text.
        return "mainPickerModel is obsolete";
    }
  }

  @Override
  public final Object p() {
    Object value = null;
    switch (this.kind) {
      case 0: value = this.getMessage(); break;
      case 1: value = this.getMessage(); break;
      case 2: value = this.getMessage(); break;
      case 3: value = this.getMessage(); break;
      case 4: value = this.getMessage(); break;
      case 5: value = this.getMessage(); break;
      case 6: value = this.getMessage(); break;
      case 7: value = this.getMessage(); break;
      case 8: value = this.getMessage(); break;
      case 9: value = this.getMessage(); break;
      // NULL_RESULT, NO_VALUE and MISSING_VALUE all yield null, so a caller cannot tell these
      // three apart by the result.
      case 15: value = null; break;
      case 16: value = null; break;
      case 17: value = null; break;
      case 20: value = this.getMessage(); break;
      case 24: value = this.getMessage(); break;
      case 25: value = this.getMessage(); break;
      case 26: value = this.getMessage(); break;
      case 18: value = da.w_2.x; break;
      // Kinds 27 and 28 create a fresh ArrayList on each call, so callers never share one list.
      case 27: {
        value = new ArrayList();
        break;
      }
      case 28: {
        value = new ArrayList();
        break;
      }
      case 22: value = Boolean.FALSE; break;
      // Kinds 10 to 14, 19, 21, 23 and 29 end here with kotlin Unit, as does any kind above 29.
      default: {
        value = kotlin.Unit.INSTANCE;
        break;
      }
    }
    return value;
  }
}
