/*
 * Builds a string from an SdfShape in one of two ways. Kind 0 rebuilds the extra-parameter text
 * from its non-empty tokens. Any other kind cuts a fragment out of the first element of the list
 * made from the sdf code. p() returns that same string for every kind. Both fields are fixed in
 * the constructor, so the result changes only when the shape's values do.
 */
package app.effects4;

import app.cache2.AppLogger;
import app.iap.EglCore;
import app.regex.m_2;
import da.t_2;
import ma.a_2;
import n6.b_2;
import app.ui2.j_2;

import java.util.ArrayList;
import java.util.List;

public final class ArgumentParser extends j_2 implements a_2 {
    /**
     * Only 0 is special; every other value takes the default branch of describe().
     */
    public final int kind;
    public final SdfShape source;

    public ArgumentParser(SdfShape sdfShape, int i) {
        super(0);
        this.kind = i;
        this.source = sdfShape;
    }

    public final String describe() {
        int i = this.kind;
        String result = "";
        SdfShape sdfShape = this.source;
        switch (i) {
            case 0:
                // Non-empty comma-separated extra parameters, each prefixed by a comma
                String value = (String) sdfShape.extraParams.getValue();
                // An empty extraParams value skips tokenizing and logging, and the empty string is
                // returned.
                if ((!(value.length() == 0)) == true) {
                    List tokens = m_2.K1(value, new String[]{","});
                    AppLogger.INSTANCE.debugLazy("RayMarcher", new SplitDescriptor(0, value, tokens));
                    ArrayList nonEmpty = new ArrayList();
                    for (String token : (List<String>) tokens) {
                        // An empty token is set to null so the next check drops it; non-empty
                        // tokens keep their order in nonEmpty.
                        if (token.length() == 0) {
                            token = null;
                        }
                        if (token != null) {
                            nonEmpty.add(token);
                        }
                    }
                    result = t_2.K1(nonEmpty, ",", ",", null, EglCore.paramTokenFormatter, 28);
                }
                return result;
            default:
                // Signature of the sdf function from its first comma up to the closing parenthesis
                String firstLine = (String) m_2.z1(sdfShape.getSdfCode()).get(0);
                int start = m_2.t1(firstLine, ',', 0, false, 6);
                int end = m_2.t1(firstLine, ')', 0, false, 6);
                // Both delimiters must be found. With 'float sdf(vec3 p, float radius) {' as the
                // first element, the substring runs from the comma up to but not including ')',
                // giving ', float radius'.
                if (start >= 0 && end >= 1) {
                    result = firstLine.substring(start, end);
                    b_2.A(result, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                return result;
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
