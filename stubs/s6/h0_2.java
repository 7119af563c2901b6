package s6;

/**
 * Stands in for a shrunk bag of top-level functions under one name. Library members here: c1 is kotlin-reflect's
 * KClassifiers.createType(classifier, nullable) for a class: a KTypeImpl (xa.j1_2) whose Java type is the class.
 * The project's own members that the files call under this name (U, z, M, w, a0, t, C, G, v1, L1, z0, d0) are
 * not written here.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static xa.j1_2 c1(kotlin.reflect.KClass classifier, boolean nullable) {
        return new xa.j1_2(null, new JavaClassOf(classifier));
    }

    /** The Java class of a KClass, computed when asked. */
    private static final class JavaClassOf extends na.j_2 implements ma.a_2 {
        private final kotlin.reflect.KClass classifier;

        JavaClassOf(kotlin.reflect.KClass classifier) {
            super(0);
            this.classifier = classifier;
        }

        @Override
        public Object p() {
            return kotlin.jvm.JvmClassMappingKt.getJavaClass(classifier);
        }
    }
}
