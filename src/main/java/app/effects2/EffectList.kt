package app.effects2

/** A named list of effects shown together: a group of the menu, the variants of one effect, ... */
abstract class EffectList @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val kind: NodeKind = NodeKind.Normal
) : List<Effect> {
    /** Every effect the list shows. */
    open fun getAllEffects(): List<Effect> = this

    /** The list that holds the effects: a subclass's backing list (VariantList names it getList, VoidItemList getItems). */
    open fun getList(): List<Effect> = this

    open fun getItems(): List<Effect> = getList()

    /** The effect the list itself marks as chosen; none unless a list says so. */
    open fun selected(): Effect? = null
}
