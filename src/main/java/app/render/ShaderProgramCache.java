/*
 * Keeps compiled GL shaders and linked programs in two lists keyed by ids the caller picks, so
 * each shader is compiled once and each program links one known vertex shader and one fragment
 * shader. Each shader entry records the ids of the programs built from it. makeProgram fills those
 * lists, and deleteProgram and deleteShader empty them, with deleteShader first deleting every
 * program that uses the shader. Lookups stamp lastUsed. Once a list grows past its limit, entries
 * with negative ids are removed, or else one entry picked by sorting. Methods that issue GL calls
 * need a current GL context on the calling thread.
 */
package app.render;

import android.opengl.GLES20;

import app.gl.BillingDialogs;
import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;
import app.crop.manipulator.LogEvent;
import app.crop.manipulator.MessageTask;
import app.effect.DebugLogAction;
import app.effects2.ActionTask;
import app.effects2.PerformanceLogMessage;
import app.iap.SingletonLambda;
import expr.DiagnosticMessage;
import expr.DiagnosticMessage2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ShaderProgramCache {
    public final ArrayList<ShaderEntry> shaders = new ArrayList<>();
    public final ArrayList<ProgramEntry> programs = new ArrayList<>();
    public long nextId = 1;
    public final int maxShaders;
    public final int maxPrograms;

    public ShaderProgramCache() {
        new HashMap<>();
        // A limit applies only once a list already exceeds it, so either list can reach 101
        // entries.
        maxShaders = 100;
        maxPrograms = 100;
    }

    public final void compileShader(long shaderId, kotlin.jvm.functions.Function0 sourceProvider, String label) {
        na.t_2 handle = new na.t_2();
        ShaderEntry cached = findShader(shaderId);
        // A cached entry with a non-negative handle ends the call before sourceProvider is
        // invoked, so the source is built only on a miss.
        handle.x = cached != null ? cached.handle : -1;
        if (handle.x >= 0) {
            AppLogger.INSTANCE.debugLazy("GLUtils", new DebugLogAction(shaderId, label, handle));
            return;
        }
        ArrayList shaderList = this.shaders;
        // The size is checked before the new entry is added: with a limit of 100, the 101st shader
        // goes in freely, and the next compile triggers eviction.
        if (shaderList.size() > this.maxShaders) {
            AppLogger.INSTANCE.debugLazy("GLUtils", new PerformanceLogMessage(shaderId, label, 3));
            evictShaders();
        }
        String source = (String) sourceProvider.invoke();
        handle.x = BillingDialogs.loadShader(35632, source);
        shaderList.add(new ShaderEntry(handle.x, shaderId, label));
        AppLogger.INSTANCE.debugLazy("GLUtils", new ShaderCompileLog(shaderId, label, source, handle, 0));
    }

    public final void deleteProgram(ProgramEntry program) {
        n6.b_2.y(program);
        // The program's id is removed from each of its shaders' lists by value, boxed with
        // Long.valueOf, not by index; a shader that is not found is skipped.
        ShaderEntry vertexShader = findShader(program.vertexShaderId);
        ArrayList vertexPrograms = vertexShader != null ? vertexShader.programs : null;
        if (vertexPrograms != null) {
            vertexPrograms.remove(Long.valueOf(program.id));
        }
        ShaderEntry fragmentShader = findShader(program.fragmentShaderId);
        ArrayList fragmentPrograms = fragmentShader != null ? fragmentShader.programs : null;
        if (fragmentPrograms != null) {
            fragmentPrograms.remove(Long.valueOf(program.id));
        }
        String label = fragmentShader != null ? fragmentShader.label : null;
        // The entry itself stays in programs; callers such as deleteShader and makeProgram remove
        // it right after this call.
        GLES20.glDeleteProgram(program.handle);
        AppLogger.INSTANCE.debugLazy("GLUtils", new ActionTask(program, 28, label));
    }

    public final void deleteShader(ShaderEntry shader) {
        AppLogger.INSTANCE.debugLazy("GLUtils", new ShaderDeleteLog(shader, 0));
        // Each pass deletes the first program that uses this shader; deleteProgram takes its id
        // out of this list, and that is what lets the loop end.
        while (!shader.programs.isEmpty()) {
            Object first = shader.programs.get(0);
            n6.b_2.A(first, "shader.programs[0]");
            ProgramEntry program = findProgram(((Number) first).longValue());
            deleteProgram(program);
            ChartUtils.asMutableCollection(this.programs).remove(program);
        }
        // The shader's own entry stays in shaders; evictShaders removes it from the list after
        // this call.
        GLES20.glDeleteShader(shader.handle);
        AppLogger.INSTANCE.debugLazy("GLUtils", new ShaderDeleteLog(shader, 1));
    }

    /** Id of the one vertex shader; NameIdMap hands out the fragment shaders' ids from 2. */
    public static final long VERTEX_SHADER_ID = 1;

    /**
     * The vertex shader that every procedure's program links with, compiled on first use: it
     * passes a_Position on and hands a_OutCoordinate to the fragment shader as v_OutCoordinate.
     * Returns its id.
     */
    public final long vertexShader() {
        // The shader is compiled only when id 1 is absent; later calls just return the id, and
        // findShader refreshes the entry's lastUsed.
        if (findShader(VERTEX_SHADER_ID) == null) {
            int handle = BillingDialogs.loadShader(GLES20.GL_VERTEX_SHADER,
                    "#version 310 es\nin vec4 a_Position;\nin vec2 a_OutCoordinate;\nout vec2 v_OutCoordinate;\n"
                    + "void main() {\n    v_OutCoordinate = a_OutCoordinate;\n    gl_Position = a_Position;\n}\n");
            this.shaders.add(new ShaderEntry(handle, VERTEX_SHADER_ID, "vertex"));
        }
        return VERTEX_SHADER_ID;
    }

    public final ProgramEntry findProgram(long programId) {
        for (ProgramEntry program : (ArrayList<ProgramEntry>) this.programs) {
            if (program.id == programId) {
                // Finding a program counts as a use, so lastUsed is stamped with
                // System.nanoTime().
                program.lastUsed = System.nanoTime();
                return program;
            }
        }
        return null;
    }

    public final ShaderEntry findShader(long shaderId) {
        for (ShaderEntry shader : (ArrayList<ShaderEntry>) this.shaders) {
            if (shader.id == shaderId) {
                shader.lastUsed = System.nanoTime();
                return shader;
            }
        }
        return null;
    }

    public final int makeProgram(long programId, long vertexShaderId, long fragmentShaderId, String... attributes) {
        try {
            ArrayList programList = this.programs;
            // Eviction runs only once the list holds more than maxPrograms. All programs with
            // negative ids are deleted first, iterating over a copy so that programList can be
            // changed during the loop.
            if (programList.size() > this.maxPrograms) {
                AppLogger.INSTANCE.debugLazy("GLUtils", new DiagnosticMessage(programId, vertexShaderId, fragmentShaderId, 1));
                int removed = 0;
                for (ProgramEntry program : new ArrayList<ProgramEntry>((ArrayList<ProgramEntry>) programList)) {
                    if (program.id < 0) {
                        deleteProgram(program);
                        programList.remove(program);
                        AppLogger.INSTANCE.debugLazy("GLUtils", new ActionTask(program, 29, this));
                        removed++;
                    }
                }
                // toRemove is 1 minus the number just removed, so the sorting fallback runs only
                // when no negative-id program existed, and then it drops exactly one.
                int toRemove = 1 - removed;
                if (toRemove > 0) {
                    // After this sort the last element is the one removed, so COMPARE_23
                    // decides which program goes.
                    da.r_2.m1(programList, new CompositeComparator(0, SingletonLambda.COMPARE_23));
                    while (toRemove > 0 && !programList.isEmpty()) {
                        deleteProgram((ProgramEntry) programList.get(programList.size() - 1));
                        programList.remove(programList.size() - 1);
                        AppLogger.INSTANCE.debugLazy("GLUtils", new MessageTask(5, this));
                        toRemove--;
                    }
                }
            }
            ShaderEntry vertexShader = findShader(vertexShaderId);
            ShaderEntry fragmentShader = findShader(fragmentShaderId);
            // Both shaders must already be cached through compileShader or vertexShader; otherwise
            // a checked Exception is thrown.
            if (vertexShader == null || fragmentShader == null) {
                throw new Exception("Could not find either the vertex or the fragment shader in call to makeProgram");
            }
            String[] attribs = (String[]) Arrays.copyOf(attributes, attributes.length);
            n6.b_2.B(attribs, "attribs");
            na.t_2 handle = new na.t_2();
            handle.x = GLES20.glCreateProgram();
            if (handle.x != 0) {
                GLES20.glAttachShader(handle.x, vertexShader.handle);
                GLES20.glAttachShader(handle.x, fragmentShader.handle);
                // Attributes get locations 0, 1, 2 and so on in argument order; a binding takes
                // effect only at link time, so this must come before glLinkProgram.
                for (int i = 0; i < attribs.length; i++) {
                    GLES20.glBindAttribLocation(handle.x, i, attribs[i]);
                }
                GLES20.glLinkProgram(handle.x);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(handle.x, 35714, linkStatus, 0);
                // A zero in linkStatus means linking failed; the program is deleted and handle.x
                // set to 0, so the shared error path below reports it.
                if (linkStatus[0] == 0) {
                    GLES20.glDeleteProgram(handle.x);
                    handle.x = 0;
                }
                BillingDialogs.logDebug("~~ makeProgram vertexShaderHandle: " + vertexShader.handle + " fragmentShaderHandle: " + fragmentShader.handle);
            }
            if (handle.x == 0) {
                AppLogger.INSTANCE.errorLazy("GLUtils", LogEvent.PROGRAM_ERROR);
                throw new Exception("Error creating program.");
            }
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.debugLazy("GLUtils", new DiagnosticMessage2(handle, 7));
            int programHandle = handle.x;
            // Recording the id in both shaders' program lists is what lets deleteShader find and
            // delete this program later.
            programList.add(new ProgramEntry(programId, vertexShaderId, fragmentShaderId, programHandle));
            vertexShader.programs.add(Long.valueOf(programId));
            fragmentShader.programs.add(Long.valueOf(programId));
            appLogger.debugLazy("GLUtils", new ProgramCreateLog(programId, vertexShaderId, fragmentShaderId, programHandle));
            return programHandle;
        } catch (Throwable t) {
            // Any Throwable, including the checked Exceptions thrown above, passes out unchanged
            // without being declared.
            throw rethrow(t);
        }
    }

    /**
     * Removes shaders with negative ids. If none were removed, it sorts by COMPARE_24 and
     * drops the last shader instead. Each removed shader takes its programs with it.
     */
    public final void evictShaders() {
        ArrayList shaderList = this.shaders;
        int removed = 0;
        for (ShaderEntry shader : new ArrayList<ShaderEntry>((ArrayList<ShaderEntry>) shaderList)) {
            if (shader.id < 0) {
                deleteShader(shader);
                // deleteShader leaves the entry in the list, so it is removed here.
                shaderList.remove(shader);
                removed++;
            }
        }
        int toRemove = 1 - removed;
        if (toRemove <= 0) {
            return;
        }
        da.r_2.m1(shaderList, new CompositeComparator(1, SingletonLambda.COMPARE_24));
        while (toRemove > 0 && !shaderList.isEmpty()) {
            Object last = shaderList.get(shaderList.size() - 1);
            n6.b_2.A(last, "shaders[shaders.size - 1]");
            deleteShader((ShaderEntry) last);
            shaderList.remove(shaderList.size() - 1);
            toRemove--;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
