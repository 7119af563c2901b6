/*
 * Lists the members of a function-class scope from its containing descriptor.
 */
package app.descriptors

import androidx.compose.ui.platform.n0_2
import app.descriptors.g_2
import da.v_2
import app.imagefx.ui.a_2
import lc.h_2
import rc.t_2

class FunctionClassScope(storageManager: t_2, containingClass: FunctionClassDescriptor) : h_2(storageManager, containingClass) {
  override fun h(): List<g_2> {
    val descriptor = b as FunctionClassDescriptor
    return a_2.E0(
        when (descriptor.D.ordinal) {
          1 -> n0_2.o(descriptor, true)
          0 -> n0_2.o(descriptor, false)
          else -> return v_2.x
        },
    )
  }
}
