package androidx.compose.ui.platform;

/**
 * The app's shared no-argument lambdas merged under one shrunk name; kind picks what p() does.
 * Q, W and X are debug log messages; Y, Z, a0 and b0 are the defaults of the app's composition
 * locals (AppScreensKt), which throw when a reader sits outside the providers, as the other locals'
 * defaults (MessageLambda) do.
 */
public final class f1_2 extends na.j_2 implements ma.a_2 {
    public static final f1_2 Q = new f1_2(0);
    public static final f1_2 W = new f1_2(1);
    public static final f1_2 X = new f1_2(2);
    public static final f1_2 Y = new f1_2(3);
    public static final f1_2 Z = new f1_2(4);
    public static final f1_2 a0 = new f1_2(5);
    public static final f1_2 b0 = new f1_2(6);

    public final int kind;

    public f1_2(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object p() {
        switch (kind) {
            case 0:
                return "Video saved";
            case 1:
                return "Permission granted";
            case 2:
                return "Permission denied";
            case 3:
                throw new IllegalStateException("License state not found!");
            case 4:
                throw new IllegalStateException("Interaction setting not found!");
            case 5:
                throw new IllegalStateException("Export preferences not found!");
            default:
                throw new IllegalStateException("NavController not found!");
        }
    }
}
