/*
 * Singleton data type that adds only a toString, which prints it as symbol.
 */
package expr;

public final class SymbolType extends DataType {
    public static final SymbolType instance = new SymbolType();
    public static final SymbolType INSTANCE = instance;

    @Override
    public String toString() {
        return "symbol";
    }
}
