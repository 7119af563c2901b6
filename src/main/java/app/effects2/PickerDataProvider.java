package app.effects2;

import app.cache2.AppLogger;
import colors.ColorTriple;
import colors.ColorValue;
import app.effect4.DismissAction;
import expr.Color2;
import app.crop.manipulator.CropLogEntry;

/**
 * Kind 0 turns picked color data into a signed value; kind 1 resets picker state and then runs a
 * dismiss action.
 */
public final class PickerDataProvider extends na.j_2 implements ma.a_2 {
  public final int kind;
  public final EditorViewModel $vModel;
  public final ma.a_2 $pickerData;

  public PickerDataProvider(ma.a_2 $pickerData, EditorViewModel $vModel) {
    super(0);
    this.kind = 0;
    this.$pickerData = $pickerData;
    this.$vModel = $vModel;
  }

  public PickerDataProvider(EditorViewModel vModel, DismissAction action) {
    super(0);
    this.kind = 1;
    this.$vModel = vModel;
    this.$pickerData = action;
  }

  @Override
  public final Object p() {
    Object value;

    switch (this.kind) {
      case 0: {
        ColorValue pickerData;
        ColorTriple pos;
        Color2 color;
        pickerData = (ColorValue) this.$pickerData.p();
        n6.b_2.B(pickerData, "<this>");
        float r;
        float g;
        float b;
        float a;
        double factor;
        pos = pickerData.components;
        r = (float) pos.first;
        g = (float) pos.second;
        b = (float) pos.third;
        a = (float) pickerData.alpha;
        color = new Color2(r, g, b, a);
        // the sign follows the brightness of the picked color
        factor = (r + g + b > 1.5) ? 1.0 : -1.0;
        Double result = factor * a;
        AppLogger.INSTANCE.debugLazy("getPickerData", new CropLogEntry(this.$vModel, color, result.doubleValue()));
        value = result;
        break;
      }
      default: {
        // Selection and gesture state are cleared before the action runs, so the action sees the
        // reset state.
        this.$vModel.selectedPicker.j(da.v_2.x);
        this.$vModel.gestureState.j(null);
        this.$pickerData.p();
        value = kotlin.Unit.INSTANCE;
        break;
      }
    }
    return value;
  }
}
