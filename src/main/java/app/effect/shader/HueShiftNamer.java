package app.effect.shader;

/**
 * Builds the GLSL function names of a hue shift variant:
 * mode 0 gives the getter name, any other mode the main function name.
 */
public final class HueShiftNamer extends na.j_2 implements ma.a_2 {
    public final int mode;
    public final HueShiftBase effect;

    public HueShiftNamer(HueShiftBase effect, int mode) {
        super(0);
        this.mode = mode;
        this.effect = effect;
    }

    /**
     * Both names end in the same variant suffix, so the getter and the main function of one effect
     * always pair up, e.g. getHueShiftfan and hueShiftfan.
     */
    public final String functionName() {
        switch (mode) {
            case 0:
                return "getHueShift".concat(bd.m_2.l1(effect.getVariant()));
            default:
                return "hueShift".concat(bd.m_2.l1(effect.getVariant()));
        }
    }

    /**
     * Both branches give the same result because functionName already switches on mode.
     */
    @Override
    public final Object p() {
        switch (mode) {
            case 0:
                return functionName();
            default:
                return functionName();
        }
    }
}
