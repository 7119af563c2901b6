/*
 * Wraps a downstream flow collector and applies one of many per-value transforms, picked once by
 * caseIndex, to every emitted value before forwarding it. Each branch casts the incoming value to
 * the type it expects, so a value of the wrong shape fails with ClassCastException. Some branches
 * drop values, some always emit a derived value, and some throw. The only state is upstream and
 * caseIndex, so emissions are independent of one another.
 */
package app.cymevia.ui

import com.android.billingclient.api.Purchase
import g3.c_2
import g3.g0_2
import g3.h0_2
import g3.i_2
import g3.j_2
import kotlinx.coroutines.flow.FlowCollector
import billing.Availability
import androidx.navigation.NavBackStackEntry
import expr.FunCall
import app.cache2.AppLogger
import app.cache2.Holder
import app.effects2.ItemBase
import app.effects2.ItemList
import app.effects2.ParamItem
import app.effects2.ImageFormats.imageFormats

/**
 * Applies the filter or transform selected by [caseIndex] to each value before
 * passing the result on to [upstream].
 */
class SubscriptionFilterCollector(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any index above 18, and any negative index, falls to the final else branch, which treats
        // the value as an Availability.
        when (caseIndex) {
            // Empty maps are swallowed, so downstream only ever sees maps with at least one entry.
            0 -> if ((value as Map<*, *>).isNotEmpty())
                upstream.emit(value)
            // The value is matched by its runtime type: two of the types rethrow the throwable
            // they carry, c_2 unwraps its payload, and h0_2 fails with an IllegalStateException.
            1 -> upstream.emit(
                when (val state = value as g0_2<*>) {
                    is j_2 -> throw state.a
                    is i_2 -> throw state.a
                    is c_2 -> state.a
                    is h0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            )
            // Keeps only back-stack entries whose navigator name is exactly "composable". An empty
            // list is still emitted.
            2 -> upstream.emit((value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" })
            3 -> if ((value as Map<*, *>).containsKey("up_plus_sub"))
                upstream.emit(value)
            4 -> if ((value as Map<*, *>).containsKey("up_pro_sub"))
                upstream.emit(value)
            5 -> if ((value as Map<*, *>).containsKey("onetime_pro"))
                upstream.emit(value)
            // Emits a Boolean for every list, including an empty one, which gives false. The
            // result is true if any purchase's a() result contains this key.
            6 -> upstream.emit((value as List<Purchase>).any { it.a().contains("up_plus_sub") })
            7 -> upstream.emit((value as List<Purchase>).any { it.a().contains("up_pro_sub") })
            8 -> upstream.emit((value as List<Purchase>).any { it.a().contains("onetime_pro") })
            // The !! throws NullPointerException if the key is missing or maps to null, so the map
            // must already hold the key.
            9 -> upstream.emit((value as Map<*, *>)["up_plus_sub"]!!)
            10 -> upstream.emit((value as Map<*, *>)["up_pro_sub"]!!)
            11 -> upstream.emit((value as Map<*, *>)["onetime_pro"]!!)
            12 -> {
                // For example, a list of one entry gives false and a list of two or more gives
                // true.
                val isYearlyPurchased = (value as List<*>).size >= 2
                AppLogger.debug("VModel") { "PagerBuyModel isYearlyPurchased: $isYearlyPurchased" }
                upstream.emit(isYearlyPurchased)
            }
            13 -> {
                val (idMap, pendingHolder) = value as Pair<Map<FunCall, List<*>>?, Holder>
                AppLogger.debug("VModel") { "ParentEventFunCallRoute: $pendingHolder" }
                val id = pendingHolder.value as? FunCall
                // Emits a pair only when the holder holds a FunCall and the map has an entry for
                // it. A missing map, a non-FunCall holder value or an unmatched id all emit null.
                val ids = if (id != null && idMap != null) idMap[id] else null
                upstream.emit(if (id != null && ids != null) Pair(id, ids) else null)
            }
            14 -> {
                val root = value as ItemBase
                @Suppress("UNCHECKED_CAST")
                val source: Iterable<ItemBase> = ((root as? ItemList)?.items as List<ItemBase>?) ?: listOf(root)
                // Each item is listed under every one of its tags and under "all".
                val byTag = LinkedHashMap<String, MutableList<ItemBase>>()
                // If the root is not an ItemList it is grouped as a single item. An empty list
                // yields an empty map with no "all" key.
                for (item in source) {
                    for (tag in item.groups as Set<String>) {
                        // Keys keep first-seen order. For example, items with groups {a,b} and
                        // then {b} give the keys a, b, all, and "all" lists both items.
                        byTag.getOrPut(tag) { ArrayList() }.add(item)
                    }
                    byTag.getOrPut("all") { ArrayList() }.add(item)
                }
                // Each group is rebuilt as an ItemList at the root's level, with empty groups of
                // its own.
                val grouped = byTag.mapValues { (_, items) -> ItemList(items, emptySet<String>(), root.level, null) }
                AppLogger.debug("VModel") { "groups: $grouped" }
                upstream.emit(grouped)
            }
            15 -> {
                val item = value as ItemBase
                AppLogger.debug("VModel") { "PageViewModel: $item" }
                // Picks the child with the highest level, and the first one on a tie. It emits
                // null when there are no children.
                val model = (item.getChildren() as List<ParamItem>).maxByOrNull { it.level }
                AppLogger.debug("VModel") { "LeftNavViewModel: $item $model" }
                upstream.emit(model)
            }
            // The following cases branch on the declaration order of Availability.
            16 -> upstream.emit(
                when ((value as Availability).ordinal) {
                    // Each ordinal yields a fixed list. Ordinals 3 to 6 share one list, and an
                    // ordinal outside 0 to 6 throws.
                    0 -> listOf(1000000, 2000000, 3000000, 4000000, 5000000, 6000000, 8000000, 10000000, 12000000, 14000000, 16000000, 20000000, 24000000, 28000000, 32000000)
                    1 -> listOf(1000000, 2000000, 3000000)
                    2 -> listOf(1000000, 2000000, 3000000, 4000000, 5000000, 6000000, 8000000, 10000000, 12000000)
                    3, 4, 5, 6 -> listOf(1000000, 2000000, 3000000, 4000000, 5000000, 6000000, 8000000, 10000000, 12000000, 14000000, 16000000, 20000000, 24000000)
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            17 -> {
                val tier = value as Availability
                val formats = imageFormats()
                // The Free tier is limited to the format whose id is "JPEG". Every other tier gets
                // the full list.
                upstream.emit(if (tier == Availability.Free) formats.filter { it.id == "JPEG" } else formats)
            }
            18 -> upstream.emit(
                when ((value as Availability).ordinal) {
                    0 -> listOf(200000, 400000, 800000, 1000000, 1280000, 1600000, 2000000, 2560000, 4000000, 6000000, 8000000, 16000000)
                    1 -> listOf(200000, 400000, 800000)
                    2 -> listOf(200000, 400000, 800000, 1000000, 1280000, 1600000, 2000000, 2560000, 4000000)
                    3, 4, 5, 6 -> listOf(200000, 400000, 800000, 1000000, 1280000, 1600000, 2000000, 2560000, 4000000, 6000000, 8000000)
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            else -> upstream.emit(
                when ((value as Availability).ordinal) {
                    // Ordinals 0 and 3 to 6 share a value. An ordinal outside 0 to 6 throws
                    // NoWhenBranchMatchedException.
                    0, 3, 4, 5, 6 -> 60000
                    1 -> 10000
                    2 -> 30000
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
    }
}
