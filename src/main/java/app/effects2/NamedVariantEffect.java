/*
 * Wraps another effect under a new display name and default variant. It reuses the inner effect's
 * model and key, and it hands applyVariant straight to the inner effect.
 */
package app.effects2;

import expr.ExprNode;

public final class NamedVariantEffect extends Effect {
    public final Effect inner;
    public final String defltVariant;
    public final String _name;
    public final boolean isHidden;

    public NamedVariantEffect(Effect inner, String defltVariant, String _name, boolean isHidden) {
        super(inner.model);
        n6.b_2.B(defltVariant, "defltVariant");
        n6.b_2.B(_name, "_name");
        this.inner = inner;
        this.defltVariant = defltVariant;
        this._name = _name;
        this.isHidden = isHidden;
    }

    @Override
    public final String getDefaultVariant() {
        return defltVariant;
    }

    @Override
    public final String getKey() {
        // The key comes from the wrapped effect, so a renamed wrapper keeps the same key as the
        // effect it wraps.
        return inner.getKey();
    }

    @Override
    public final String getEffectName() {
        return _name;
    }

    @Override
    public final ExprNode applyVariant(ExprNode node, String variant) {
        n6.b_2.B(node, "node");
        n6.b_2.B(variant, "variant");
        // Applying a variant is left entirely to the wrapped effect; the wrapper's own default
        // variant plays no part in it.
        return inner.applyVariant(node, variant);
    }
}
