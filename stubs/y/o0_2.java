package y;

/** Stand-in (stubs/) for the coroutine of Compose material's DrawerState.close under its obfuscated name: the drawer goes Closed. */
public final class o0_2 extends ha.h_2 implements ma.n_2 {
    private final w0_2 drawerState;

    public o0_2(w0_2 drawerState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.drawerState = drawerState;
    }

    @Override
    public Object C(Object scope, Object continuation) {
        return ((o0_2) h(scope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
        return new o0_2(drawerState, continuation);
    }

    @Override
    public Object l(Object result) {
        n6.b_2.L0(result);
        drawerState.a.snapTo(x0_2.Closed);
        return kotlin.Unit.INSTANCE;
    }
}
