package app.ui2

import androidx.appcompat.widget.e3_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.expr.ui.ComposableWrapper
import app.imagefx.ui.ParameterPicker
import c0.LocalColorScheme
import billing.Availability
import app.effects2.EffectMaker
import app.effects2.ItemBase
import app.effects2.ItemList
import app.effects2.NamedEffect
import app.effects2.NodeOperation
import app.effects2.ParamItem
import app.effects2.ProxyEffect
import expr.CachedNode
import expr.Color2
import expr.ExprNode
import expr.FunCall
import expr.FunctionDef
import java.io.File
import java.io.IOException

var cachedImageVector: ImageVector? = null
var cachedValue: e3_2? = null
var cachedIcon: ImageVector? = null
val emptyBundle = e3_2(null, null, null)
val emptyIntArray = IntArray(0)

/**
 * Builds the icon only on the first call and returns the same instance afterwards. On the 24x24
 * viewport it is a bar from x 6 to 18 (6 + 12) and y 19 to 21 (19 + 2), closed back to x 6.
 */
fun getMinimizeIcon(): ImageVector {
    cachedIcon?.let { return it }
    val builder = ImageVector.Builder("Filled.Minimize", 24.dp, 24.dp, 24f, 24f)
    val fill = SolidColor(Color.Black)
    val pathData = ArrayList<PathNode>()
    pathData.add(PathNode.MoveTo(6f, 19f))
    pathData.add(PathNode.RelativeHorizontalTo(12f))
    pathData.add(PathNode.RelativeVerticalTo(2f))
    pathData.add(PathNode.HorizontalTo(6f))
    pathData.add(PathNode.Close)
    builder.addPath(pathData, fill = fill)
    return builder.build().also { cachedIcon = it }
}

/**
 * Every maker gets wrapped, but only a FunctionDef also records the license in its extras under
 * "license".
 */
fun attachLicense(effectMaker: EffectMaker?, license: Availability): ProxyEffect =
    ProxyEffect(effectMaker, license).also {
        if (effectMaker is FunctionDef) effectMaker.extras["license"] = license
    }

@Composable
fun renderPickers(
    pickers: ItemBase,
    level: Int,
    group: String? = null,
    selected: NodeOperation?,
    touchClient: NamedEffect,
    dropdownSelection: NodeOperation?,
    clearMainPickerModel: () -> Unit,
    clearDropdownModel: () -> Unit,
    parameterBarAction: (String?, Boolean, ItemBase) -> Unit,
    isFullyExpanded: (ItemBase) -> Boolean,
    flag: Boolean = false,
    bringIntoViewRequester: BringIntoViewRequester,
    itemWidth: Dp,
    itemHeight: Dp,
    spacing: Dp = 16.dp,
    background: Color = LocalColorScheme.current.defaultColor,
) {
    // Only ParamItem leaves and ItemList groups render; any other ItemBase draws nothing.
    if (pickers is ParamItem) {
        val paramItem = pickers
        val onClick = { parameterBarAction(group, flag, pickers) }
        // Type 3 pickers are dropdowns and use the dropdown model and selection.
        ParameterPicker(
            itemWidth,
            itemHeight,
            paramItem,
            group,
            onClick,
            flag,
            paramItem.itemId == selected?.id,
            paramItem.itemId == touchClient.id,
            if (paramItem.type == 3) {
                { clearDropdownModel() }
            } else {
                { clearMainPickerModel() }
            },
            if (paramItem.type == 3) ComposableWrapper(dropdownSelection, 0) else ComposableWrapper(selected, 1)
        )
    } else if (pickers is ItemList) {
        val filterMatched = matchesFilter(selected, touchClient, pickers)
        // Level 1 is the top group, so the tint and filter limits apply only to nested groups. A
        // nested group without a match is never expanded or truncated.
        val expandedFilterMatched = level > 1 && filterMatched
        val isLimitedForFilter = level > 1 && !filterMatched
        val isExpanded = !isLimitedForFilter && isFullyExpanded(pickers)
        val canTruncate = !isLimitedForFilter && !isExpanded
        val groupTintColor = if (expandedFilterMatched) LocalColorScheme.current.accentColor else background
        val modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(spacing)).background(color = groupTintColor)
        Row(modifier = modifier) {
            // Nested groups without a match show their summary items, or all items if there are none;
            // collapsed groups show only the items above level 5.
            val itemPickers = if (isLimitedForFilter) {
                val matchingItems = pickers.summary.takeIf { it.isNotEmpty() } ?: pickers.items
                matchingItems
            } else if (!isExpanded) {
                val limitedLevels = mutableListOf<ItemBase>()
                for (child in pickers.items) {
                    if (child.level > 5) {
                        limitedLevels.add(child)
                    }
                }
                limitedLevels
            } else {
                pickers.items
            }
            // True only when a collapsed group actually hides children. For example, 3 of 8 items
            // above level 5 gives true, and this becomes each child's flag.
            val filteredList = canTruncate && (itemPickers.size != pickers.items.size)
            for (child in itemPickers) {
                // Each nesting level halves the corner radius (16, 8, 4 dp) and resets the tint,
                // so only the matched group itself is accented.
                renderPickers(
                    pickers = child,
                    level = level + 1,
                    group = pickers.id,
                    selected = selected,
                    touchClient = touchClient,
                    dropdownSelection = dropdownSelection,
                    clearMainPickerModel = clearMainPickerModel,
                    clearDropdownModel = clearDropdownModel,
                    parameterBarAction = parameterBarAction,
                    isFullyExpanded = isFullyExpanded,
                    flag = filteredList,
                    bringIntoViewRequester = bringIntoViewRequester,
                    itemWidth = itemWidth,
                    itemHeight = itemHeight,
                    spacing = spacing / 2,
                    background = LocalColorScheme.current.defaultColor
                )
            }
        }
    }
}

@Throws(Exception::class)
fun parseRgba(colorExpr: ExprNode?, node: FunCall): Color2 = if ((node.function as? CachedNode)?.name == "rgba") {
    Color2(
        node.getFloatArgument(0),
        node.getFloatArgument(1),
        node.getFloatArgument(2),
        node.getFloatArgument(3)
    )
} else {
    throw Exception("Was expecting a rgba (possibly mapped) at $colorExpr.")
}

@Throws(IOException::class)
fun writeTextFile(file: File, text: String) {
    // toByteArray encodes as UTF-8, outputStream replaces any existing content, and use closes the
    // stream even when write throws.
    file.outputStream().use { it.write(text.toByteArray()) }
}
