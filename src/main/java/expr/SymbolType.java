package expr;

public final class SymbolType extends DataType {
    /**
     * Shared instance; toString always gives "symbol".
     */
    public static final SymbolType instance = new SymbolType();

    @Override
    public String toString() {
        return "symbol";
    }
}
