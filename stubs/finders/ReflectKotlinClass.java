package finders;

import headers.HeaderKind;

/**
 * Stands in for kotlin-reflect's ReflectKotlinClass under a made-up name: a loaded class with Kotlin metadata, its
 * header kind (kotlin.Metadata's k) and its class id. create gives null for a class without Kotlin metadata.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class ReflectKotlinClass implements binaries.KotlinClass {
    /** Stands in for kotlin-reflect's KotlinClassHeader: its kind. */
    public static final class Header {
        public final HeaderKind kind;

        public Header(HeaderKind kind) {
            this.kind = kind;
        }
    }

    public final Class<?> klass;
    public final Header header;

    private ReflectKotlinClass(Class<?> klass, Header header) {
        this.klass = klass;
        this.header = header;
    }

    public static ReflectKotlinClass create(Class<?> klass) {
        kotlin.Metadata metadata = klass.getAnnotation(kotlin.Metadata.class);
        return metadata == null ? null : new ReflectKotlinClass(klass, new Header(HeaderKind.of(metadata.k())));
    }

    /** The package and the class's name within it (Outer.Inner); local and anonymous classes are marked local. */
    public bc.b_2 classId() {
        Package pkg = klass.getPackage();
        String packageName = pkg == null ? "" : pkg.getName();
        String name = klass.getName().substring(packageName.isEmpty() ? 0 : packageName.length() + 1).replace('$', '.');
        bc.b_2 id = new bc.b_2(packageName, name);
        id.local = klass.isLocalClass() || klass.isAnonymousClass();
        return id;
    }
}
