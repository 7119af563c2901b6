package javascope;

import java.util.LinkedHashSet;

/**
 * Stands in for kotlin-reflect's LazyJavaClassMemberScope lambda that an enum entry's lazy member names come from
 * (kind 2: the names of the scope's members, declared and inherited).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class MemberLambda implements kotlin.jvm.functions.Function0<Object> {
    public final MemberScope scope;
    public final int kind;

    public MemberLambda(MemberScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        LinkedHashSet names = new LinkedHashSet(scope.declared.keySet());
        names.addAll(scope.inherited.keySet());
        return names;
    }
}
