/*
 * Override of e that casts context.a0(type) to KotlinType, passes it to typeMapper.i with
 * INVARIANT variance, and returns context.J of that, throwing if J yields null.
 */
package app.types

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.Variance
import sc.c_2
import sc.e1_2
import sc.s0_2
import app.collections.f_2
import app.collections.g_2

class SubstitutionTypeTransform(val context: TypeContext, val typeMapper: e1_2) : c_2() {
    override fun e(state: s0_2, type: f_2): g_2 =
        (context.a0(type) as KotlinType).let { kotlinType ->
            context.J(typeMapper.i(kotlinType, Variance.INVARIANT))!!
        }
}
