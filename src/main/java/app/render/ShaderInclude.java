/*
 * Holds one named block of shader code together with the set of includes it depends on. equals and
 * hashCode use the name, the code and the dependency set. Comparing two includes therefore also
 * compares their dependencies, recursively. toString prints the name, then " <- ", then the
 * dependency names.
 */
package app.render;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ShaderInclude {
   public final String name;
   public final String includeCode;
   public final Set dependencies;

   public ShaderInclude(String name, String includeCode, LinkedHashSet dependencies) {
      n6.b_2.B(name, "name");
      n6.b_2.B(includeCode, "includeCode");

      this.name = name;
      this.includeCode = includeCode;
      // The set is kept by reference, not copied, so later changes to it show through in this
      // include.
      this.dependencies = (Set)dependencies;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShaderInclude)) {
         return false;
      } else {
         ShaderInclude include = (ShaderInclude)other;
         if (!n6.b_2.u(this.name, include.name)) {
            return false;
         } else if (!n6.b_2.u(this.includeCode, include.includeCode)) {
            return false;
         } else {
            return n6.b_2.u(this.dependencies, include.dependencies);
         }
      }
   }

   @Override
   public int hashCode() {
      return (this.name.hashCode() * 31 + this.includeCode.hashCode()) * 31 + this.dependencies.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      String name = this.name;
      Iterable dependencies = this.dependencies;
      ArrayList names = new ArrayList(da.q_2.k1(dependencies));

      for (Object item : dependencies) {
         // Each dependency must be a ShaderInclude, or this cast fails.
         ShaderInclude include = (ShaderInclude)item;
         names.add(include.name);
      }

      String joined = da.t_2.K1(names, null, null, null, null, 63);
      return builder.append(name).append(" <- ").append(joined).toString();
   }
}
