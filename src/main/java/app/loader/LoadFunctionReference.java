/*
 * A singleton two-argument function object. Its C casts the arguments to z and y_2 and returns z.e
 * of the second, while e(), h() and l() report the owner class, the JVM signature and the name
 * loadFunction.
 */
package app.loader;

import ma.n_2;
import n6.b_2;
import app.ui2.g_2;
import app.ui2.w_2;
import oc.z;
import ua.d_2;
import app.descriptor.y_2;

public final class LoadFunctionReference extends g_2 implements n_2 {
    public static final LoadFunctionReference INSTANCE;

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    public final Object C(Object p0, Object p1) {
        // Arguments of the wrong type fail here with ClassCastException.
        z deserializer = (z) p0;
        y_2 function = (y_2) p1;
        b_2.B(deserializer, "p0");
        b_2.B(function, "p1");
        return deserializer.e(function);
    }

    @Override
    public final d_2 e() {
        return w_2.a(z.class);
    }

    @Override
    public final String h() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final String l() {
        return "loadFunction";
    }

    static {
        LoadFunctionReference loadFunctionReference = new LoadFunctionReference();
        INSTANCE = loadFunctionReference;
    }
}
