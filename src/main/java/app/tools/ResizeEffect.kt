/*
 * An effect maker: createEffect registers crop-and-resize-rel with the model and compiles an
 * expression that calls it. Its tier is Free, isLocked is true, and its name is the class's simple
 * name.
 */
package app.tools

import app.effects2.Effect
import app.effects2.EffectMaker
import app.effects2.EffectModel
import app.ui2.getClassName
import app.ui2.handleEffect
import billing.Availability
import com.bravotec.pap2.effects.basic.CropAndResizeRel

/** Resizes the whole image: crop-and-resize-rel over the full frame, driven by its outWidth and outHeight. */
object ResizeEffect : EffectMaker {
    override fun createEffect(effectModel: EffectModel): Effect {
        effectModel.register(CropAndResizeRel, "crop-and-resize-rel")
        return effectModel.createCodeEffect("(crop-and-resize-rel source1 :outWidth 0 :outHeight 0)")
    }

    override fun getName2(): String = getClassName(this)

    override fun getPriceTier(): Availability = Availability.Free

    override fun isLocked(): Boolean = true

    /**
     * handleEffect's body is empty, so this leaves both arguments untouched.
     */
    override fun applyEffect(effect: Effect, effectModel: EffectModel) = handleEffect(effect, effectModel)
}
