/*
 * Builds a lookup array sized to LocationMapper's values, in which only index 3 is set to 1 and
 * every other entry stays 0.
 */
package app.render;

import app.enums.LocationMapper;

public abstract class TypeMapping {
   public static final int[] typeIndexMap;

   static {
      int[] indices = new int[LocationMapper.values(4).length];

      try {
         indices[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      typeIndexMap = indices;
   }
}
