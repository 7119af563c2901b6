/*
 * A no-argument function tied to a NodeHolder2: kind 1 builds an update message from the hash of
 * the owner's node and the owner's text, and every other kind returns the owner's lastChangeNanos.
 * getVersion reads that same value in all of its branches.
 */
package expr;

public final class SExprUpdater extends na.j_2 implements ma.a_2 {

    public final int kind;

    public final NodeHolder2 owner;

    public SExprUpdater(NodeHolder2 owner, int n) {
        super(0);
        this.kind = n;
        this.owner = owner;
    }

    public final Long getVersion() {
        switch (kind) {
            default:
                return owner.lastChangeNanos.get();
            case 0:
                return owner.lastChangeNanos.get();
            case 2:
                return owner.lastChangeNanos.get();
        }
    }

    @Override
    public final Object p() {
        switch (kind) {
            default:
                return getVersion();
            case 0:
                return getVersion();
            case 1:
                // Example text: "UPDATE on SExpr(12345) " followed by the owner's toString.
                final StringBuilder sb = new StringBuilder("UPDATE on SExpr(");
                sb.append(owner.node.hashCode());
                sb.append(") ");
                sb.append(owner);
                return sb.toString();
            case 2:
                return getVersion();
        }
    }
}
