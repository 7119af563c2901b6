/*
 * Supplier whose p() result depends on kind. Kinds 0 to 2 return debug text from describe(). Kind
 * 3 resolves the reflective Type of one type argument. Any other kind runs a regex match with a
 * pattern, an input and a group-style index. first, second and index are untyped slots that each
 * kind casts differently, so the creator must place the matching objects for the chosen kind. The
 * two constructors fill the same fields and differ only in argument order.
 */
package expr;

import app.effects2.ValueMapper;
import app.render.GlTexture;
import app.render.RenderBudget;
import app.render.TextureManager;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public final class ValueSupplier extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;

    public ValueSupplier(Object obj, int i, Object obj2, int i2) {
        super(0);
        this.kind = i2;
        this.first = obj;
        this.index = i;
        this.second = obj2;
    }

    public ValueSupplier(Object obj, Object obj2, int i, int i2) {
        super(0);
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    /**
     * Kind 0 needs two Values: first is what was returned, second is the container indexed by
     * index, giving text such as "^^^ return 3 for [1, 3][1]". Kind 1 needs a FunCall as first and
     * an ExprNode as second. Any other kind needs a String label as first and a TextureManager as
     * second.
     */
    public final String describe() {
        int i = this.index;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                StringBuilder sbS = new StringBuilder("^^^ return ");
                sbS.append(((Value) obj2).payload);
                sbS.append(" for ");
                sbS.append(((Value) obj).payload);
                sbS.append("[");
                sbS.append(i);
                sbS.append("]");
                return sbS.toString();
            case 1:
                StringBuilder sb = new StringBuilder("Node.Set in ");
                sb.append((FunCall) obj2);
                sb.append(" at ");
                sb.append(i);
                sb.append(" to ");
                sb.append((ExprNode) obj);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("Large Textures (");
                sb2.append((String) obj2);
                sb2.append("): ");
                RenderBudget renderBudget = ((TextureManager) obj).budget;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = renderBudget.textureIterator();
                while (iterator.hasNext()) {
                    Object obj3 = iterator.next();
                    GlTexture glTexture = (GlTexture) obj3;
                    // index is a pixel-count threshold here, kept inclusively: with index 4000000
                    // a 2000 x 2000 texture is listed.
                    if (glTexture.width * glTexture.height >= i) {
                        arrayList.add(obj3);
                    }
                }
                sb2.append(da.t_2.K1(arrayList, null, null, null, ValueMapper.Mapper10, 31));
                return sb2.toString();
        }
    }

    @Override // ma.a_2
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            case 3:
                // first must be an xa.j1_2, whose field b supplies the Type through p(); when b is
                // null the type is null and ends in the non-generic error below.
                xa.j1_2 typeParam = (xa.j1_2) this.first;
                xa.n1_2 typeSource = typeParam.b;
                Type type = typeSource != null ? (Type) typeSource.p() : null;
                Type upperBounds = Object.class;
                // A Class yields its component type when it is an array, so String[] gives String.
                // Any other Class gives Object whatever the index.
                if (type instanceof Class) {
                    Class cls = (Class) type;
                    if (cls.isArray()) {
                        upperBounds = cls.getComponentType();
                    }
                } else if (type instanceof GenericArrayType) {
                    // A generic array has only one argument, its component type, so any index
                    // other than 0 throws.
                    if (this.index != 0) {
                        throw new ca.e_2("Array type has been queried for a non-0th argument: " + typeParam, 1);
                    }
                    upperBounds = ((GenericArrayType) type).getGenericComponentType();
                } else {
                    if (!(type instanceof ParameterizedType)) {
                        throw new ca.e_2("Non-generic type has been queried for arguments: " + typeParam, 1);
                    }
                    // For a parameterized type, the argument comes from position index of the list
                    // held by second, which must be a ca.d_2. A wildcard argument is replaced by
                    // da.p_2.N1 over its lower bounds, or by da.p_2.M1 over its upper bounds when
                    // that gives null.
                    upperBounds = (Type) ((List) ((ca.d_2) this.second).getValue()).get(this.index);
                    if (upperBounds instanceof WildcardType) {
                        WildcardType wildcardType = (WildcardType) upperBounds;
                        Type[] lowerBounds = wildcardType.getLowerBounds();
                        n6.b_2.A(lowerBounds, "argument.lowerBounds");
                        upperBounds = (Type) da.p_2.N1(lowerBounds);
                        if (upperBounds == null) {
                            Type[] upperBounds2 = wildcardType.getUpperBounds();
                            n6.b_2.A(upperBounds2, "argument.upperBounds");
                            upperBounds = (Type) da.p_2.M1(upperBounds2);
                        }
                    }
                }
                n6.b_2.A(upperBounds, "{\n                      \u2026                        }");
                return upperBounds;
            default:
                // first must be a bd.h_2 whose pattern field x is matched against the CharSequence
                // in second. The matcher, index and input then go to s6.a1_2.g, whose result is
                // returned.
                bd.h_2 patternHolder = (bd.h_2) this.first;
                CharSequence charSequence = (CharSequence) this.second;
                patternHolder.getClass();
                n6.b_2.B(charSequence, "input");
                Matcher matcher = patternHolder.x.matcher(charSequence);
                n6.b_2.A(matcher, "nativePattern.matcher(input)");
                return s6.a1_2.g(matcher, this.index, charSequence);
        }
    }
}
