// Stand-in (stubs/): androidx.datastore.core's State under its shrunk names. The library keeps State and its
// cases internal, so Kotlin outside it cannot name them: g0_2 State, c_2 Data (a = value), i_2 Final and
// j_2 ReadException (a = the carried throwable), h0_2 UnInitialized.
package g3

sealed class g0_2<out T>

class c_2<T>(@JvmField val a: T) : g0_2<T>()

class i_2<T>(@JvmField val a: Throwable) : g0_2<T>()

class j_2<T>(@JvmField val a: Throwable) : g0_2<T>()

object h0_2 : g0_2<Nothing>()
