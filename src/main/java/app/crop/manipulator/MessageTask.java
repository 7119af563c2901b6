/*
 * Pairs an integer kind with an untyped payload so that one class can serve many lazy callbacks.
 * get() routes each kind to one of three places: describe() for a log string, execute() for a side
 * effect that returns Unit, or getBounds() for type-bound lists. A few kinds are answered
 * directly, wrapping the payload or making an iterator from it. Each branch casts the payload to
 * the type it expects. A kind created with the wrong payload type fails with ClassCastException
 * only when get runs.
 */
package app.crop.manipulator;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.EGLContext;
import android.opengl.GLES20;

import app.cache.ModalCache;
import app.cache.ResultCache;
import app.cache2.AppLogger;
import app.cache2.UndoHistory;
import app.delay.PriorityChannels;
import app.effect.ShaderBuilder;
import app.effects2.Notice;
import app.effects2.ValueMapper;
import overlay.ChainedOverlay;
import overlay.OverlayDrawer;
import app.preferences2.InteractionSettings;
import app.preferences2.PreferencesHolder;
import app.reflect.BoundHolder;
import app.reflect.DescriptorHolder;
import app.reflect.ParameterSource;
import app.reflect.ParameterWrapper;
import app.reflect.ReflectTypes;
import app.reflect.TypeFactory;
import app.reflect.TypeHolder;
import app.reflect.TypeSource;
import app.reflect.TypeWrapper;
import app.reflect.ValueSource;
import app.reflect.ValueWrapper;
import app.render.GlContextHolder;
import app.render.RenderBudget;
import app.render.ProgramEntry;
import app.render.ShaderProgramCache;
import app.render.UniformNameTransform;
import app.selector.BitmapUploadJob;
import app.selector.CacheStatusMessage;
import app.selector.VisibleItems;
import app.ui2.AbstractLogMessage;
import app.ui2.MutableLong;
import app.ui2.ScalarValue;
import app.video2.VideoSource;

import arrays.ArrayIterators;

import callback.ActionCallback;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import com.bravotec.pap2.ui.world.WorldViewState;

import expr.Conversion;

import kotlinx.coroutines.Job;

import db.ReflectDescriptor;

import linalg.FloatRect;

import kotlin.Unit;

import random.RandomSource;

import scheduling.ColorFilters;

import sequences.SequenceUtils;
import sequences.TransformingSequence;

import text.ExpressionParser;


import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class MessageTask extends AbstractLogMessage implements ActionCallback {
    /**
     * Selects the branch in get, describe, execute and getBounds. It is fixed at construction.
     */
    public final int kind;
    /**
     * Untyped. Its real type is fixed by the kind it was built with, e.g. FloatRect for 0,
     * ShaderBuilder for 3, Notice for 8.
     */
    public final Object payload;

    /**
     * No validation is done here. A mismatched kind and payload is only noticed when the object is
     * used.
     */
    public MessageTask(int i, Object obj) {
        super(0);
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object get() {
        Object result;
        switch (this.kind) {
            case 0:
                result = describe();
                return result;
            case 1:
                result = describe();
                return result;
            case 2:
                result = describe();
                return result;
            case 3:
                result = describe();
                return result;
            case 4:
                result = describe();
                return result;
            case 5:
                result = describe();
                return result;
            case 6:
                execute();
                result = Unit.INSTANCE;
                return result;
            case 7:
                result = describe();
                return result;
            case 8:
                execute();
                result = Unit.INSTANCE;
                return result;
            case 9:
                result = describe();
                return result;
            case 11:
                result = describe();
                return result;
            case 12:
                result = describe();
                return result;
            case 13:
                result = describe();
                return result;
            case 14:
                result = describe();
                return result;
            case 15:
                Rect rect = new Rect();
                ((Paint) this.payload).getTextBounds("", 0, 1, rect);
                result = Float.valueOf((float) rect.width());
                return result;
            case 16:
                // Returns null when the history is empty, not an exception.
                result = CollectionUtils2.lastOrNull(((UndoHistory) this.payload).history);
                return result;
            case 17:
                result = describe();
                return result;
            case 18:
                result = describe();
                return result;
            case 19:
                result = describe();
                return result;
            case 20:
                result = describe();
                return result;
            case 21:
                result = describe();
                return result;
            case 22:
                // Gives a new iterator over the payload array on each call.
                result = ArrayIterators.iterator((Object[]) this.payload);
                return result;
            case 23:
                // Each call asks the payload for a new iterator.
                result = ((Iterable) this.payload).iterator();
                return result;
            case 24:
                // Builds a type from the holder's arguments through TypeFactory.
                result = TypeFactory.createType(((TypeHolder) this.payload).getArguments());
                return result;
            case 25:
                result = new ParameterWrapper((ParameterSource) this.payload);
                return result;
            case 26:
                result = new TypeWrapper((TypeSource) this.payload);
                return result;
            case 27:
                result = new ValueWrapper((ValueSource) this.payload);
                return result;
            case 28:
                // Kind 28 and the default both use getBounds, which decides again by kind which
                // payload type to read.
                result = getBounds();
                return result;
            default:
                result = getBounds();
                return result;
        }
    }

    /**
     * Only kind 28 reads a DescriptorHolder. Every other kind treats the payload as a BoundHolder.
     */
    public final List getBounds() {
        switch (this.kind) {
            case 28: {
                DescriptorHolder descriptorHolder = (DescriptorHolder) this.payload;
                // The descriptor is fetched through the holder's delegate each time, then
                // converted by ReflectTypes.listFrom.
                Object descriptor = descriptorHolder.descriptorDelegate.get();
                return ReflectTypes.listFrom((ReflectDescriptor) descriptor);
            }
            default: {
                Iterable upperBounds = ((BoundHolder) this.payload).descriptor.getUpperBounds();
                // One output element per upper bound, in the order the bounds are iterated.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(upperBounds));
                for (sc.x_2 upperBound : (Iterable<sc.x_2>) upperBounds) {
                    list.add(new xa.j1_2(upperBound, null));
                }
                return list;
            }
        }
    }

    /**
     * Kind 6 measures texture memory. Every other kind, in practice 8, handles a Notice.
     */
    public final void execute() {
        switch (this.kind) {
            case 6: {
                // Uploads randomly touched 2048x2048 bitmaps to estimate the available texture memory.
                ResultCache resultCache = (ResultCache) this.payload;
                // Any cache that is not a ModalCache, or a ModalCache without a GL context holder,
                // makes this a silent no-op.
                ModalCache cacheReference = resultCache instanceof ModalCache ? (ModalCache) resultCache : null;
                if (cacheReference != null) {
                    GlContextHolder glContextHolder = ((ModalCache) cacheReference).glContextHolder;
                    if (glContextHolder != null) {
                        MutableLong mutableLong = new MutableLong();
                        // A single bitmap is reused for every upload. At 4 bytes per ARGB_8888
                        // pixel it holds 2048 × 2048 × 4 = 16,777,216 bytes.
                        Bitmap createBitmap = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888);
                        RandomSource randomSource = new RandomSource(1, 0);
                        new ArrayList();
                        // The loop always runs 30 times. Each iteration catches its own failure,
                        // logs it, and moves on to the next one.
                        for (int i = 0; i < 30; i++) {
                            try {
                                // One random pixel is changed per iteration, and the same bitmap
                                // is enqueued again.
                                createBitmap.setPixel(randomSource.nextInt(0, 2048), randomSource.nextInt(0, 2048), randomSource.nextColor());
                                ColorFilters.enqueueUpload(new BitmapUploadJob(glContextHolder, createBitmap, null));
                                // The counter grows by 16,777,216 bytes only after the enqueue
                                // call returns. After 30 successful iterations it holds
                                // 503,316,480 bytes, which is 480 MiB.
                                mutableLong.value += (long) (2048 * 4 * 2048);
                                AppLogger.INSTANCE.debugLazy("CacheView", new CacheStatusMessage(mutableLong, 0));
                                // Reading the error also clears the GL error flag. Any nonzero
                                // result logs the GL-error event.
                                int glError = GLES20.glGetError();
                                if (glError != 0) {
                                    AppLogger.INSTANCE.debugLazy("CacheView", LogEvent.TEXTURE_MEM_GL_ERROR);
                                }
                            } catch (OutOfMemoryError e) {
                                // OutOfMemoryError is an Error, not an Exception, so it needs its
                                // own catch ahead of the general one.
                                AppLogger.INSTANCE.debugLazy("CacheView", LogEvent.TEXTURE_MEM_OOM);
                            } catch (Exception e2) {
                                AppLogger.INSTANCE.debugLazy("CacheView", LogEvent.TEXTURE_MEM_EXCEPTION);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                Notice notice = (Notice) this.payload;
                // The OK action runs first and the notice is dismissed after it. If the action
                // throws, dismiss is not reached.
                notice.okAction.action.get();
                notice.dismiss.get();
                return;
            }
        }
    }

    /**
     * Most kinds build a string from the payload when called. Kind 3 instead assembles, times and
     * returns a full fragment shader source. Kinds with no case reach the default and expect a
     * VideoSource payload.
     */
    public final String describe() {
        switch (this.kind) {
            case 0:
                return "update - bounds = " + ((FloatRect) this.payload);
            case 1:
                return "getObject = " + ((ChainedOverlay) this.payload);
            case 2:
                return "cancelling fade out " + ((Job) this.payload);
            case 3: {
                ShaderBuilder shaderBuilder = (ShaderBuilder) this.payload;
                long nanoTime = System.nanoTime();
                // The header declares GLSL ES 3.10, high precision, the v_OutCoordinate input and
                // the fragColor output that main writes.
                StringBuilder header = new StringBuilder("#version 310 es\nprecision highp float;\nprecision highp int;      \nin vec2 v_OutCoordinate;\nout vec4 fragColor;\n");
                StringBuilder append = header.append(shaderBuilder.getDeclarations(""));
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // Functions reachable from the builder are gathered into the set.
                // collectDependencies then fills arrayList, and its order is the order in which
                // the sources are emitted.
                ShaderBuilder.collectFunctions(shaderBuilder, linkedHashSet, shaderBuilder);
                StringBuilder sb = new StringBuilder();
                ArrayList arrayList = new ArrayList();
                ShaderBuilder.collectDependencies(new LinkedHashSet(), arrayList, linkedHashSet);
                TransformingSequence sequence = SequenceUtils.map(CollectionUtils2.asSequence(arrayList), ValueMapper.FUNCTION_SOURCE);
                // Joins the function sources with newlines.
                StringBuilder joined = new StringBuilder();
                joined.append("");
                Iterator iterator = sequence.sequence.iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    Object element = sequence.transformer.invoke(iterator.next());
                    // The newline goes before every element after the first. Three sources a, b, c
                    // join as "a\nb\nc", with no newline at either end.
                    if (++count > 1) {
                        joined.append("\n");
                    }
                    ExpressionParser.appendElement(joined, element, null);
                }
                joined.append("");
                String functions = joined.toString();
                // Final order: header, declarations, joined function sources plus a newline, the
                // builder's own source, then a main that calls the local function at
                // v_OutCoordinate and writes the result to fragColor.
                String source = append.append(sb.append(functions).append('\n').toString()).append(shaderBuilder.buildSource(""))
                        .append(ExpressionParser.trimIndent("void main() {\n            vec4 outc = "
                        + shaderBuilder.emitLocalFunctionCall("v_OutCoordinate", "") + ";\n            fragColor = outc;\n        }"))
                        .toString();
                // Nanoseconds × 1e-6 gives milliseconds, e.g. 2,500,000 ns → 2.5. Only the build
                // time is logged; the source is what is returned.
                double elapsedMillis = (System.nanoTime() - nanoTime) * 1e-06;
                AppLogger.INSTANCE.debug("FunctionalProgram", "Time: " + elapsedMillis + "");
                return source;
            }
            case 4:
                return "scheduleBlocking failed: " + ((Throwable) this.payload);
            case 5: {
                ShaderProgramCache shaderProgramCache = (ShaderProgramCache) this.payload;
                ArrayList programs = shaderProgramCache.programs;
                // The last program in the list supplies the id, so the list must not be empty. An
                // empty list throws IndexOutOfBoundsException.
                return "~~ Program id=" + ((ProgramEntry) programs.get(programs.size() - 1)).id + " removed from programs: "
                        + CollectionUtils2.joinToString(shaderProgramCache.programs, null, null, null, ValueMapper.PROGRAM_LABEL, 31);
            }
            case 7:
                return "getVisibleItems => " + ((VisibleItems) this.payload);
            case 9: {
                // Two decimals, or DecimalFormat for very small non-zero values.
                ScalarValue scalarValue = (ScalarValue) this.payload;
                // Math.rint rounds half to even. For example 0.125 × 100 = 12.5 rounds to 12,
                // giving 0.12, and 3.14159 gives 3.14.
                return scalarValue.value == 0.0d ? "0.0" : Math.abs(scalarValue.value) < 0.01d ? new DecimalFormat("").format(scalarValue.value) : String.valueOf(Math.rint(scalarValue.value * 100.0d) / 100.0d);
            }
            case 11:
                return "*-+ ctx = " + ((EGLContext) this.payload);
            case 12: {
                OverlayDrawer overlayDrawer = (OverlayDrawer) this.payload;
                // The hash code is added so that drawers with the same toString can still be told
                // apart in the log.
                return "calling onTouchDown on " + overlayDrawer + " -  " + overlayDrawer.hashCode();
            }
            case 13: {
                PreferencesHolder preferencesHolder = (PreferencesHolder) this.payload;
                // The four interaction flags are read from the preferences each time describe
                // runs, so the text shows their current values.
                boolean booleanValue = ((Boolean) preferencesHolder.appPrefs.canvas2FingerRotation.getValue(InteractionSettings.$$delegatedProperties[3])).booleanValue();
                boolean booleanValue2 = ((Boolean) preferencesHolder.appPrefs.canvas2FingerTranslation.getValue(InteractionSettings.$$delegatedProperties[4])).booleanValue();
                boolean booleanValue3 = ((Boolean) preferencesHolder.appPrefs.parameter2FingerRotation.getValue(InteractionSettings.$$delegatedProperties[5])).booleanValue();
                return "canvas2FingerRotation " + booleanValue + " - canvas2FingerTranslation " + booleanValue2 + " - parameter2FingerRotation " + booleanValue3 + " - parameter2FingerTranslation " + ((Boolean) preferencesHolder.appPrefs.parameter2FingerTranslation.getValue(InteractionSettings.$$delegatedProperties[6])).booleanValue() + " ";
            }
            case 14: {
                WorldViewState worldViewState = (WorldViewState) this.payload;
                return "getFittingTransform availableScreen=" + worldViewState.availableScreen + " targetWorldBouds=" + worldViewState.targetWorldBounds;
            }
            case 17: {
                RenderBudget renderBudget = (RenderBudget) this.payload;
                // Each LRU entry is turned into text through UniformNameTransform, which is built
                // with the RenderBudget it reads from.
                return "LruList content: " + CollectionUtils2.joinToString(renderBudget.entries, null, null, null, new UniformNameTransform(5, renderBudget), 31);
            }
            case 18:
                return "Created new run to " + ((AtomicLong) this.payload);
            case 19: {
                PriorityChannels priorityChannels = (PriorityChannels) this.payload;
                // Lists one item per channel index from 0 up to channelCount, each formatted by
                // UniformNameTransform with the channels object.
                return "channels: " + CollectionUtils2.joinToString(ExpressionParser.until(0, priorityChannels.channelCount), null, null, null, new UniformNameTransform(6, priorityChannels), 31) + ' ';
            }
            case 20:
                return "Conversion error on: " + ((Conversion) this.payload);
            default:
                // Kind 21 and every other kind without a case land here and cast the payload to
                // VideoSource.
                return "video info: " + ((VideoSource) this.payload).info;
        }
    }
}
