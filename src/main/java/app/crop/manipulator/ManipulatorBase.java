/*
 * Shared state for a manipulator bound to one NumericValue: the view model, an id, a location
 * kind, a mutex and a pendingJob that subclasses cancel on detach. createEventQueue builds a new
 * ManipulatorSetter on each call. It picks the setter's mode from the LocationMapper ordinal of
 * locationKind, and subclasses hand the setter their overlay.
 */
package app.crop.manipulator;

import kotlin.NoWhenBranchMatchedException;

import app.effects2.EditorViewModel;
import app.effects2.ManipulatorSetter;

import compose.ComposeRuntime;

import kotlinx.coroutines.Job;

import expr.NumericValue;

import kotlinx.coroutines.sync.Mutex;

import app.enums.LocationMapper;

public abstract class ManipulatorBase extends ManipulatorAdapter {
    public final Mutex mutex;
    /**
     * Cancelled by the subclasses' detach when non-null.
     */
    public Job pendingJob;
    public final String manipulatorId;
    public final long fadeDurationMs = 1000;
    public final long hideDelayMs = 500;
    public final NumericValue stateRef;
    public final EditorViewModel viewModel;
    public final int locationKind;

    public ManipulatorBase(EditorViewModel vModel, String id, NumericValue stateRef, int location) {
        this.viewModel = vModel;
        this.manipulatorId = id;
        this.stateRef = stateRef;
        this.locationKind = location;
        this.mutex = ComposeRuntime.createMutex();
    }

    /**
     * Subclasses cancel pendingJob here and unregister from stateRef.
     */
    public abstract void detach(EditorViewModel viewModel);

    public final ManipulatorSetter createEventQueue() {
        // Ordinal 0 gives setter mode 1, ordinal 1 gives mode 0, and any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (LocationMapper.ordinal(this.locationKind)) {
            case 0:
                return new ManipulatorSetter(this.viewModel, 1);
            case 1:
                return new ManipulatorSetter(this.viewModel, 0);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
