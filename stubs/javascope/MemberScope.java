package javascope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for kotlin-reflect's LazyJavaClassMemberScope under a made-up name: its class (owner, javaClass), the
 * lazily computed names of its nested, generated and enum-entry classes, and its members by name (declared here,
 * inherited from supertypes).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class MemberScope {
    public final db.g_2 owner;
    public final sb.g_2 javaClass;
    public final kotlin.jvm.functions.Function0 nestedClassNames;
    public final kotlin.jvm.functions.Function0 generatedNames;
    public final kotlin.jvm.functions.Function0 enumEntries;
    public final Map<bc.f_2, List> declared = new LinkedHashMap<>();
    public final Map<bc.f_2, List> inherited = new LinkedHashMap<>();

    public MemberScope(db.g_2 owner, sb.g_2 javaClass, kotlin.jvm.functions.Function0 nestedClassNames,
            kotlin.jvm.functions.Function0 generatedNames, kotlin.jvm.functions.Function0 enumEntries) {
        this.owner = owner;
        this.javaClass = javaClass;
        this.nestedClassNames = nestedClassNames;
        this.generatedNames = generatedNames;
        this.enumEntries = enumEntries;
    }

    public static ArrayList declaredMembers(MemberScope scope, bc.f_2 name) {
        return new ArrayList(scope.declared.getOrDefault(name, new ArrayList()));
    }

    public static Collection inheritedMembers(MemberScope scope, bc.f_2 name) {
        return new ArrayList(scope.inherited.getOrDefault(name, new ArrayList()));
    }
}
