/*
 * Turns Android touch events into gesture callbacks for a subclass: a press, a one-finger drag or
 * two-finger pinch delivered as a Mat3 transform, a release, a tap and a fling. Each event becomes
 * a PointerState mapping pointer ids to positions, which is pushed onto history with the newest
 * entry at index 0. handleEvent compares the newest and previous samples to choose between press,
 * drag and pinch. When no pointer remains, the end of the gesture is classed as a tap or a fling,
 * and the per-gesture state is reset. startFling averages recent samples into a per-step
 * LinearTransform2D and launches FlingJob in dispatcherScope, just as a press launches TapJob
 * there.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.export.DebugLogMessage;
import app.export.FlingOrDrawLogMessage;

import da.p_2;
import da.q_2;
import da.s_2;
import da.t_2;

import dd.u0_2;
import kotlinx.coroutines.CoroutineScope;

import compose.runtime.internal.CircularIterator;

import linalg.Mat3;
import linalg.Vector2;

import plot.geometry.LinearTransform2D;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crop.manipulator.LogEvent;

import app.render.MultiTask;

import kotlin.jvm.functions.Function0;

import n6.b_2;

import app.ui2.MathUtils;
import app.ui2.BitmapInfoHolder;

import app.media.ScreenMetrics;

import app.imagefx.ui.UiUtilsKt;

import ta.g_2;

import app.cache2.AppLogger;
import app.cache2.Path2;

public abstract class MultiTouchHandler implements View.OnTouchListener {
    /**
     * Asked at release whether a fling may start; its result is cast to Boolean, so it must return
     * a Boolean.
     */
    public final Function0 canFling;
    public final float friction;
    /**
     * When false, handleEvent ignores every event and returns false, so onTouch does not consume
     * it.
     */
    public boolean enabled;
    /**
     * Cleared as soon as any sample has two pointers and reset when the gesture ends, so a gesture
     * that ever pinched can never end in onTap.
     */
    public boolean tapPossible;
    /**
     * Wall-clock time of the press from System.currentTimeMillis, not the event time, because the
     * tap test at release compares it with the same clock.
     */
    public long downTime;
    /**
     * Path length of one-finger drags, measured in multiples of ScreenMetrics.referenceSize so
     * that tapSlop does not depend on screen size.
     */
    public float travelDistance;
    /**
     * Cleared at the start of every handled event and set by startFling when it launches, so one
     * release cannot launch a second fling.
     */
    public boolean flinging;
    public final CoroutineScope dispatcherScope;
    /**
     * Holds the pointer samples newest first: getCurrentSample reads index 0 and getPreviousSample
     * reads index 1.
     */
    public final Path2 history;
    /**
     * Set on a press and cleared whenever the previous sample had two pointers.
     */
    public boolean pressed;
    public final long frameDelayMillis;
    public final int tapTimeoutMillis;
    public final long longPressTimeoutMillis;
    public final double tapSlop;
    public final double flingStopThreshold;

    public MultiTouchHandler(Function0 canFling, float friction, CoroutineScope dispatcherScope) {
        this.canFling = canFling;
        this.friction = friction;
        this.dispatcherScope = dispatcherScope;
        this.history = new Path2(60);
        this.enabled = true;
        this.tapPossible = true;
        this.frameDelayMillis = 15L;
        this.tapTimeoutMillis = 900;
        this.longPressTimeoutMillis = 500L;
        // Compared with travelDistance, so a tap allows total movement below 0.02 of
        // referenceSize; with a referenceSize of 1000 that is 20 pixels.
        this.tapSlop = 0.02;
        this.flingStopThreshold = 0.01;
    }

    /**
     * Each bit of i selects a default instead of an argument: bit 1 replaces canFling with
     * LogEvent.FALSE_FLAG, bit 2 gives friction 0.92 instead of 0, and bit 4 gives the scope
     * u0_2.x instead of null. For example, i = 7 uses all three defaults and ignores canFling.
     */
    public MultiTouchHandler(Function0 canFling, int i) {
        this((i & 1) != 0 ? LogEvent.FALSE_FLAG : canFling, (i & 2) != 0 ? 0.92f : 0.0f, (i & 4) != 0 ? u0_2.x : null);
    }

    public final int getCurrentPointerCount() {
        Map map;
        PointerState currentSample = getCurrentSample();
        if (currentSample == null || (map = currentSample.positions) == null) {
            return 0;
        }
        return map.size();
    }

    /**
     * Returns null rather than an empty set when there is no previous sample, so callers must
     * handle null.
     */
    public final Set<Integer> getPreviousPointerIds() {
        Map<Integer, Vector2> map;
        PointerState previousSample = getPreviousSample();
        if (previousSample == null || (map = previousSample.positions) == null) {
            return null;
        }
        return map.keySet();
    }

    public final int getPreviousPointerCount() {
        Map map;
        PointerState previousSample = getPreviousSample();
        if (previousSample == null || (map = previousSample.positions) == null) {
            return 0;
        }
        return map.size();
    }

    public final PointerState getCurrentSample() {
        Path2 path2 = this.history;
        if (path2.size == 0) {
            return null;
        }
        return (PointerState) path2.get(0);
    }

    public final PointerState getPreviousSample() {
        Path2 path2 = this.history;
        if (path2.size < 2) {
            return null;
        }
        return (PointerState) path2.get(1);
    }

    /**
     * Passed to transformBetween for pinches; a subclass returns false to keep rotation out of
     * two-finger transforms. Flings always pass true.
     */
    public boolean isRotationEnabled() {
        return true;
    }

    /**
     * Passed to transformBetween as the scale flag for pinches, so returning false keeps scaling
     * out of two-finger transforms. startFling ignores it.
     */
    public boolean isScaleEnabled() {
        return true;
    }

    public abstract void onDown(Vector2 position);

    /**
     * Fraction of ScreenMetrics.referenceSize that a fling's per-step translation must exceed;
     * 0.015 with a referenceSize of 1000 gives 15 pixels.
     */
    public float getFlingScale$export_appRelease() {
        return 0.015f;
    }

    public void onTap(Vector2 at) {
    }

    /**
     * Records a sample, then branches on the previous pointer count: 0 means a press, 1 a drag and
     * 2 a pinch. Afterwards, if no pointer remains, it handles the end of the gesture. It returns
     * true for every event it processes.
     */
    public final boolean handleEvent(MotionEvent e) {
        if (this.enabled && e != null) {
            int olderPointerCount = 0;
            this.flinging = false;
            // After ACTION_UP no pointer is counted as down.
            int pointerCount = (e.getAction() & 255) == 1 ? 0 : e.getPointerCount();
            // The indices 0 up to pointerCount feed the loop that maps each pointer id to its x
            // and y.
            ta.f_2 indices = q6.e_2.k1(0, pointerCount);
            int capacity = q6.e_2.J0(q_2.k1(indices));
            // The map is given a capacity of at least 16.
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
            g_2 it = indices.iterator();
            while (it.z) {
                int index = it.b();
                linkedHashMap.put(Integer.valueOf(e.getPointerId(index)), new Vector2(e.getX(index), e.getY(index)));
            }
            String str = "pointer count = " + pointerCount + ", positions = " + linkedHashMap;
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.debug("TouchHandler", str);
            PointerState pointerState = new PointerState(linkedHashMap, e.getEventTime());
            Path2 path2 = this.history;
            // The new sample goes in at index 0, and the sample that was newest becomes the
            // previous one that the branches below compare against.
            path2.add(pointerState);
            appLogger.debugLazy("TouchHandler", new PointerDebugLabel(this, 0));
            if (getCurrentPointerCount() == 2) {
                this.tapPossible = false;
            }
            int previousPointerCount = getPreviousPointerCount();
            if (previousPointerCount != 0) {
                // Any other previous count, such as 3 or more, produces no transform.
                if (previousPointerCount != 1) {
                    if (previousPointerCount == 2) {
                        this.pressed = false;
                        if (getCurrentPointerCount() >= 2) {
                            appLogger.debugLazy("TouchHandler", new PointerDebugLabel(this, 1));
                            Set<Integer> previousPointerIds = getPreviousPointerIds();
                            PointerState currentSample = getCurrentSample();
                            Map currentPositions = currentSample != null ? currentSample.positions : null;
                            // Continues only when b_2.u accepts the previous and current pointer
                            // id sets.
                            if (b_2.u(previousPointerIds, currentPositions != null ? currentPositions.keySet() : null)) {
                                Iterable<Integer> pointerIds = getPreviousPointerIds();
                                List pairedPositions;
                                // For each id, the previous position is added, then the current
                                // one. The first pointer's entries therefore sit at 0 and 1 and
                                // the second pointer's at 2 and 3.
                                if (pointerIds != null) {
                                    pairedPositions = new ArrayList();
                                    for (Integer id : pointerIds) {
                                        int pointerId = id.intValue();
                                        Vector2[] positions = new Vector2[2];
                                        PointerState previousSample = getPreviousSample();
                                        Map previousPositions = previousSample != null ? previousSample.positions : null;
                                        positions[0] = previousPositions != null ? (Vector2) previousPositions.get(Integer.valueOf(pointerId)) : null;
                                        PointerState latestSample = getCurrentSample();
                                        Map latestPositions = latestSample != null ? latestSample.positions : null;
                                        positions[1] = latestPositions != null ? (Vector2) latestPositions.get(Integer.valueOf(pointerId)) : null;
                                        s_2.o1(p_2.L1(positions), pairedPositions);
                                    }
                                } else {
                                    pairedPositions = null;
                                }
                                appLogger.debug("TouchHandler", "2 pointers: " + pairedPositions);
                                // The four entries are passed as previous pair (0, 2) and current
                                // pair (1, 3), so transformBetween maps the old finger positions
                                // onto the new ones. The anchor is the first finger's new
                                // position.
                                if (pairedPositions != null && pairedPositions.size() == 4) {
                                    Vector2 anchor = (Vector2) pairedPositions.get(1);
                                    Mat3 transform = UiUtilsKt.transformBetween((Vector2) pairedPositions.get(0), (Vector2) pairedPositions.get(2), (Vector2) pairedPositions.get(1), (Vector2) pairedPositions.get(3), isRotationEnabled(), true, isScaleEnabled());
                                    applyIfNotIdentity(anchor, transform);
                                }
                            }
                        }
                    }
                } else if (getCurrentPointerCount() >= 1) {
                    PointerState currentSample = getCurrentSample();
                    Map currentPositions;
                    Vector2 current = null;
                    if (currentSample != null && (currentPositions = currentSample.positions) != null) {
                        current = (Vector2) t_2.D1(currentPositions.values());
                    }
                    if (current != null) {
                        // Index 0 is the sample just added, so latest is the newest position, and
                        // earlier, at index 1, is the one before it.
                        PointerState latestSample = path2.size < 1 ? null : (PointerState) path2.get(0);
                        Map latestPositions;
                        Vector2 latest = null;
                        if (latestSample != null && (latestPositions = latestSample.positions) != null) {
                            latest = (Vector2) t_2.D1(latestPositions.values());
                        }
                        Vector2 delta = null;
                        if (latest != null) {
                            PointerState earlierSample = path2.size < 2 ? null : (PointerState) path2.get(1);
                            Map earlierPositions;
                            Vector2 earlier = null;
                            if (earlierSample != null && (earlierPositions = earlierSample.positions) != null) {
                                earlier = (Vector2) t_2.D1(earlierPositions.values());
                            }
                            if (earlier != null) {
                                delta = new Vector2(latest.x - earlier.x, latest.y - earlier.y);
                            }
                        }
                        if (delta != null) {
                            float previousDistance = this.travelDistance;
                            // Example: a move of (3, 4) has length 5, and with a referenceSize of
                            // 1000 it adds 0.005 to travelDistance.
                            float length = (float) Math.sqrt(delta.y * delta.y + delta.x * delta.x);
                            this.travelDistance = length / ScreenMetrics.referenceSize + previousDistance;
                            applyIfNotIdentity(current, UiUtilsKt.translateMatrix(delta.x, delta.y));
                        }
                    }
                }
            } else if (getCurrentPointerCount() >= 1) {
                PointerState currentSample = getCurrentSample();
                Map downPositions = currentSample != null ? currentSample.positions : null;
                if (downPositions != null) {
                    Vector2 downPosition = (Vector2) t_2.D1(downPositions.values());
                    if (downPosition != null) {
                        long now = this.downTime = System.currentTimeMillis();
                        this.pressed = true;
                        c1.c_2.a0(this.dispatcherScope, null, 0, new TapJob(this, now, downPosition, null), 3);
                        appLogger.debugLazy("TouchHandler", LogEvent.ON_DOWN);
                        onDown(downPosition);
                    }
                }
            }
            if (getCurrentPointerCount() == 0) {
                int endedPointerCount = getPreviousPointerCount();
                Function0 actionCallback = this.canFling;
                // A fling is also considered when the sample two back had two pointers, which
                // covers a pinch where one finger lifted one event before the other.
                boolean wasTwoPointer = endedPointerCount == 2;
                if (!wasTwoPointer) {
                    PointerState olderSample = path2.size < 3 ? null : (PointerState) path2.get(2);
                    Map olderPositions;
                    if (olderSample != null && (olderPositions = olderSample.positions) != null) {
                        olderPointerCount = olderPositions.size();
                    }
                    wasTwoPointer = olderPointerCount == 2;
                }
                if (wasTwoPointer) {
                    appLogger.debugLazy("TouchHandler", LogEvent.POSSIBLE_FLING);
                    if (((Boolean) actionCallback.invoke()).booleanValue()) {
                        startFling();
                    }
                }
                // Reached only when exactly one pointer was down before this event, so a release
                // of both pinch fingers in one event does not call onUp.
                if (getPreviousPointerCount() == 1) {
                    PointerState previousSample = getPreviousSample();
                    Map<Integer, Vector2> map = previousSample != null ? previousSample.positions : null;
                    if (map != null) {
                        Vector2 upPosition = (Vector2) t_2.D1(map.values());
                        if (upPosition != null) {
                            onUp(upPosition);
                            // A tap needs all three conditions: no pinch during the gesture,
                            // little travel, and release within 900 ms of the press. Otherwise a
                            // fling is tried, unless the two-pointer check above has already
                            // launched one.
                            if (this.tapPossible && this.travelDistance < this.tapSlop && System.currentTimeMillis() - this.downTime < this.tapTimeoutMillis) {
                                appLogger.debugLazy("TouchHandler", new PointerDebugLabel(this, 2));
                                onTap(upPosition);
                            } else if (!this.flinging && ((Boolean) actionCallback.invoke()).booleanValue()) {
                                startFling();
                            }
                        }
                    }
                }
                // Per-gesture state is reset only once every pointer has lifted.
                this.travelDistance = 0.0f;
                this.downTime = 0L;
                this.tapPossible = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Returning false when disabled or given a null event lets the view pass the event on.
        return handleEvent(e);
    }

    public void onPositionUpdate(Vector2 position) {
    }

    public abstract void onTransform(Vector2 anchor, Mat3 transform);

    public abstract void onUp(Vector2 position);

    // Only transforms that differ from the neutral one are forwarded.
    public final void applyIfNotIdentity(Vector2 anchor, Mat3 transform) {
        boolean notIdentity = false;
        // The test uses exact float equality, so any nonzero difference in any of the nine entries
        // forwards the transform.
        if (!(transform.row0.x == 1.0f && transform.row0.y == 0.0f && transform.row0.z == 0.0f && transform.row1.x == 0.0f && transform.row1.y == 1.0f && transform.row1.z == 0.0f && transform.row2.x == 0.0f && transform.row2.y == 0.0f && transform.row2.z == 1.0f)) {
            notIdentity = true;
        }
        if (notIdentity) {
            onTransform(anchor, transform);
        }
    }

    // Averages the motion of the last six samples and launches a fling when it is large enough.
    public final void startFling() {
        BitmapInfoHolder averageTransform = new BitmapInfoHolder();
        Path2 path2 = this.history;
        // The recent samples are filtered below, first for two-pointer samples and, if too few are
        // found, for one-pointer samples.
        Iterable recentSamples = t_2.f2(path2, 6);
        ArrayList sampleValues = new ArrayList(q_2.k1(recentSamples));
        for (PointerState sample : (Iterable<PointerState>) recentSamples) {
            sampleValues.add(sample.positions.values());
        }
        ArrayList twoPointerSamples = new ArrayList();
        Iterator it = sampleValues.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Collection) next).size() != 2) {
                matches = false;
            }
            if (matches) {
                twoPointerSamples.add(next);
            }
        }
        ArrayList pairs = new ArrayList(q_2.k1(twoPointerSamples));
        Iterator pairIterator = twoPointerSamples.iterator();
        while (pairIterator.hasNext()) {
            Collection collection = (Collection) pairIterator.next();
            // The two positions follow the sample map's iteration order, which for the
            // LinkedHashMap built in handleEvent is the pointer index order of the event.
            Vector2[] positions = (Vector2[]) collection.toArray(new Vector2[0]);
            Vector2 first = positions[0];
            Vector2 second = positions[1];
            pairs.add(new ca.f_2(first, second));
        }
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debug("TouchHandler", "Double positions: " + pairs.size() + " out of 6");
        LinearTransform2D transform;
        // At least two two-pointer samples are needed to form one step, with one transform between
        // the two end pairs.
        if (pairs.size() >= 2) {
            appLogger.debug("TouchHandler", "fling transform!");
            LinearTransform2D total = UiUtilsKt.decomposeAffine2d(UiUtilsKt.transformBetween((Vector2) ((ca.f_2) t_2.M1(pairs)).x, (Vector2) ((ca.f_2) t_2.M1(pairs)).y, (Vector2) ((ca.f_2) t_2.E1(pairs)).x, (Vector2) ((ca.f_2) t_2.E1(pairs)).y, true, true, true));
            // The total is spread evenly over the gaps between the samples. Translation and
            // rotation are divided by the number of steps, and scale takes its steps-th root
            // because scaling compounds. Example: with three pairs, steps is 2, a total
            // translation of (40, 10) becomes (20, 5) and a total scale of 1.21 becomes 1.1.
            float steps = pairs.size() - 1;
            Vector2 totalTranslation = total.translation;
            Vector2 translation = new Vector2(totalTranslation.x / steps, totalTranslation.y / steps);
            Vector2 totalScale = total.scaling;
            double exponent = 1 / steps;
            Vector2 scale = new Vector2((float) Math.pow(totalScale.x, exponent), (float) Math.pow(totalScale.y, exponent));
            transform = new LinearTransform2D(translation, scale, total.rotation / steps);
        } else {
            Iterable recentSamples2 = t_2.f2(path2, 6);
            ArrayList sampleValues2 = new ArrayList(q_2.k1(recentSamples2));
            for (PointerState sample : (Iterable<PointerState>) recentSamples2) {
                sampleValues2.add(sample.positions.values());
            }
            ArrayList onePointerSamples = new ArrayList();
            for (Object next : sampleValues2) {
                if (((Collection) next).size() == 1) {
                    onePointerSamples.add(next);
                }
            }
            ArrayList singlePositions = new ArrayList(q_2.k1(onePointerSamples));
            for (Object sample : onePointerSamples) {
                singlePositions.add((Vector2) t_2.D1((Iterable) sample));
            }
            MultiTask multiTask = new MultiTask(this, 7, singlePositions);
            appLogger.debugLazy("TouchHandler", multiTask);
            // With one-pointer samples, the per-step translation is the difference between the two
            // end positions divided by the number of gaps. Example: four positions spanning (30,
            // 0) give (10, 0).
            if (singlePositions.size() >= 2) {
                appLogger.debugLazy("TouchHandler", LogEvent.FLING_TRANSLATE);
                Vector2 newest = (Vector2) t_2.E1(singlePositions);
                Vector2 oldest = (Vector2) t_2.M1(singlePositions);
                float dx = newest.x - oldest.x;
                float dy = newest.y - oldest.y;
                float steps = singlePositions.size() - 1;
                transform = new LinearTransform2D(new Vector2(dx / steps, dy / steps), 6);
            } else {
                transform = new LinearTransform2D(null, 7);
            }
        }
        // averageTransform and startPosition are holders whose x field carries the values into the
        // log messages and FlingJob.
        averageTransform.x = transform;
        BitmapInfoHolder startPosition = new BitmapInfoHolder();
        CircularIterator historyIterator = new CircularIterator(path2);
        PointerState singlePointerSample;
        // Finds the first history sample with exactly one pointer and uses its position as the
        // fling's start. If no such sample exists, the origin is used.
        while (true) {
            if (!historyIterator.hasNext()) {
                singlePointerSample = null;
                break;
            }
            singlePointerSample = (PointerState) historyIterator.next();
            if (singlePointerSample.positions.values().size() == 1) {
                break;
            }
        }
        Vector2 position = null;
        if (singlePointerSample != null) {
            Map<Integer, Vector2> map = singlePointerSample.positions;
            position = map == null ? null : (Vector2) t_2.D1(map.values());
        }
        if (position == null) {
            position = new Vector2(0.0f, 0.0f);
        }
        startPosition.x = position;
        float flingThreshold = getFlingScale$export_appRelease() * ScreenMetrics.referenceSize;
        appLogger.debugLazy("TouchHandler", new FlingOrDrawLogMessage(startPosition, averageTransform, flingThreshold));
        Vector2 averageTranslation = ((LinearTransform2D) averageTransform.x).translation;
        // A fling launches if the per-step translation is longer than the threshold, or if the
        // rotation or the scale magnitude exceeds 2% of it. Example: with a threshold of 15, that
        // limit is 0.3.
        if (!((float) Math.sqrt(averageTranslation.y * averageTranslation.y + averageTranslation.x * averageTranslation.x) > flingThreshold)) {
            double rotation = Math.abs(((LinearTransform2D) averageTransform.x).rotation);
            double minChange = flingThreshold * 0.02;
            if (!(rotation > minChange) && !(Math.abs(MathUtils.scaleMagnitude(((LinearTransform2D) averageTransform.x).scaling.x)) > minChange)) {
                return;
            }
        }
        appLogger.debugLazy("TouchHandler", new DebugLogMessage(averageTransform, 10));
        // Set before launching so that handleEvent's single-pointer release branch does not start
        // a second fling for the same gesture.
        this.flinging = true;
        c1.c_2.a0(this.dispatcherScope, null, 0, new FlingJob(this, averageTransform, startPosition, null), 3);
        appLogger.debugLazy("TouchHandler", LogEvent.FLING_LAUNCHED);
    }
}
