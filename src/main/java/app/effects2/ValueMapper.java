/*
 * Thirty shared one-argument mappers told apart by an integer index, laid out like ActionFunction.
 * G casts the argument to the type an index expects and returns something drawn from it, such as a
 * field, a label string, a fresh map or a reflection-derived object. Several indexes forward to
 * typed invoke overloads that switch on the index again. Three constants give indexes 6 to 8
 * descriptive names. An index outside 0 to 29 falls to the default branch and must receive a
 * db.p0_2.
 */
package app.effects2;

import android.content.Context;

import app.render.GlTexture;
import app.render.ProgramEntry;
import app.render.ShaderInclude;
import expr.ExprNode;
import expr.NumericValue;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueMapper extends na.j_2 implements ma.k_2 {
    public static final ValueMapper Mapper0 = new ValueMapper(0);
    public static final ValueMapper Mapper1 = new ValueMapper(1);
    public static final ValueMapper Mapper2 = new ValueMapper(2);
    public static final ValueMapper Mapper3 = new ValueMapper(3);
    public static final ValueMapper Mapper4 = new ValueMapper(4);
    public static final ValueMapper Mapper5 = new ValueMapper(5);
    public static final ValueMapper Mapper6 = new ValueMapper(6);
    public static final ValueMapper Mapper7 = new ValueMapper(7);
    public static final ValueMapper Mapper8 = new ValueMapper(8);
    public static final ValueMapper Mapper9 = new ValueMapper(9);
    public static final ValueMapper Mapper10 = new ValueMapper(10);
    public static final ValueMapper Mapper11 = new ValueMapper(11);
    public static final ValueMapper Mapper12 = new ValueMapper(12);
    public static final ValueMapper Mapper13 = new ValueMapper(13);
    public static final ValueMapper Mapper14 = new ValueMapper(14);
    public static final ValueMapper Mapper15 = new ValueMapper(15);
    public static final ValueMapper Mapper16 = new ValueMapper(16);
    public static final ValueMapper Mapper17 = new ValueMapper(17);
    public static final ValueMapper Mapper18 = new ValueMapper(18);
    public static final ValueMapper Mapper19 = new ValueMapper(19);
    public static final ValueMapper Mapper20 = new ValueMapper(20);
    public static final ValueMapper Mapper21 = new ValueMapper(21);
    public static final ValueMapper Mapper22 = new ValueMapper(22);
    public static final ValueMapper Mapper23 = new ValueMapper(23);
    public static final ValueMapper Mapper24 = new ValueMapper(24);
    public static final ValueMapper Mapper25 = new ValueMapper(25);
    public static final ValueMapper Mapper26 = new ValueMapper(26);
    public static final ValueMapper Mapper27 = new ValueMapper(27);
    public static final ValueMapper Mapper28 = new ValueMapper(28);
    public static final ValueMapper Mapper29 = new ValueMapper(29);
    /** Mapper 6: the first group of a regex match, the name that ShaderIncludes reads. */
    public static final ValueMapper nameMapper = Mapper6;
    /** Mapper 7: a shader include's code, what the functional program joins. */
    public static final ValueMapper FUNCTION_SOURCE = Mapper7;
    /** Mapper 8: a program's id, what the program cache lists. */
    public static final ValueMapper PROGRAM_LABEL = Mapper8;
    /**
     * Chooses the branch in G and in the typed overloads; it is fixed at construction.
     */
    public final int index;

    public ValueMapper(int index) {
        super(1);
        this.index = index;
    }

    /**
     * A wrong argument type for the index throws ClassCastException at the cast.
     */
    @Override
    public final Object G(Object p0) {
        switch (this.index) {
            // Reads the value nested in the NumericValue's param.
            case 0: {
                NumericValue numericValue = (NumericValue) p0;
                n6.b_2.B(numericValue, "it");
                return numericValue.param.value;
            }
            case 1:
                n6.b_2.B((Context) p0, "<anonymous parameter 0>");
                return kotlin.Unit.INSTANCE;
            case 2:
                n6.b_2.B((Effect) p0, "it");
                return EffectDefaults.DEFAULT;
            // Answers false for every node, so as a predicate it matches nothing.
            case 3:
                n6.b_2.B((ExprNode) p0, "it");
                return Boolean.FALSE;
            case 4:
                n6.b_2.B((EffectList) p0, "it");
                return kotlin.Unit.INSTANCE;
            case 5:
                ((Boolean) p0).booleanValue();
                return kotlin.Unit.INSTANCE;
            // The String cast lets a null group pass through as null instead of throwing.
            case 6: {
                bd.d_2 match = (bd.d_2) p0;
                n6.b_2.B(match, "it");
                return (String) ((da.d0_2) ((bd.f_2) match).a()).get(1);
            }
            case 7: {
                ShaderInclude shaderInclude = (ShaderInclude) p0;
                n6.b_2.B(shaderInclude, "it");
                return shaderInclude.includeCode;
            }
            case 8:
                return invoke((ProgramEntry) p0);
            case 9:
                return invoke((ProgramEntry) p0);
            // "(locked)" is appended directly with no space when lockCount is above zero. For
            // example, label "tex" with lockCount 2 gives "tex(locked)", and with lockCount 0
            // gives "tex".
            case 10: {
                GlTexture glTexture = (GlTexture) p0;
                n6.b_2.B(glTexture, "it");
                return glTexture.label + (glTexture.lockCount > 0 ? "(locked)" : "");
            }
            case 11: {
                Bookmark bookmark = (Bookmark) p0;
                n6.b_2.B(bookmark, "it");
                return bookmark.name;
            }
            // Indexes 12, 13 and 15 return null for any argument and cast nothing.
            case 12:
            case 13:
                return null;
            case 14: {
                EffectFromNode effectFromNode = (EffectFromNode) p0;
                n6.b_2.B(effectFromNode, "it");
                return effectFromNode.name;
            }
            case 15:
                return null;
            // Indexes 16 to 19 widen any Number with doubleValue, so Integer 3 becomes 3.0; the
            // double overload then boxes it back unchanged.
            case 16:
                return invoke(((Number) p0).doubleValue());
            case 17:
                return invoke(((Number) p0).doubleValue());
            case 18:
                return invoke(((Number) p0).doubleValue());
            case 19:
                return invoke(((Number) p0).doubleValue());
            case 20:
                n6.b_2.B((androidx.navigation.PopUpToBuilder) p0, "$this$popUpTo");
                return kotlin.Unit.INSTANCE;
            // Indexes 21 and 23 differ only in the boolean the Class overload passes to
            // s6.h0_2.c1.
            case 21:
                return invoke((Class) p0);
            case 22:
                // Returns a new empty ConcurrentHashMap on every call; the class only goes to
                // n6.b_2.B.
                n6.b_2.B((Class) p0, "it");
                return new ConcurrentHashMap<>();
            case 23:
                return invoke((Class) p0);
            case 24: {
                Class cls = (Class) p0;
                n6.b_2.B(cls, "it");
                return new xa.y_2(cls);
            }
            case 25: {
                Class cls = (Class) p0;
                n6.b_2.B(cls, "it");
                return new xa.q0_2(cls);
            }
            // Maps a Method through its return type, while index 27 maps a Class directly; both
            // then use jb.d_2.b.
            case 26: {
                Class<?> returnType = ((Method) p0).getReturnType();
                n6.b_2.A(returnType, "it.returnType");
                return jb.d_2.b(returnType);
            }
            case 27: {
                Class cls = (Class) p0;
                n6.b_2.A(cls, "it");
                return jb.d_2.b(cls);
            }
            case 28: {
                db.w_2 descriptor = (db.w_2) p0;
                n6.b_2.B(descriptor, "descriptor");
                // Both descriptor cases build "left | right" from dc.k_2.d.w and xa.t1_2; index 28
                // uses c and the default uses b.
                return dc.k_2.d.w(descriptor) + " | " + xa.t1_2.c(descriptor).a();
            }
            default: {
                db.p0_2 descriptor = (db.p0_2) p0;
                n6.b_2.B(descriptor, "descriptor");
                return dc.k_2.d.w(descriptor) + " | " + xa.t1_2.b(descriptor).a();
            }
        }
    }

    /**
     * All branches box d2 unchanged.
     */
    public final Double invoke(double d2) {
        switch (this.index) {
            case 16:
                return Double.valueOf(d2);
            case 17:
                return Double.valueOf(d2);
            case 18:
                return Double.valueOf(d2);
            default:
                return Double.valueOf(d2);
        }
    }

    /**
     * Both branches give the id's text form; for example, id 42 gives "42".
     */
    public final String invoke(ProgramEntry entry) {
        switch (this.index) {
            case 8:
                n6.b_2.B(entry, "it");
                return String.valueOf(entry.id);
            default:
                n6.b_2.B(entry, "it");
                return String.valueOf(entry.id);
        }
    }

    /**
     * Index 21 passes false to s6.h0_2.c1, and index 23 (the default branch) passes true.
     */
    public final xa.j1_2 invoke(Class cls) {
        switch (this.index) {
            case 21:
                n6.b_2.B(cls, "it");
                return s6.h0_2.c1(xa.b_2.a(cls), false);
            default:
                n6.b_2.B(cls, "it");
                return s6.h0_2.c1(xa.b_2.a(cls), true);
        }
    }
}
