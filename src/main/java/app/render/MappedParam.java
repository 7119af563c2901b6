/*
 * Pairs a parameter name with its data type. Equality and the hash code use both fields, so two
 * instances with the same name but different types are distinct keys.
 */
package app.render;

import expr.DataType;

public final class MappedParam {
   public final String name;
   public final DataType type;

   public MappedParam(String name, DataType type) {
      this.name = name;
      this.type = type;
   }

   public String toString() {
      return "MappedParam(name=" + this.name + ", type=" + this.type + ")";
   }

   public int hashCode() {
      // Both fields are dereferenced here, so a null name or type throws.
      int result = this.name.hashCode();
      result = result * 31 + this.type.hashCode();
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MappedParam)) {
         return false;
      } else {
         MappedParam param = (MappedParam)other;
         if (!n6.b_2.u(this.name, param.name)) {
            return false;
         } else {
            return n6.b_2.u(this.type, param.type);
         }
      }
   }
}
