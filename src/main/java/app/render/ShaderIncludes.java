/*
 * Keeps a table of named shader code blocks, mapping each name to a ShaderInclude that records
 * what it depends on. Functions, structs and #define blocks are keyed by a name parsed from their
 * own code. addInclude merges the explicitly listed dependency names with the names
 * findDependencies picks out of the code. Listed dependencies are looked up in the table when the
 * include is added, so an include has to be added after the includes it lists.
 */
package app.render;

import app.effects2.ValueMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShaderIncludes {
   public final ShaderIncludes parent;
   public final HashMap includes;

   public ShaderIncludes(ShaderIncludes parent) {
      this.parent = parent;
      this.includes = new HashMap();
   }

   /**
    * Fills the four holders: it sets the flag, stores the code plus a newline, and records
    * includeIndex. The local includeCode is then cut at the first character the check rejects, and
    * only after that is the last holder filled.
    */
   public static final void prepareSource(na.q_2 withBraces, na.v_2 sourceAndAttrs, na.t_2 parameters, na.v_2 returnType, int includeIndex, String includeCode) {
      withBraces.x = true;
      sourceAndAttrs.x = new StringBuilder(includeCode.concat("\n"));
      parameters.x = includeIndex;
      StringBuilder builder = new StringBuilder();
      int length = includeCode.length();

      for (int index = 0; index < length; index++) {
         if (!c1.c_2.Z(includeCode.charAt(index))) {
            includeCode = includeCode.substring(0, index);
            n6.b_2.A(includeCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            break;
         }
      }

      returnType.x = androidx.activity.g_2.l(builder, includeCode, '}');
   }

   public static void registerDefine(ShaderIncludes includes, String includeCode) {
      da.x_2 noDeps = da.x_2.x;
      n6.b_2.B(includeCode, "includeCode");
      // Only the first #define gives the key. The name must be at least two characters long,
      // because the pattern asks for one leading character and one or more after it. A
      // single-letter define, or code without any define, adds nothing.
      Pattern pattern = Pattern.compile("#define\\s+([_a-zA-Z][_a-zA-Z0-9]+)");
      n6.b_2.A(pattern, "compile(pattern)");
      Matcher matcher = pattern.matcher(includeCode);
      n6.b_2.A(matcher, "nativePattern.matcher(input)");
      bd.f_2 match = s6.a1_2.g(matcher, 0, includeCode);
      if (match != null) {
         String key = (String) ((da.d0_2) match.a()).get(1);
         includes.addInclude(key, includeCode, noDeps);
      }
   }

   public static void addFunctionNoDeps(ShaderIncludes includes, String includeCode) {
      includes.addFunction(includeCode, da.x_2.x);
   }

   public final void addFunction(String includeCode, Set dependencies) {
      n6.b_2.B(includeCode, "includeCode");
      n6.b_2.B(dependencies, "dependencies");
      // When no parenthesis is found, or it stands at index 0, no name can be taken and nothing is
      // added.
      int paren = bd.m_2.t1(includeCode, '(', 0, false, 6);
      if (paren > 0) {
         String signature = includeCode.substring(0, paren);
         n6.b_2.A(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         // the function name is the last word before the parenthesis
         String key = bd.m_2.S1(signature, ' ', signature);
         this.addInclude(key, includeCode, dependencies);
      }
   }

   public final void addFunctionsFrom(String source) {
      for (String function : (ArrayList<String>) na.e_2.p1(source)) {
         this.addFunction(function, da.x_2.x);
      }
   }

   public final void addStruct(String structCode, Set dependencies) {
      n6.b_2.B(dependencies, "dependencies");
      // As with defines, only the first struct name in the code is used, and it must be at least
      // two characters long.
      Pattern pattern = Pattern.compile("struct\\s+([_a-zA-Z][_a-zA-Z0-9]+)");
      n6.b_2.A(pattern, "compile(pattern)");
      Matcher matcher = pattern.matcher(structCode);
      n6.b_2.A(matcher, "nativePattern.matcher(input)");
      bd.f_2 match = s6.a1_2.g(matcher, 0, structCode);
      if (match != null) {
         String key = (String) ((da.d0_2) match.a()).get(1);
         this.addInclude(key, structCode, dependencies);
      }
   }

   public final void addInclude(String name, String includeCode, Set dependencies) {
      n6.b_2.B(name, "name");
      n6.b_2.B(includeCode, "includeCode");
      n6.b_2.B(dependencies, "dependencies");
      HashMap includes = this.includes;
      HashSet found = this.findDependencies(includeCode);
      ArrayList resolved = new ArrayList(da.q_2.k1(dependencies));
      // Each listed name is looked up only in this table's own map, never in parent.
      Iterator iterator = dependencies.iterator();

      while (iterator.hasNext()) {
         Object include = includes.get((String) iterator.next());
         n6.b_2.y(include);
         resolved.add((ShaderInclude) include);
      }

      LinkedHashSet allDependencies = da.g0_2.b1(found, resolved);
      // Adding a name that already exists replaces the earlier include. Includes that captured the
      // old object as a dependency keep that old object.
      includes.put(name, new ShaderInclude(name, includeCode, allDependencies));
   }

   public final HashSet findDependencies(String code) {
      n6.b_2.B(code, "code");
      // function calls and capitalized identifiers that name known includes
      ad.f_2 names = ad.l_2.t0(ad.l_2.s0(ad.l_2.v0(bd.h_2.a(new bd.h_2("([_a-zA-Z][_a-zA-Z0-9]+)\\("), code),
              bd.h_2.a(new bd.h_2("([A-Z][_a-zA-Z0-9]+)"), code)), ValueMapper.nameMapper), new UniformNameTransform(0, this));
      // The HashSet drops repeats, so a name that appears several times in the code is returned
      // once.
      HashSet out = new HashSet();
      ad.l_2.x0(names, out);
      return out;
   }
}
