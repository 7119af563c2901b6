/*
 * Base for callable definitions, holding the parameter list, the defining environment, the output
 * type and a free-form extras map. Parameters are indexed by name once, in the constructor, and
 * default arguments are turned into expression nodes on demand. The remaining hooks do nothing or
 * return a neutral value unless a subclass overrides them.
 */
package expr;

import collections.CollectionUtils;
import parser.ExpressionParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class FunctionDef {
   public static final int $stable = 8;
   private Environment2 defEnv;
   private final DataType outputType;
   private final Map<String, Object> extras;
   private final Map<String, FilterConfig> parametersByName;
   private List<FilterConfig> parameters;

   public final Environment2 getDefEnv() {
      return this.defEnv;
   }

   public final void setDefEnv(Environment2 defEnv) {
      this.defEnv = defEnv;
   }

   public final DataType getOutputType() {
      return this.outputType;
   }

   public final Map<String, Object> getExtras() {
      return this.extras;
   }

   public final List<FilterConfig> getParameters() {
      return this.parameters;
   }

   /**
    * Replaces only the list; parametersByName keeps the index that was built in the constructor.
    */
   public final void setParameters(List<FilterConfig> parameters) {
      this.parameters = parameters;
   }

   public final Map<String, FilterConfig> getParametersByName() {
      return this.parametersByName;
   }

   public FunctionDef(List<FilterConfig> parameters, Environment2 defEnv, DataType outputType) {
      this.parameters = parameters;
      this.defEnv = defEnv;
      this.outputType = outputType;
      int capacity = ExpressionParser.mapCapacity(CollectionUtils.sizeOf(parameters));
      // Capacity is never below 16. If two parameters share a name, the later one wins in the
      // index.
      int initialCapacity = capacity < 16 ? 16 : capacity;

      Map<String, FilterConfig> byName = new LinkedHashMap<>(initialCapacity);
      for (FilterConfig parameter : parameters) {
         byName.put(parameter.name, parameter);
      }

      this.parametersByName = byName;
      this.extras = new LinkedHashMap<>();
   }

   public void sanitize(FunCall site) {
   }

   public final ExprNode getDefaultArgumentAsExpr(String name) {
      FilterConfig found = null;
      // This is a linear scan of the list, so the first parameter with the name is used, unlike
      // the name index, where the last one wins.
      for (FilterConfig parameter : this.parameters) {
         if (Objects.equals(parameter.name, name)) {
            found = parameter;
            break;
         }
      }

      Object defaultValue = found != null ? found.value : null;
      // A default that is already an expression is returned as it is, and any other non-null value
      // is wrapped in a ConstantExpr. An unknown name or a null default gives null.
      if (defaultValue instanceof ExprNode) {
         return (ExprNode) defaultValue;
      } else if (defaultValue != null) {
         return new ConstantExpr(defaultValue);
      }

      return null;
   }

   public double getLoad(Environment2 callEnv, ExprMarker specimenChooser) {
      // Example: a ResolutionChooser with resolution 0.5 gives 0.5, while any other chooser, or
      // null, gives 1.0.
      return specimenChooser instanceof ResolutionChooser ? ((ResolutionChooser) specimenChooser).resolution : 1.0;
   }

   public void reportTiming(Environment2 callEnv, ExprMarker specimenChooser, Object time) {
   }

   public ProgressiveHandler getProgressiveHandler() {
      return null;
   }
}
