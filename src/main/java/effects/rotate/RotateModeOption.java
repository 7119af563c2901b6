/*
 * Builds the integer rotateMode filter parameter once, at class load, labelled "Mode", whose four
 * choices pair 0 to 3 with normal, mirrored, outer crop and inner crop.
 */
package effects.rotate;

import ca.f_2;
import da.b0_2;

import java.util.Map;

import expr.FilterConfig;
import expr.IntType;

/** Rotate mode parameter of {@link RotateSmartEffect}. */
public abstract class RotateModeOption {

  public static final FilterConfig ROTATE_MODE;

  static {
    f_2[] options = new f_2[4];
    // RotateSmartEffect branches on these numbers: 2 expands the output bounds and 3 runs the
    // inner-crop search.
    options[0] = new f_2(0, "normal");
    options[1] = new f_2(1, "mirrored");
    options[2] = new f_2(2, "outer crop");
    options[3] = new f_2(3, "inner crop");
    Map map = b0_2.o1(options);
    ROTATE_MODE = new FilterConfig("rotateMode", IntType.INSTANCE, 2, null, null, null, null, null, null, null, null, null, map, null,
        "Mode", "rotate mode", null, null, null, null, null, 1073688568);
  }

}
