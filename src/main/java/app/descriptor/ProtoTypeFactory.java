/*
 * Builds a new message from the input and extension registry, with the message class picked by the
 * kind set at construction.
 */
package app.descriptor;

public final class ProtoTypeFactory extends cc.d_2 {
    /**
     * Fixed per instance. Values 0 to 27 pick a specific class; anything else picks the fallback.
     */
    public final int kind;

    public ProtoTypeFactory(int i) {
        this.kind = i;
    }

    /**
     * Each call constructs a new object. Most kinds also pass the extension registry; kinds 14,
     * 15, 22, 24 and 25 and the fallback pass only the input.
     */
    public final cc.s_2 b(cc.h_2 input, cc.l_2 extensionRegistry) {
        switch (this.kind) {
            case 0:
                return new wb.g_2(input, extensionRegistry);
            case 1:
                return new wb.e_2(input, extensionRegistry);
            case 2:
                return new wb.d_2(input, extensionRegistry);
            case 3:
                return new wb.j_2(input, extensionRegistry);
            case 4:
                return new wb.l_2(input, extensionRegistry);
            case 5:
                return new wb.n_2(input, extensionRegistry);
            case 6:
                return new wb.r_2(input, extensionRegistry);
            case 7:
                return new wb.t_2(input, extensionRegistry);
            case 8:
                return new wb.w_2(input, extensionRegistry);
            case 9:
                return new wb.y_2(input, extensionRegistry);
            case 10:
                return new wb.c0_2(input, extensionRegistry);
            case 11:
                return new wb.e0_2(input, extensionRegistry);
            case 12:
                return new wb.g0_2(input, extensionRegistry);
            case 13:
                return new wb.k0_2(input, extensionRegistry);
            case 14:
                return new wb.j0_2(input);
            case 15:
                return new wb.l0_2(input);
            case 16:
                return new wb.q0_2(input, extensionRegistry);
            case 17:
                return new wb.o0_2(input, extensionRegistry);
            case 18:
                return new wb.s0_2(input, extensionRegistry);
            case 19:
                return new wb.v0_2(input, extensionRegistry);
            case 20:
                return new wb.w0_2(input, extensionRegistry);
            case 21:
                return new wb.y0_2(input, extensionRegistry);
            case 22:
                return new wb.d1_2(input);
            case 23:
                return new wb.e1_2(input, extensionRegistry);
            // Kinds 24 to 27 and the fallback come from package zb, the rest from wb.
            case 24:
                return new zb.b_2(input);
            case 25:
                return new zb.c_2(input);
            case 26:
                return new zb.e_2(input, extensionRegistry);
            case 27:
                return new zb.j_2(input, extensionRegistry);
            // Any kind outside 0 to 27, including negative values, lands here instead of failing.
            default:
                return new zb.i_2(input);
        }
    }
}
