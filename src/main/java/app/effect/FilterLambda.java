/*
 * A single callable that plays several small functions, chosen by variant. Variants 0 and 1 are
 * predicates over FilterConfig, and variants 2 and up fill a SignatureBuilder with parameter and
 * result declarations. G dispatches on variant, boxing the predicate result or returning Unit
 * after building. The two strings mean different things per role. In the predicate they are the
 * name to match and an exempt name; in the signatures they are the names of the declared
 * parameters and results.
 */
package app.effect;

import expr.FilterConfig;
import signature.ParamTypes;
import signature.SignatureBuilder;

public final class FilterLambda extends na.j_2 implements ma.k_2 {
    public final int variant;
    public final String name;
    public final String otherName;

    public FilterLambda(int i, String str, String str2) {
        super(1);
        this.variant = i;
        this.name = str;
        this.otherName = str2;
    }

    /**
     * Variants 0 and 1 expect a FilterConfig and every other variant a SignatureBuilder; an
     * argument of the wrong type fails with ClassCastException.
     */
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(invoke((FilterConfig) obj));
            case 1:
                return Boolean.valueOf(invoke((FilterConfig) obj));
            case 2:
                invoke((SignatureBuilder) obj);
                return unit;
            case 3:
                invoke((SignatureBuilder) obj);
                return unit;
            case 4:
                invoke((SignatureBuilder) obj);
                return unit;
            case 5:
                invoke((SignatureBuilder) obj);
                return unit;
            case 6:
                invoke((SignatureBuilder) obj);
                return unit;
            default:
                invoke((SignatureBuilder) obj);
                return unit;
        }
    }

    /**
     * True only when the config's name equals name and name differs from otherName. Example: name
     * "input", otherName "source" matches a config named "input"; name "source", otherName
     * "source" matches nothing.
     */
    public final Boolean invoke(FilterConfig config) {
        switch (this.variant) {
            case 0:
                n6.b_2.B(config, "it");
                return n6.b_2.u((Object) config.name, (Object) this.name) && !n6.b_2.u(this.name, this.otherName);
            default:
                n6.b_2.B(config, "it");
                return n6.b_2.u((Object) config.name, (Object) this.name) && !n6.b_2.u(this.name, this.otherName);
        }
    }

    public final void invoke(SignatureBuilder builder) {
        switch (this.variant) {
            case 2:
                n6.b_2.B(builder, "$this$function");
                // Variant 2: name takes IMAGE, otherName takes IMAGE, IMAGE, VALUE, VALUE, and the
                // result under name is VALUE.
                builder.param(this.name, ParamTypes.IMAGE);
                builder.param(this.otherName, ParamTypes.IMAGE, ParamTypes.IMAGE, ParamTypes.VALUE, ParamTypes.VALUE);
                builder.result(this.name, ParamTypes.VALUE);
                return;
            case 3:
                n6.b_2.B(builder, "$this$function");
                builder.param(this.name, ParamTypes.IMAGE);
                // Variant 3 is the same shape, but otherName takes three IMAGE types and the
                // result is IMAGE.
                builder.param(this.otherName, ParamTypes.IMAGE, ParamTypes.IMAGE, ParamTypes.IMAGE);
                builder.result(this.name, ParamTypes.IMAGE);
                return;
            case 4:
                n6.b_2.B(builder, "$this$function");
                builder.param(this.name, ParamTypes.IMAGE);
                // Variant 4 differs from variant 2 only in SCALAR as the third type of otherName.
                builder.param(this.otherName, ParamTypes.IMAGE, ParamTypes.IMAGE, ParamTypes.SCALAR, ParamTypes.VALUE);
                builder.result(this.name, ParamTypes.VALUE);
                return;
            case 5:
                n6.b_2.B(builder, "$this$function");
                builder.param(this.name, ParamTypes.IMAGE);
                // Variant 5 calls param twice with the same name, first with IMAGE and then with
                // SCALAR.
                builder.param(this.name, ParamTypes.SCALAR);
                builder.param(this.otherName, ParamTypes.IMAGE, ParamTypes.SCALAR, ParamTypes.SCALAR, ParamTypes.VALUE);
                builder.result(this.name, ParamTypes.VALUE);
                return;
            case 6:
                n6.b_2.B(builder, "$this$function");
                // Variant 6 and the default each declare one parameter and put the result under
                // otherName as IMAGE and SCALAR. The parameter's type is SCALAR for variant 6 and
                // VALUE otherwise.
                builder.param(this.name, ParamTypes.SCALAR);
                builder.result(this.otherName, ParamTypes.IMAGE, ParamTypes.SCALAR);
                return;
            default:
                n6.b_2.B(builder, "$this$function");
                builder.param(this.name, ParamTypes.VALUE);
                builder.result(this.otherName, ParamTypes.IMAGE, ParamTypes.SCALAR);
                return;
        }
    }
}
