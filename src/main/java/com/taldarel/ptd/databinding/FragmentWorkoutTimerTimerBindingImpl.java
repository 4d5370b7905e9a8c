/*
 * Drives the countdown screen from a WorkoutTimerCountdownViewModel. Its isRunning LiveData is
 * observed: while true the start button reads Stop and all three pickers are disabled. The hours,
 * minutes and seconds are read as plain values, not observed, and copied into the pickers only
 * when a new view model arrives or on a full refresh. Dirty bits from a LiveData change,
 * setViewModel or invalidateAll are taken and cleared under the lock in executeBindings, which
 * chooses what to rewrite from them.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Labels the countdown's start button Stop while it runs and locks the pickers meanwhile; a new
 * view model sets the pickers to its hours, minutes and seconds.
 */
public class FragmentWorkoutTimerTimerBindingImpl extends FragmentWorkoutTimerTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The reset button carries no expression, so it is found by id and stored at index 5.
        sViewsWithIds.put(R.id.workout_timer_countdown_reset, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutTimerTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root LinearLayout, 1 to 3 hour, minute and second pickers, 4 start button,
        // 5 reset button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutTimerTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numpickerHours.setTag(null);
        this.numpickerMinutes.setTag(null);
        this.numpickerSeconds.setTag(null);
        this.workoutTimerCountdownStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (0x4) matches both masks, 0x6 and 0x7, so the first pass fills the pickers and
            // sets the running state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.timer.WorkoutTimerCountdownViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.timer.WorkoutTimerCountdownViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 (0x2) is in both masks, so a new model both loads its time into the pickers
            // and re-observes its isRunning.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a change of the LiveData's value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 1) {
            return false;
        }
        synchronized(this) {
            // Only slot 0 exists; its change sets 0x1, which is outside 0x6, so a running-state
            // change never resets the pickers.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.workout.timer.WorkoutTimerCountdownViewModel viewModel = mViewModel;
        java.lang.Boolean vIsRunningValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> vIsRunning = viewModel != null ? viewModel.isRunning() : null;
            // Moves slot 0's observer to this model's isRunning LiveData, or drops it when the
            // model is null.
            updateLiveDataRegistration(0, vIsRunning);
            vIsRunningValue = vIsRunning != null ? vIsRunning.getValue() : null;
        }
        // Example: isRunning flips and only 0x1 is set; 0x1 & 0x6 is 0, so the picker values stay
        // as the user left them. A null model skips this block, leaving the pickers' current
        // values in place.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            this.numpickerHours.setValue(viewModel.getHrs());
            this.numpickerMinutes.setValue(viewModel.getMins());
            this.numpickerSeconds.setValue(viewModel.getSecs());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so with no model the pickers stay enabled
            // and the button reads Start.
            boolean running = safeUnbox(vIsRunningValue);
            this.numpickerHours.setEnabled(!running);
            this.numpickerMinutes.setEnabled(!running);
            this.numpickerSeconds.setEnabled(!running);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutTimerCountdownStart, running ? "Stop" : "Start");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRunning
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
