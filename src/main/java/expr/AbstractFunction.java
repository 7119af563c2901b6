/*
 * Base for named functions: the constructor hands a copy of the parameter list and an output type
 * to FunctionDef, and subclasses implement eval against the Environment2 that holds the arguments.
 * The name fixed at construction is returned by both getName and toString.
 */
package expr;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFunction extends FunctionDef {
    private final String name;
    public abstract Value eval(Environment2 varLookup, EvalContext evalContext)
            throws NoValueException, EvaluationException, EvalException;

    // Bit 2 of mask selects the default name, bit 4 the default output type.
    public AbstractFunction(List<FilterConfig> variableParams,
                     String name,
                     DataType outputType,
                     int mask){
        super(new ArrayList<FilterConfig>(variableParams), null, (mask & 4) != 0 ? AnyType.INSTANCE : outputType);
        if ((mask & 2) != 0) {
            name = null;
        }
        if(name == null){
            // Reached when bit 2 is set or no name was passed; for an anonymous or local subclass
            // getCanonicalName returns null, so the name stays null.
            name = getClass().getCanonicalName();
        }
        this.name = name;
    }

    public String getName(){
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    // Convenience constructor from positional argument names
    public AbstractFunction(String... positionalArgs){
        this(new ArrayList(paramsOf(positionalArgs)),
                null,
                null,
                4);
    }

    /**
     * Each name becomes an AnyType FilterConfig with the same trailing constant that BaseFunction
     * uses.
     */
    private static ArrayList<FilterConfig> paramsOf(String[] args){
        ArrayList<FilterConfig> out = new ArrayList(args.length);

        for (String arg : args) {
            out.add(new FilterConfig(arg, AnyType.INSTANCE, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 1073741816));
        }
        return out;
    }

}
