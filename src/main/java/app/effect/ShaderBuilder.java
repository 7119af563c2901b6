/*
 * Assembles GLSL source for a tree of image procedures and binds their uniforms. Each builder
 * holds one shader function, its local include code, child builders keyed by index and a uniforms
 * map. buildSource, getDeclarations and setOwnUniforms walk the tree children first and give each
 * child the prefix parent + "_" + index, so function and uniform names in one program stay
 * distinct. buildTextureCall either emits a call into a child's function or a texture or
 * texelFetch call on a prefixed sampler uniform. collectFunctions and collectDependencies gather
 * the include code the tree needs, with dependencies listed before the includes that use them.
 */
package app.effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import expr.Environment2;
import expr.EvalContext;
import expr.GlErrorChecker;
import app.render.DefaultShaderIncludes;
import app.render.FrameBufferWorker;
import app.render.FunctionalParamsFunction;
import app.gl.GlEnvironmentKt;
import app.render.GlContextHolder;
import app.render.GlTexture;
import app.render.Mat3Uniform;
import app.render.NameScope;
import app.render.RenderState;
import app.render.SamplerUniform;
import app.render.ShaderEntry;
import app.render.ShaderInclude;
import app.render.ShaderIncludes;
import app.render.ProgramEntry;
import app.render.ShaderProgramCache;
import app.render.ShaderStage;
import app.render.TextureManager;
import app.render.UniformLocator;
import app.render.UniformVec2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import plot.geometry.EvalResult;

public final class ShaderBuilder extends RenderState {
    /**
     * Shared by all builders: each constructor layers its local includes on top of it, and
     * collectFunctions takes the brightness include from it.
     */
    public static final DefaultShaderIncludes defaultIncludes = new DefaultShaderIncludes();
    public final EvalContext context;
    public final Environment2 env;
    /**
     * Includes parsed from the constructor's local code strings, layered over defaultIncludes.
     */
    public final ShaderIncludes localFunctions;
    public final GLImageProcedure source;
    /**
     * GLSL text of this node's function; buildSource and emitLocalFunctionCall both read its name
     * and parameters from the header by regex.
     */
    public final String shaderFunction;
    public long sequence;
    public final EvalResult outputFrame;
    /**
     * Child builders keyed by Integer index; insertion order fixes the order in which children's
     * source, declarations and uniforms are produced.
     */
    public final LinkedHashMap childrenByIndex = new LinkedHashMap();
    /**
     * Maps an input name to the child index that supplies it; buildTextureCall uses it to tell
     * child procedures from plain sampler uniforms.
     */
    public final LinkedHashMap indexByName = new LinkedHashMap();
    /**
     * Only tested for emptiness in this class: when it is non-empty, collectFunctions adds the
     * brightness include.
     */
    public final LinkedHashMap proceduralRefs = new LinkedHashMap();
    /**
     * Uniforms keyed by unprefixed parameter name; a second putUniform with the same name replaces
     * the first. Being a HashMap, its iteration order is not the insertion order.
     */
    public final HashMap uniforms = new HashMap();

    public ShaderBuilder(EvalContext evalContext, GLImageProcedure gLImageProcedure, EvalResult evalResult, Environment2 environment2, String str, List<String> list) {
        this.context = evalContext;
        this.source = gLImageProcedure;
        this.outputFrame = evalResult;
        this.env = environment2;
        Intrinsics.checkNotNullParameter(str, "shaderFunction");
        Intrinsics.checkNotNullParameter(list, "localFunctionStrings");
        this.shaderFunction = str;
        ShaderIncludes includes = new ShaderIncludes(defaultIncludes);
        // Splits each local include into defines, constants, structs and functions.
        for (String str2 : list) {
            da.x_2 noDependencies = da.x_2.x;
            Intrinsics.checkNotNullParameter(str2, "includeCode");
            // Parser state that also goes to ShaderIncludes.prepareSource: inBlock marks an open
            // multi-line block, blockKind is 1 for a struct and 2 for a function, block gathers
            // the lines, and blockEnd is the text that closes the block when bd.m_2.M1 matches it
            // against a line.
            na.v_2 blockEnd = new na.v_2();
            blockEnd.x = "";
            na.q_2 inBlock = new na.q_2();
            na.t_2 blockKind = new na.t_2();
            na.v_2 block = new na.v_2();
            Iterator it = bd.m_2.z1(str2).iterator();
            while (it.hasNext()) {
                String str3 = (String) it.next();
                if (inBlock.x) {
                    // The closing line is added to the block before the block is registered by its
                    // kind; the state is then reset so the next line is parsed at top level again.
                    if (bd.m_2.M1(str3, (String) blockEnd.x)) {
                        StringBuilder sb = (StringBuilder) block.x;
                        if (sb != null) {
                            sb.append(str3 + "\n");
                            int i = blockKind.x;
                            if (i == 1) {
                                String sb2 = sb.toString();
                                Intrinsics.checkNotNullExpressionValue(sb2, "block.toString()");
                                includes.addStruct(sb2, noDependencies);
                            } else if (i == 2) {
                                String sb3 = sb.toString();
                                Intrinsics.checkNotNullExpressionValue(sb3, "block.toString()");
                                includes.addFunction(sb3, noDependencies);
                            }
                        }
                        inBlock.x = false;
                        block.x = null;
                        blockKind.x = 0;
                        blockEnd.x = "";
                    } else {
                        StringBuilder sb4 = (StringBuilder) block.x;
                        if (sb4 != null) {
                            sb4.append(str3 + "\n");
                        }
                    }
                } else {
                    // Top-level lines are classified by their text after bd.m_2.W1, not by the raw
                    // line.
                    String obj = bd.m_2.W1(str3).toString();
                    if (bd.m_2.M1(obj, "#define")) {
                        ShaderIncludes.registerDefine(includes, obj + "\n");
                    } else if (bd.m_2.M1(obj, "const")) {
                        String str4 = obj + "\n";
                        Intrinsics.checkNotNullParameter(str4, "includeCode");
                        // Captures a const's type and name, and group 2, the name, becomes the
                        // include's key: "const float PI = 3.14;" is keyed PI. Each identifier
                        // needs at least two characters, so "const float e = 2.7;" finds no match
                        // and is not registered.
                        Pattern compile = Pattern.compile("const\\s+([_a-zA-Z][_a-zA-Z0-9]+)\\s+([_a-zA-Z][_a-zA-Z0-9]+)");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                        Matcher matcher = compile.matcher(str4);
                        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                        bd.f_2 findMatch = s6.a1_2.g(matcher, 0, str4);
                        if (findMatch != null) {
                            includes.addInclude((String) ((da.d0_2) findMatch.a()).get(2), str4, noDependencies);
                        }
                    } else if (bd.m_2.M1(obj, "struct")) {
                        // A struct whose raw line already ends with } is complete on one line;
                        // otherwise a kind-1 block opens and collects the following lines.
                        if (str3.endsWith("}")) {
                            includes.addStruct(obj, noDependencies);
                        } else {
                            ShaderIncludes.prepareSource(inBlock, block, blockKind, blockEnd, 1, str3);
                        }
                    } else if (bd.m_2.M1(obj, "//") || bd.m_2.w1(obj)) {
                        continue;
                    } else if (str3.endsWith("}")) {
                        includes.addFunction(obj, noDependencies);
                    } else {
                        ShaderIncludes.prepareSource(inBlock, block, blockKind, blockEnd, 2, str3);
                    }
                }
            }
        }
        this.localFunctions = includes;
    }

    /**
     * Returns GLSL that samples the input called str5 at coordinate str3. The transformed
     * coordinate is vec2(str*vec3(str3, 1.0)). Example: str "M", coordinate "uv", name "src",
     * prefix "_0" and function "texture" with no extra argument give "texture(u_0_Src,
     * vec2(M*vec3(uv, 1.0)))".
     */
    public static final String buildTextureCall(ShaderBuilder shaderBuilder, String str, String str2, String str3, String str4, String str5, String str6) {
        String str7;
        shaderBuilder.getClass();
        String str8 = "vec2(" + str + "*vec3(" + str3 + ", 1.0))";
        Intrinsics.checkNotNullParameter(str5, "name");
        LinkedHashMap linkedHashMap = shaderBuilder.childrenByIndex;
        LinkedHashMap linkedHashMap2 = shaderBuilder.indexByName;
        // For a name missing from indexByName the lookup yields null, and containsKey(null) is
        // false, so the name falls to the sampler-uniform branch.
        if (linkedHashMap.containsKey(linkedHashMap2.get(str5))) {
            Object obj = linkedHashMap2.get(str5);
            Intrinsics.checkNotNull(obj);
            int intValue = ((Number) obj).intValue();
            // The child gets the nested prefix and produces its own function call on the
            // transformed coordinate.
            String childPrefix = childPrefix(intValue, str6);
            ShaderBuilder shaderBuilder2 = (ShaderBuilder) linkedHashMap.get(Integer.valueOf(intValue));
            String emitLocalFunctionCall = shaderBuilder2 == null ? null : shaderBuilder2.emitLocalFunctionCall(str8, childPrefix);
            if (emitLocalFunctionCall == null) {
                str7 = "/*MISSING PROCEDURAL SOURCE AT INDEX index*/";
            } else {
                str7 = emitLocalFunctionCall;
            }
        } else {
            // texelFetch receives the raw coordinate with no transform, and str4 as its third
            // argument.
            if (Intrinsics.areEqual(str2, "texelFetch")) {
                String prefixedUniformName = prefixedUniformName(str5, str6);
                if (str4 != null) {
                    boolean z = false;
                    if (str4.length() == 0) {
                        z = true;
                    }
                    if (!z) {
                        return "texelFetch(" + prefixedUniformName + ", " + str3 + ", " + str4 + ')';
                    }
                }
                // texelFetch always gets a third argument here: 0 when str4 is null or empty.
                str7 = "texelFetch(" + prefixedUniformName + ", " + str3 + ", 0)";
            } else {
                // When bd.m_2.w1 holds for the function name, texture is used instead.
                if (bd.m_2.w1(str2)) {
                    str2 = "texture";
                }
                String prefixedUniformName2 = prefixedUniformName(str5, str6);
                if (str4 != null) {
                    boolean z2 = false;
                    if (str4.length() == 0) {
                        z2 = true;
                    }
                    if (!z2) {
                        return str2 + "(" + prefixedUniformName2 + ", " + str8 + ", " + str4 + ")";
                    }
                }
                str7 = str2 + '(' + prefixedUniformName2 + ", " + str8 + ')';
            }
        }
        return str7;
    }

    /**
     * Fills arrayList with includes in dependency order. Each include's dependencies are visited
     * before the include itself, and linkedHashSet keeps an include from being added twice.
     * Example: if A depends on B and the set holds A, the list becomes B, A.
     */
    public static final void collectDependencies(LinkedHashSet linkedHashSet, ArrayList arrayList, Set set) {
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ShaderInclude shaderInclude = (ShaderInclude) it.next();
            collectDependencies(linkedHashSet, arrayList, shaderInclude.dependencies);
            if (!linkedHashSet.contains(shaderInclude)) {
                arrayList.add(shaderInclude);
                linkedHashSet.add(shaderInclude);
            }
        }
    }

    /**
     * Adds to the set every include the subtree under shaderBuilder2 needs, recursing through its
     * children. shaderBuilder stays the same root across the recursion, and its proceduralRefs
     * decides whether brightness is added. The LinkedHashSet keeps first-insertion order and
     * ignores repeats.
     */
    public static final void collectFunctions(ShaderBuilder shaderBuilder, LinkedHashSet linkedHashSet, ShaderBuilder shaderBuilder2) {
        if (!shaderBuilder.proceduralRefs.isEmpty()) {
            defaultIncludes.getClass();
            ShaderInclude shaderInclude = (ShaderInclude) defaultIncludes.includes.get("brightness");
            if (shaderInclude != null) {
                linkedHashSet.add(shaderInclude);
            }
        }
        linkedHashSet.addAll(shaderBuilder2.localFunctions.findDependencies(shaderBuilder2.shaderFunction));
        Iterator it = shaderBuilder2.childrenByIndex.values().iterator();
        while (it.hasNext()) {
            collectFunctions(shaderBuilder, linkedHashSet, (ShaderBuilder) it.next());
        }
    }

    /**
     * Builds "u" + prefix + "_" + name with its first letter upper-cased. Example: ("src", "_0")
     * gives "u_0_Src", and an empty name gives just "u_0_".
     */
    public static String prefixedUniformName(String str, String str2) {
        String str3;
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "prefix");
        boolean z = false;
        if (str.length() == 0) {
            z = true;
        }
        if (z) {
            str3 = "u" + str2 + "_";
        } else {
            char upperCase = Character.toUpperCase(str.charAt(0));
            String substring = str.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            str3 = "u" + str2 + "_" + upperCase + substring;
        }
        return str3;
    }

    /**
     * Example: childPrefix(2, "_0") gives "_0_2", and from the root prefix "" it gives "_2", so
     * each level of nesting adds one "_index" part.
     */
    public static String childPrefix(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "prefix");
        return str + "_" + i;
    }

    /**
     * Registers three uniforms for one texture input: the sampler under name, the 3x3 transform
     * under name + "Transform", and the texture's width and height under name + "Dim". Example:
     * name "src" gives keys src, srcTransform and srcDim. The texture is locked only when i is
     * positive.
     */
    public final void addSamplerUniform(String name, int i, GlTexture texture, float[] transform, int i2, int i3, int i4, int i5, int i6) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (i > 0) {
            texture.lock();
        }
        putUniform(name, new SamplerUniform(name, i, texture, i2, i3, i4, i5));
        String concat = name.concat("Transform");
        Intrinsics.checkNotNullParameter(concat, "name");
        putUniform(concat, new Mat3Uniform(concat, transform));
        String concat2 = name.concat("Dim");
        putUniform(concat2, new UniformVec2(concat2, new float[]{texture.width, texture.height}));
    }

    /**
     * Throws when the GL environment taken from context.cache is absent or has no TextureManager.
     * The lines after that only null-check source, outputFrame and env.
     */
    public final void checkTextureManager() {
        GlContextHolder glContextHolder = GlEnvironmentKt.glEnvironment(this.context.cache);
        if (glContextHolder == null || glContextHolder.textureManager == null) {
            throw sneakyThrow(new Exception("Cannot instatiate ExtraQuadHandler because TextureManager is null."));
        }
        this.source.getClass();
        EvalResult evalResult = this.outputFrame;
        Intrinsics.checkNotNullParameter(evalResult, "outputFrame");
        Environment2 environment2 = this.env;
        Intrinsics.checkNotNullParameter(environment2, "env");
    }

    /**
     * Builds the call a parent makes to this node's function under the child prefix str. The
     * header regex gives the name and parameter list; the first argument is innerCall mapped
     * through the inverse of this child's viewTransform uniform, the second is v_OutCoordinate.
     * Example: name blur and prefix "_0" give "blur_0((inverse(u_0_ViewTransform) * vec3(X,
     * 1.0)).xy, v_OutCoordinate...)". Throws when the header does not match.
     */
    public final String emitLocalFunctionCall(String innerCall, String str) {
        Pattern compile = Pattern.compile("\\s*([_a-zA-Z][_a-zA-Z0-9]+)\\s*([_a-zA-Z][_a-zA-Z0-9]+)\\(([_a-zA-Z0-9*\\[\\],\\s]*)\\)\\s+\\{");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String str2 = this.shaderFunction;
        Intrinsics.checkNotNullParameter(str2, "input");
        Matcher matcher = compile.matcher(str2);
        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
        bd.f_2 findMatch = s6.a1_2.g(matcher, 0, str2);
        if (findMatch != null) {
            String str3 = (String) ((da.d0_2) findMatch.a()).get(1);
            String str4 = (String) ((da.d0_2) findMatch.a()).get(2);
            String str5 = (String) ((da.d0_2) findMatch.a()).get(3);
            String str6 = "(inverse(" + prefixedUniformName("viewTransform", str) + ") * vec3(" + innerCall + ", 1.0)).xy";
            List split = bd.m_2.K1(str5, new String[]{","});
            // The parameter list is cut into pieces by bd.m_2.K1, and the pieces from the third on
            // go to FunctionalParamsFunction mode 0 and are joined with no separator. A list with
            // fewer than two pieces makes subList throw.
            return str4 + str + '(' + (str6 + ", v_OutCoordinate" + da.t_2.K1(split.subList(2, split.size()), "", null, null, new FunctionalParamsFunction(0, this, str), 30)) + ')';
        }
        throw sneakyThrow(new Exception("Could not parse header of shader function: " + str2));
    }

    /**
     * Returns declarations for the whole subtree: each child's block first, under its own prefix,
     * then this node's uniforms, each rendered by its ShaderStage with a NameScope for this
     * builder and prefix. Child order follows insertion; uniform order follows HashMap iteration.
     */
    public final String getDeclarations(String str) {
        StringBuilder sb = new StringBuilder();
        LinkedHashMap linkedHashMap = this.childrenByIndex;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            arrayList.add(((ShaderBuilder) entry.getValue()).getDeclarations(childPrefix(intValue, str)));
        }
        sb.append(da.t_2.K1(arrayList, "\n", null, "\n", null, 58));
        HashMap hashMap = this.uniforms;
        ArrayList arrayList2 = new ArrayList(hashMap.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            arrayList2.add(((ShaderStage) entry2.getValue()).buildSource(new NameScope(this, str)));
        }
        sb.append(da.t_2.K1(arrayList2, "\n", null, "\n", null, 58));
        sb.append("\n");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }

    /**
     * Emits the source of every child first, recursively and separated by blank lines, then this
     * node's function with its name suffixed and its __name__(...) placeholders rewritten.
     */
    public final String buildSource(String str) {
        Intrinsics.checkNotNullParameter(str, "prefix");
        StringBuilder sb = new StringBuilder();
        LinkedHashMap linkedHashMap = this.childrenByIndex;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            arrayList.add(((ShaderBuilder) entry.getValue()).buildSource(childPrefix(intValue, str)));
        }
        sb.append(da.t_2.K1(arrayList, "\n\n", null, null, null, 62));
        String str2 = this.shaderFunction;
        Intrinsics.checkNotNullParameter(str2, "code");
        String str3 = str2;
        int i = 0;
        // A non-empty prefix is appended to the function's name.
        if (!(str.length() == 0)) {
            // When the header does not match, the function text is kept with its original name.
            Pattern compile = Pattern.compile("\\s*([_a-zA-Z][_a-zA-Z0-9]+)\\s*([_a-zA-Z][_a-zA-Z0-9]+)\\(([_a-zA-Z0-9\\[\\],\\s]*)\\)\\s+\\{");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
            Matcher matcher = compile.matcher(str2);
            Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
            bd.f_2 findMatch = s6.a1_2.g(matcher, 0, str2);
            if (findMatch != null) {
                String str4 = (String) ((da.d0_2) findMatch.a()).get(2);
                // The prefix goes right after the name, at the position bd.m_2.u1 returns for it.
                // Example: "vec4 blur(vec2 uv, ...) {" with prefix "_1" becomes "vec4 blur_1(vec2
                // uv, ...) {".
                int indexOf = bd.m_2.u1(str2, str4, 0, false, 6);
                String substring = str2.substring(0, str4.length() + indexOf);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                String substring2 = str2.substring(str4.length() + indexOf);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                str3 = substring + str + substring2;
                Intrinsics.checkNotNullExpressionValue(str3, "StringBuilder().apply(builderAction).toString()");
            }
        }
        // Rewrites the __name__(...) placeholder calls.
        Pattern compile2 = Pattern.compile("__([a-zA-Z0-9]+)__(([a-zA-Z0-9]+)__)?\\((([^(),]*|\\(([^()]*|\\([^()]*\\))*\\))*)(,(([^()]*|\\(([^()]*|\\([^()]*\\))*\\))*))*\\)");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(pattern)");
        // Mode 1 of FunctionalParamsFunction produces the replacement text for each placeholder
        // match.
        FunctionalParamsFunction functionalParams = new FunctionalParamsFunction(1, this, str);
        Matcher matcher2 = compile2.matcher(str3);
        Intrinsics.checkNotNullExpressionValue(matcher2, "nativePattern.matcher(input)");
        bd.f_2 findMatch2 = s6.a1_2.g(matcher2, 0, str3);
        if (findMatch2 != null) {
            int length = str3.length();
            StringBuilder sb2 = new StringBuilder(length);
            // Copies the text before each match, appends its replacement, then resumes one past
            // the match's last index; the loop ends when matches run out or the position reaches
            // the end.
            do {
                Matcher matchStart = findMatch2.a;
                sb2.append((CharSequence) str3, i, q6.e_2.k1(matchStart.start(), matchStart.end()).j().intValue());
                sb2.append((CharSequence) functionalParams.G(findMatch2));
                Matcher matchEnd = findMatch2.a;
                i = q6.e_2.k1(matchEnd.start(), matchEnd.end()).m().intValue() + 1;
                findMatch2 = findMatch2.b();
                if (i >= length) {
                    break;
                }
            } while (findMatch2 != null);
            // Appends whatever follows the last match.
            if (i < length) {
                sb2.append((CharSequence) str3, i, length);
            }
            String sb3 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "sb.toString()");
            str3 = sb3;
        } else {
            str3 = str3.toString();
        }
        return androidx.activity.g_2.l(sb, str3, '\n');
    }

    public final void putUniform(String paramName, ShaderStage uniform) {
        Intrinsics.checkNotNullParameter(paramName, "paramName");
        this.uniforms.put(paramName, uniform);
    }

    /**
     * Binds uniforms for the subtree, children first under their own prefixes and then this
     * node's. Each ShaderStage binds through the worker's TextureManager and a UniformLocator for
     * programHandle and prefix. A log line then gives the uniform's key, its prefixed name, its
     * value, the handle and the label of the program's fragment shader, or null when no entry is
     * found.
     */
    public final void setOwnUniforms(FrameBufferWorker frameBufferWorker, String prefix, int programHandle) {
        LinkedHashMap linkedHashMap = this.childrenByIndex;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            int intValue = ((Number) entry.getKey()).intValue();
            ((ShaderBuilder) entry.getValue()).setOwnUniforms(frameBufferWorker, childPrefix(intValue, prefix), programHandle);
            arrayList.add(Unit.INSTANCE);
        }
        Intrinsics.checkNotNullParameter(frameBufferWorker, "frameBufferWorker");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        for (Map.Entry entry2 : (Set<Map.Entry>) this.uniforms.entrySet()) {
            String key = (String) entry2.getKey();
            ShaderStage value = (ShaderStage) entry2.getValue();
            TextureManager textureManager = frameBufferWorker.textureManager;
            // Checked once per uniform, so a builder with no uniforms does not throw here even
            // when the TextureManager is null.
            if (textureManager == null) {
                throw sneakyThrow(new Exception("TextureManager is null in setOwnUniforms"));
            }
            value.bind(this, textureManager, new UniformLocator(programHandle, this, prefix));
            StringBuilder sb = new StringBuilder("setting uniform ").append(key).append('(').append(prefixedUniformName(key, prefix))
                    .append(") handle:xxxparamHandle value:").append(value).append(" programHandle:").append(programHandle)
                    .append(' ');
            ShaderProgramCache programCache = frameBufferWorker.queue;
            // Linear search for the program entry with this handle; its only use is the label in
            // the log line.
            Iterator it = programCache.programs.iterator();
            ProgramEntry program = null;
            while (it.hasNext()) {
                ProgramEntry candidate = (ProgramEntry) it.next();
                if (candidate.handle == programHandle) {
                    program = candidate;
                    break;
                }
            }
            String programName = null;
            if (program != null) {
                ShaderEntry shader = programCache.findShader(program.fragmentShaderId);
                if (shader != null) {
                    programName = shader.label;
                }
            }
            GlErrorChecker.log(sb.append(programName).toString());
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
