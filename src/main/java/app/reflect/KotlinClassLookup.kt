package app.reflect

import app.effects2.ValueMapper

import kotlin.reflect.jvm.internal.KClassImpl

import app.reflect.a_2
import app.reflect.c_2

object KotlinClassLookup {

    /**
     * Property initializers and init blocks run top to bottom, so reordering changes which caches
     * exist when each step runs.
     */
    @JvmField
    val primaryKind =
        c_2(ValueMapper.primaryLoader)

    init {
        // Reading this field makes sure xa.a_2 is initialized before the next cache is built.
        val registryId = a_2.a
    }

    @JvmField
    val secondaryKind =
        c_2(ValueMapper.secondaryLoader)

    init {
        a_2.a(ValueMapper.entityLoader)
        a_2.a(ValueMapper.avatarLoader)
        a_2.a(ValueMapper.identityLoader)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> {
        val cache = primaryKind
        val map = cache.z
        var value = map[jClass]
        if (value == null) {
            // Under contention G can run more than once for one class, and the extra results are
            // dropped.
            value = cache.y.G(jClass)
            // Another thread may have stored a value first; that one wins.
            val existing = map.putIfAbsent(jClass, value)
            if (existing != null) {
                value = existing
            }
        }
        return value as KClassImpl<T>
    }
}
