/*
 * Implements one two-argument callback whose behaviour is chosen by `kind`, with `captured`
 * supplying the per-kind state. `invoke` unpacks its arguments for the chosen kind and does one of
 * several jobs: loading a bitmap, folding modifiers, rendering composable content, merging
 * applied-set notifications into an atomic reference, handing a load call to a captured evaluator,
 * computing an alignment offset, or checking coroutine-context elements during a flow emission.
 * Kinds 0–2 go through `calculateOffset`. Kinds 6, 8, 9 and 10 go through `renderContent`, which
 * may return early before drawing anything.
 */
package app.compose

import android.net.Uri

import compose.runtime.internal.Composer
import ui.Modifier
import ui.ModifierCompanion.INSTANCE as Modifier
import androidx.compose.ui.platform.j2_2
import unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

import c0.m2_2
import c0.n2_2

import compose.runtime.internal.b2_2

import app.cymevia.ui.n7_2

import expr.CachedNode
import expr.ConstantExpr
import expr.ExprNode
import expr.FunCall
import expr.StringLiteral

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

import app.bitmap.Loader

import app.changelog.Version
import app.changelog.QuestionAnswer

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [captured] is the value it closes over.
 */
class ComposeLambda(val kind: Int, val captured: Any?) :
        Lambda<Any?>(2), functions.BiCallback {

  /**
   * Kind 1 delegates the whole computation to the captured alignment. Kind 0 places a bias along
   * the height. Any other kind, including 2 from `invoke`, aligns along the width and leaves the
   * other axis at 0.
   */
  fun calculateOffset(size: Long, direction: LayoutDirection): Long {
    when (kind) {
      1 -> {
        val alignment = captured as p0.c_2
        return alignment.a(0L, size, direction)
      }
      0 -> {
        val alignment = captured as p0.e_2
        // Worked example with height 100: a bias of -1 gives 0, a bias of 0 gives (1+0)*50 = 50,
        // and a bias of 1 gives 100. The result goes in the second coordinate and the first stays
        // 0.
        val height = b2.i_2.b(size)
        // Bias in [-1, 1] mapped onto the available height
        return c1.c_2.f(0, ((1 + alignment.a) * ((height - 0) / 2.0f)).roundToInt())
      }
      else -> {
        val aligner = captured as p0.a_2
        // The size is a packed Long whose upper 32 bits hold the width, so shifting right by 32
        // extracts it; a width of 200 stored in the high half yields 200.
        val width = (size shr 32).toInt()
        val alignment = aligner.a(0, width, direction)
        return c1.c_2.f(alignment, 0)
      }
    }
  }

  /**
   * Argument types depend on `kind`. Passing values of another type fails at the matching cast
   * with a ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  @OptIn(ExperimentalCoroutinesApi::class)
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val unit = Unit
    var newLast: Job? = null
    val captured = captured
    when (kind) {
      11 -> {
        val index = (p1 as Number).toInt()
        val data = p2 as Loader
        val uris = captured as LinkedHashMap<*, *>
        // LinkedHashMap keeps insertion order, so `index` selects the key inserted at that
        // position. An index outside the key count throws IndexOutOfBoundsException, and the key
        // list is copied on every call.
        val uri = uris.keys.toList()[index] as Uri
        return data.loadBitmap(uri)
      }
      5 -> {
        val acc = p1 as Modifier
        var element: Modifier = p2 as p0.j_2

        // Elements of this type are replaced by calling their stored factory with the bare
        // Modifier companion and the captured composer, passed through j9.b0_2.C. Any other
        // element is chained unchanged.
        if (element is p0.h_2) {
          val factory = element.K as (Modifier, Composer, Int) -> Modifier
          val currentComposer = captured as Composer
          element = j9.b0_2.C(currentComposer, factory(Modifier, currentComposer, 0))
        }
        // Appending each element after the accumulator keeps the chain in the order the fold
        // visits the elements.
        val combined = acc.then(element)
        return combined
      }

      // These kinds take a composer and a changed-flags integer and share one rendering path.
      8, 9, 10, 6 -> {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        renderContent(composer, changed)
        return Unit
      }
      3 -> {
        // The casts only check argument types. After calling androidx.activity.g_2.y on the
        // captured value, this kind returns null.
        p1 as m0.b_2
        (p2 as Number).toLong()
        androidx.activity.g_2.y(captured)
        x.r_2.a_3
        return null
      }
      4 -> {
        val applied = p1 as Set<*>
        p2 as n0.i_2
        val stateRecordHolder = captured as n0.y_2

        // The outer loop rebuilds the merged value from a fresh read whenever the inner
        // compare-and-set loop gives up.
        while (true) {
          val atomicRef = stateRecordHolder.b
          val oldState = atomicRef.get()

          // Merge rule: an empty reference takes the set itself. A lone set becomes a two-item
          // list (old, new). An existing list gets the new set appended, so the oldest set
          // comes first.
          val action: Any? = when (oldState) {
            // Worked example: with set A already stored and set B arriving, the reference becomes
            // [A, B]. A later set C then makes it [A, B, C].
            null -> applied
            is Set<*> -> listOf(oldState, applied)
            is List<*> -> oldState + listOf(applied)
            else -> e5.a_2.K("Unexpected notification")
          }

          // Retry only while the reference still holds the value the new state was built from
          var swapped: Boolean
          // compareAndSet may fail while the reference still holds the same object, and that case
          // retries directly. Once another writer has replaced the value, the merged value is
          // stale, so control returns to the outer loop to rebuild it.
          while (true) {
            if (atomicRef.compareAndSet(oldState, action)) {
              swapped = true
              break
            }
            if (atomicRef.get() !== oldState) {
              swapped = false
              break
            }
          }

          if (swapped) {
            // Only after a successful swap, and only when n0.y_2.a reports true for the holder, is
            // n.n0_2(7, holder) passed to the holder's `a.G`. In either case the method returns
            // Unit.
            if (n0.y_2.a(stateRecordHolder)) {
              stateRecordHolder.a.G(n.n0_2(7, stateRecordHolder))
            }
            return unit
          }
        }
      }

      7 -> {
        p1 as u1.w_2
        // The captured view and the adapter are wrapped together. The result of j1.k0_2.c0.G on
        // that wrapper must be a u1.i0_2, and it is returned paired with the wrapper.
        val adapter = p2 as u1.y_2
        val androidComposeView = captured as android.view.View
        val adapter2 = u1.l0_2(androidComposeView, adapter)
        val session = j1.k0_2.c0.G(adapter2) as u1.i0_2
        return u1.a_2(session, adapter2)
      }

      12 -> {
        val uri = p1 as Uri
        val mimeType = p2 as String?
        val eval: (Any?) -> Any?
        val call: FunCall

        // A null MIME type, or one that bd.m_2.M1 accepts neither with "image" nor with "video",
        // returns Unit without calling the evaluator. The image check runs first.
        if (mimeType != null && bd.m_2.M1(mimeType, "image")) {
          eval = captured as (Any?) -> Any?
          val fname = CachedNode("load-image")
          val arguments = arrayListOf<ExprNode>(ConstantExpr(StringLiteral(uri.toString())))
          call = FunCall(fname, arguments, null, 4)
        } else {
          if (!(mimeType != null && bd.m_2.M1(mimeType, "video"))) {
            return unit
          }
          eval = captured as (Any?) -> Any?
          val fname = CachedNode("load-video")
          // The video call takes the URI string plus a second constant of 0.0, while the image
          // call takes only the URI string.
          val arguments = arrayListOf<ExprNode>(
                  ConstantExpr(StringLiteral(uri.toString())), ConstantExpr(0.0)
          )
          call = FunCall(fname, arguments, null, 4)
        }
        // The evaluator's result is discarded, and the method always returns Unit on this path.
        eval(call)
        return unit
      }
      0, 1, 2 -> {
        // The packed size is read from the `a` field of b2.i_2, and the computed offset is wrapped
        // in b2.g_2 before it is returned.
        val offset = calculateOffset((p1 as b2.i_2).a, p2 as LayoutDirection)
        return b2.g_2(offset)
      }

      else -> {
        // Acts as one fold step over the emitting context: `value` is the running count and `job`
        // is the current element. Each element is compared with the element the holder's context
        // `B` stores under the same key.
        var value = (p1 as Number).toInt()
        val job = p2 as CoroutineContext.Element
        val contextKey = job.key

        val holder = captured as gd.z

        val contextElement = holder.B[contextKey]

        // `Job` is the key of the job element, so this branch handles only the context's job.
        if (contextKey === Job) {
          val incomingJob = contextElement as Job?
          var r: Job? = job as Job

          // Walk up through scope coroutines to the job that actually emits
          while (r != null) {
            // The walk climbs parent by parent and stops at the expected job or at the first job
            // that is not a scope coroutine. If it runs past the top of the chain, `newLast` stays
            // null.
            if (r === incomingJob || !gd.z.isScopeCoroutine(r)) {
              newLast = r
              break
            }
            val owner: Job? = r
            if (owner != null) {
              r = owner.parent
              continue
            }
            r = null
          }
          // Worked example: emitting from the expected job J gives newLast = J, so the check
          // passes. Emitting from a non-scope child K of J gives newLast = K, which is not J, so
          // the exception is thrown.
          if (newLast !== incomingJob) {
            throw IllegalStateException(
                    (("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + newLast + ", expected child of " + incomingJob) + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
            )
          }
          // With no expected job, the check passes only when the walk ran off the top of the
          // chain. In that case the job element adds nothing to the count.
          if (incomingJob != null) {
            value++
          }
        } else if (job !== contextElement) {
          // A mismatch forces Int.MIN_VALUE. Later increments from other elements start from
          // there, so the result stays negative.
          value = Int.MIN_VALUE
        } else {
          value++
        }
        return value
      }

    }
  }

  /**
   * The mask keeps bits 0, 1 and 3. For example, changed = 2 gives 2 and reaches the impl.y()
   * check, while changed = 3 gives 3 and always renders. When the check passes, impl.S() is called
   * and nothing else happens.
   */
  fun renderContent(composer: Composer, changed: Int) {
    if (changed and 0xb == 2) {
      val impl = composer as e0.x_2
      if (impl.y()) {
        impl.S()
        return
      }
    }
    val captured = captured
    when (kind) {
      6 -> {
        val view = captured as androidx.compose.ui.platform.a_2
        view.a(composer, 8)
        return
      }
      8 -> {
        val entry = captured as NavBackStackEntry
        // The destination must be a compose navigator destination; any other destination type
        // fails this cast.
        val composeNavigator = entry.destination as ComposeNavigator.Destination
        navcompose.ComposeDestination.content(composeNavigator, entry, composer, 8)
        return
      }
      9 -> {
        val pad = 16f
        val padding = h6.a_2.P0(Modifier, pad)
        // Draws the captured version: an outer node padded by 16, holding a nested padded node
        // with the version id and release date, followed by the changes text.
        val data = captured as Version
        val impl = composer as e0.x_2

        // Outer layout node
        impl.X(-483455358)
        val columnPolicy = q.x_2.a(impl)
        impl.X(-1323940314)
        val densityLocal = androidx.compose.ui.platform.g1_2.e
        val density = impl.k(densityLocal) as b2.b_2
        val layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k
        val layoutDirection = impl.k(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p
        val viewConfiguration = impl.k(viewConfigurationLocal) as j2_2
        val nodeFactory = j1.g_2.b
        val columnContent = androidx.compose.ui.layout.a_2.k(padding)
        // Computed once and reused for the nested node, which runs the same applier check.
        val validApplier = impl.a is e0.c_2
        if (!validApplier) {
          g5.g_2.s0()
        }
        impl.a0()
        if (impl.L) {
          impl.l(nodeFactory)
        } else {
          impl.m0()
        }
        impl.x = false
        val setMeasurePolicy = j1.g_2.e
        g5.g_2.Z0(impl, columnPolicy, setMeasurePolicy)
        val setDensity = j1.g_2.d
        g5.g_2.Z0(impl, density, setDensity)
        val setLayoutDirection = j1.g_2.f
        g5.g_2.Z0(impl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = j1.g_2.g
        g5.g_2.Z0(impl, viewConfiguration, setViewConfiguration)
        impl.q()
        columnContent.B(b2_2(impl), impl, 0)
        impl.X(2058660585)

        // Nested layout node
        val rowModifier = h6.a_2.P0(Modifier, pad)
        impl.X(693286680)
        val rowPolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, impl)
        impl.X(-1323940314)
        // The nested node reads density, layout direction and view configuration from the composer
        // again, instead of reusing the outer values.
        val rowDensity = impl.k(densityLocal) as b2.b_2
        val rowLayoutDirection = impl.k(layoutDirectionLocal) as LayoutDirection
        val rowViewConfiguration = impl.k(viewConfigurationLocal) as j2_2
        val rowContent = androidx.compose.ui.layout.a_2.k(rowModifier)
        if (!validApplier) {
          g5.g_2.s0()
        }
        impl.a0()
        if (impl.L) {
          impl.l(nodeFactory)
        } else {
          impl.m0()
        }
        impl.x = false
        g5.g_2.Z0(impl, rowPolicy, setMeasurePolicy)
        g5.g_2.Z0(impl, rowDensity, setDensity)
        g5.g_2.Z0(impl, rowLayoutDirection, setLayoutDirection)
        g5.g_2.Z0(impl, rowViewConfiguration, setViewConfiguration)
        impl.q()
        rowContent.B(b2_2(impl), impl, 0)
        impl.X(2058660585)

        val text = data.versionId
        // The weight of 0.3 applies only to the version id text. The release date text that
        // follows gets no modifier.
        val weighted = q.w0_2.a(q.x0_2.a, Modifier, 0.3f)
        val typographyLocal = n2_2.a
        n7_2.b(text, weighted, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.k(typographyLocal) as m2_2).i, impl, 0, 0, 65532)
        n7_2.b(data.releaseDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.k(typographyLocal) as m2_2).i, impl, 0, 0, 65534)
        // The first of the two l.a_2.z calls comes after the nested node's two texts. The changes
        // text is emitted only after it, and the second call follows that text.
        l.a_2.z(impl, false, true, false, false)
        n7_2.b(data.changes, h6.a_2.P0(Modifier, pad), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, impl, 48, 0, 131068)
        l.a_2.z(impl, false, true, false, false)
        return
      }

      else -> {
        // Reached from `invoke` only as kind 10. It draws the captured question and answer using
        // the same two-level node sequence as the version card.
        val colorsLocal = c0.n_2.a_3
        val impl = composer as e0.x_2
        // The background takes its colour from c0.n_2.d with argument 4, and the 16 padding is
        // built on top of that background modifier.
        val background = e5.a_2.y(Modifier, c0.n_2.d(impl.k(colorsLocal) as c0.m_2, 4), na.i_2.h)
        val pad = 16f
        val padding = h6.a_2.P0(background, pad)
        val sidebarContent = captured as QuestionAnswer

        // Outer layout node
        impl.X(-483455358)
        val columnPolicy = q.x_2.a(composer)
        impl.X(-1323940314)
        val densityLocal = androidx.compose.ui.platform.g1_2.e
        val density = impl.k(densityLocal) as b2.b_2
        val layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k
        val layoutDirection = impl.k(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p
        val viewConfiguration = impl.k(viewConfigurationLocal) as j2_2
        val nodeFactory = j1.g_2.b
        val columnContent = androidx.compose.ui.layout.a_2.k(padding)
        val validApplier = impl.a is e0.c_2
        if (!validApplier) {
          g5.g_2.s0()
        }
        impl.a0()
        if (impl.L) {
          impl.l(nodeFactory)
        } else {
          impl.m0()
        }
        impl.x = false
        val setMeasurePolicy = j1.g_2.e
        g5.g_2.Z0(composer, columnPolicy, setMeasurePolicy)
        val setDensity = j1.g_2.d
        g5.g_2.Z0(composer, density, setDensity)
        val setLayoutDirection = j1.g_2.f
        g5.g_2.Z0(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = j1.g_2.g
        g5.g_2.Z0(composer, viewConfiguration, setViewConfiguration)
        impl.q()
        columnContent.B(b2_2(composer), composer, 0)
        impl.X(2058660585)

        // Nested layout node
        val rowModifier = h6.a_2.P0(Modifier, pad)
        impl.X(693286680)
        val rowPolicy = q.v0_2.a(q.i_2.a, oc.s_2.G, composer)
        impl.X(-1323940314)
        val rowDensity = impl.k(densityLocal) as b2.b_2
        val rowLayoutDirection = impl.k(layoutDirectionLocal) as LayoutDirection
        val rowViewConfiguration = impl.k(viewConfigurationLocal) as j2_2
        val rowContent = androidx.compose.ui.layout.a_2.k(rowModifier)
        if (!validApplier) {
          g5.g_2.s0()
        }
        impl.a0()
        if (impl.L) {
          impl.l(nodeFactory)
        } else {
          impl.m0()
        }
        impl.x = false
        g5.g_2.Z0(composer, rowPolicy, setMeasurePolicy)
        g5.g_2.Z0(composer, rowDensity, setDensity)
        g5.g_2.Z0(composer, rowLayoutDirection, setLayoutDirection)
        g5.g_2.Z0(composer, rowViewConfiguration, setViewConfiguration)
        impl.q()
        rowContent.B(b2_2(composer), composer, 0)
        impl.X(2058660585)

        val text = sidebarContent.question
        val weighted = q.w0_2.a(q.x0_2.a, Modifier, 0.3f)
        // Both the question and the answer take this colour from the colours local, but they use
        // different typography fields: h for the question and k for the answer.
        val color = (impl.k(colorsLocal) as c0.m_2).m()
        val typographyLocal = n2_2.a
        n7_2.b(text, weighted, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.k(typographyLocal) as m2_2).h, composer, 0, 0, 65528)
        // As in the version card, the answer text comes after the first l.a_2.z call and is
        // followed by the second.
        l.a_2.z(impl, false, true, false, false)
        n7_2.b(sidebarContent.answer, h6.a_2.P0(Modifier, pad), (impl.k(colorsLocal) as c0.m_2).m(), 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, (impl.k(typographyLocal) as m2_2).k, composer, 48, 0, 65528)
        l.a_2.z(impl, false, true, false, false)
        return
      }

    }
  }
}
