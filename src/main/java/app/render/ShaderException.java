/*
 * A checked exception that logs a message built from msg under the "OpenGL" tag as soon as it is
 * constructed, even if it is never thrown.
 */
package app.render;

import app.cache2.AppLogger;

public final class ShaderException extends Exception {
   public ShaderException(String msg) {
      super(msg);
      String message = androidx.activity.g_2.h("Error: ", msg);
      AppLogger.INSTANCE.error("OpenGL", message);
   }
}
