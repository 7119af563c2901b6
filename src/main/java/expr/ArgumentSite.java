package expr;

/**
 * One argument slot of a call: an Integer position or a String name, the two site types that
 * FunCall.getArgument accepts. Reads, writes and observers go through the call.
 */
public final class ArgumentSite implements NodeRef {
    public final FunCall funCall;
    public final Object site;

    public ArgumentSite(FunCall funCall, Object site) {
        n6.b_2.B(funCall, "funCall");
        n6.b_2.B(site, "site");
        this.funCall = funCall;
        this.site = site;
    }

    @Override
    public ExprNode get() {
        return funCall.getArgument(site);
    }

    @Override
    public void setNode(ExprNode node) {
        funCall.setArgument(site, node);
    }

    @Override
    public void addObserver(Object observer) {
        funCall.addObserver((ma.k_2) observer);
    }

    @Override
    public void removeObserver(Object observer) {
        funCall.removeObserver((ma.k_2) observer);
    }
}
