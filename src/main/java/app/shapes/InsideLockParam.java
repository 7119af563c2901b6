/*
 * Integer insideLock choice of 0 or 1; the shape shader applies the model transform to inside
 * content only when it is nonzero.
 */
package app.shapes;

import expr.FilterConfig;
import expr.IntType;

public abstract class InsideLockParam {

	public static final FilterConfig insideLockParam = new FilterConfig("insideLock", IntType.INSTANCE, 1, null, null, null, null, null, null, null, null, null, da.b0_2.o1(new ca.f_2[]{new ca.f_2(0, "Float inside content"), new ca.f_2(1, "Lock inside content")}), null, "Lock", null, null, null, null, null, null, 1073721336);
}
