package app.effects2

/**
 * A named group of effects, such as "distort" or "color": one entry of the effect menu. Effects
 * added directly are its own; those added indirectly are listed as its children, after them.
 */
open class EffectGroup private constructor(
    @JvmField val key: String,
    @JvmField val icon: String?,
    @JvmField val visible: Boolean,
    @JvmField val nested: Boolean,
    kind: NodeKind,
    initial: List<Effect>,
    val effects: ArrayList<Effect>,
    @JvmField val childEffects: ArrayList<Effect>
) : EffectList(key, kind), List<Effect> by object : AbstractList<Effect>() {
    // What the group shows: its own effects, then those it lists indirectly, as the licence's sorted copies list them.
    override val size get() = effects.size + childEffects.size
    override fun get(index: Int) = if (index < effects.size) effects[index] else childEffects[index - effects.size]
} {

    @JvmOverloads
    constructor(
        key: String,
        icon: String?,
        visible: Boolean,
        nested: Boolean,
        kind: NodeKind = NodeKind.Normal,
        effects: List<Effect> = emptyList()
    ) : this(key, icon, visible, nested, kind, effects, ArrayList(), ArrayList())

    /** The form with a defaults mask: bit 0x10 takes the default kind, bit 0x20 no effects. */
    constructor(key: String, icon: String?, visible: Boolean, nested: Boolean, kind: NodeKind?, effects: List<Effect>?, mask: Int) :
        this(
            key, icon, visible, nested,
            if (mask and 0x10 != 0 || kind == null) NodeKind.Normal else kind,
            if (mask and 0x20 != 0 || effects == null) emptyList() else effects
        )

    @JvmField
    val effectsByName = LinkedHashMap<String, Effect>()
    /** A pinned group keeps its place at the start of the menu. */
    var pinned = false
    @JvmField
    var state: Any? = null
    /** Told of each change of the group's own effects, with the group (the custom effects list observes the custom group so). */
    @JvmField
    val observable = app.cache2.SynchronizedSubject()

    init {
        initial.forEach { add(it) }
    }

    /** Returns true, as java.util.List.add does (OptionList, a Java subclass, inherits it as that). */
    fun add(effect: Effect): Boolean {
        effects.add(effect)
        effectsByName[effect.effectName] = effect
        observable.accept(this)
        return true
    }

    /** Takes out one of its own effects (ModelActions deletes a custom effect so). */
    fun remove(effect: Effect): Boolean {
        effectsByName.remove(effect.effectName)
        return effects.remove(effect).also { observable.accept(this) }
    }

    fun addEffect(effect: Effect) = add(effect)

    /** Takes out its own effects (java.util.List.clear; CustomEffectsLoader empties the custom group so). */
    fun clear() {
        effects.forEach { effectsByName.remove(it.effectName) }
        effects.clear()
        observable.accept(this)
    }

    fun addIndirect(effect: Effect) {
        childEffects.add(effect)
        effectsByName[effect.effectName] = effect
    }

    fun pin() {
        pinned = true
    }

    fun name(): String = key

    override fun isEmpty(): Boolean = effects.isEmpty() && childEffects.isEmpty()

    /** Its own effects, then those it lists indirectly. */
    override fun getAllEffects(): List<Effect> = effects + childEffects

    override fun toString(): String = key
}

/** The session's name for an effect group. */
typealias Layer = EffectGroup
