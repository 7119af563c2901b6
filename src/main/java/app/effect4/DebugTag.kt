/*
 * Wraps a kind code and an untyped payload into a zero-argument function whose result is built
 * only when it is invoked. invoke computes values itself for kinds 1, 2, 14 and 25 and passes
 * every other kind to describe, which casts the payload to the type that kind expects and builds a
 * text message. Caller and kind must agree on the payload's type, because a mismatch throws
 * ClassCastException at the cast.
 */
package app.effect4

import app.actions.FunctionHolder
import app.cache.ModalCache
import app.changelog.Version
import app.cache2.Coord
import app.cache2.Holder
import app.debug.ui.ParamOfExprWithDepth
import app.effect2.BaseEffect
import app.effects.circles.Circle
import app.effects2.ItemBase
import app.effects2.ModifierEffect
import app.effects2.NamedEffect
import app.effects2.NodeOperation
import app.effects2.RandomEffect
import app.effects2.SliderParameter
import app.effects2.StrokeTool
import app.effects2.UiEvent
import app.effects2.DynamicParamValue
import app.export.GridLayout
import app.delayed.IdAndString
import app.utils.defaultValue
import expr.Conversion
import expr.EqualityLevel
import expr.Environment2
import expr.FunCall
import expr.NamedModality
import expr.FilterConfig
import expr.ProceduralForm
import expr.NodeRef
import expr.RamModality
import expr.ReadOnlyParamMap
import plot.geometry.Tick
import java.io.OutputStream

/**
 * Deferred value, chosen by [kind], computed from [payload] when invoked;
 * most kinds yield a log message.
 */
class DebugTag(val kind: Int, val payload: Any?): () -> Any? {

  /**
   * Kinds without their own branch, including the ones invoke handles itself, reach the UiEvent
   * branch, so calling describe directly on them casts their payload to UiEvent.
   */
  fun describe():String {
    return when(kind) {
      0 -> "selected id: ${(payload as IdAndString).id}"
      3 -> {
        val tagInfo = payload as ParamOfExprWithDepth
        "param ${tagInfo.param.name} depth ${tagInfo.depth} sibs ${da.p_2.Y1(tagInfo.furtherSiblings)}"
      }
      4 -> "selected: ${(payload as Map.Entry<*, *>).key}"
      5 -> {
        val c = payload as Circle
        "null radius for ${c.radius}"
      }
      6 -> "merging with parent parameter: ${payload as FilterConfig}"
      7 -> "Callenv=${payload as Environment2}"
      8 -> "No matching conversion found for ${payload as Conversion}"
      // Counts the keys whose size for the RAM modality is positive; for example, keys with sizes
      // 0, 12 and 5 report 2.
      9 -> "ram objects: ${(payload as ModalCache).valuesToKeys.keys.count { it.sizeOf(RamModality.instance) > 0 }}"
      10 -> "Creating procedural form ${(payload as ProceduralForm).hashCode()}"
      11 -> "${payload as NamedModality} requested but all modalities are null!"
      12 -> ">>>>>>> estimatedThickness: ${(payload as na.s_2).x}"
      13 -> "start position is ${payload as Coord}"
      15 -> "Tick init at ${(payload as Tick).position}"
      16 -> "onMessage(${(payload as FunctionHolder)}) called"
        // Unlike the other kinds, this returns only the modifier's name with all whitespace
        // removed, so "Blur Radius" becomes "BlurRadius".
        17 -> (payload as ModifierEffect).name.filterNot{it.isWhitespace()}
      18 -> "call to RandomEffect.getNewNode() - using effect: ${(payload as RandomEffect).chosenEffect}"
      19 -> "outputStream = ${payload as OutputStream}"
      20 -> "change: ${(payload as EqualityLevel)}"
      21 -> "#=# add stroke: ${(payload as ReadOnlyParamMap)}"
      22 -> "°°° defaultTouchInteractionFlow on ${(payload as ItemBase).hashCode()}"
      23 -> "set lastSeenVersion to ${(payload as Version).versionId}]"
      24 -> "%*% Computing selected parameters on ${(payload as Holder).value}"
      26 -> "#=# setTouchClient new StrokeParameterTouchClient ${(payload as StrokeTool)}"
      27 -> "Installing manipulator: ${payload as BaseEffect}"
      28 -> "Set touch client to ${(payload as NamedEffect)}"
      else -> "uiEvent: ${(payload as UiEvent)}"
    }
  }

  override fun invoke(): Any? {
    return when(kind) {
      // When the reference yields null, the result falls back to a call named "checkerboard"
      // instead.
      25 -> (payload as NodeRef).get() ?: FunCall("checkerboard", null, null, 6)
      1 -> {
        // The computed value is used only when it is a Double; any other result, null included,
        // gives the parameter's default value.
        val item = payload as SliderParameter
        (item.compute() as? Double) ?: item.defaultValue()
      }
      // Returns the payload itself, retyped, so it has to be an object that is also a
      // DynamicParamValue.
      2 -> (payload as NodeOperation?) as DynamicParamValue
      14 -> {
        val grid = payload as GridLayout
        val ls = grid.dataAreas
        var totalSquares = 0f
        ls.forEach {
          totalSquares += it.width * it.height
        }
        // Total data-area size divided by the area of one pixel; for example, two 10x10 areas with
        // pixelSize 2 give 200 / 4 = 50.
        totalSquares / (grid.pixelSize * grid.pixelSize)
      }
      else -> describe()
    }
  }
}
