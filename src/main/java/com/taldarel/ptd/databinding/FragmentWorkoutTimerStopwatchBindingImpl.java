/*
 * Keeps the stopwatch's start button text in step with the view model's isRunning LiveData: Stop
 * while it is true, otherwise Start. A running-state change, a new view model or invalidateAll
 * each set one bit of mDirtyFlags and lead to a rebind. executeBindings takes and clears the bits,
 * re-points its single observer at the current model's LiveData, and rewrites the label. Any set
 * bit is enough, since the one mask covers all three.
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
 * Labels the stopwatch's start button Stop while it runs.
 */
public class FragmentWorkoutTimerStopwatchBindingImpl extends FragmentWorkoutTimerStopwatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The reset button has no bound expression, so it is found by id and stored at index 2.
        sViewsWithIds.put(R.id.timer_stopwatch_reset, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutTimerStopwatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root LinearLayout, 1 start button (found by its binding tag), 2 reset
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutTimerStopwatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for the isRunning LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerStopwatchStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial flags with bit 2 (0x4), so the first pass reads
            // isRunning and sets the label.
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
            setViewModel((taldarel.application.workout.timer.WorkoutTimerStopwatchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.timer.WorkoutTimerStopwatchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 (0x2) forces the next pass to re-observe the new model's isRunning, or drop
            // the observer if the model is null.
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
            // Only slot 0 exists, so a valid change always sets 0x1, which the 0x7 mask catches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps a change that arrives during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        taldarel.application.workout.timer.WorkoutTimerStopwatchViewModel viewModel = mViewModel;
        java.lang.Boolean vIsRunningValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> vIsRunning = viewModel != null ? viewModel.isRunning() : null;
            updateLiveDataRegistration(0, vIsRunning);
            vIsRunningValue = vIsRunning != null ? vIsRunning.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps a null Boolean to false, so with no model or no value the button
            // reads Start.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerStopwatchStart, safeUnbox(vIsRunningValue) ? "Stop" : "Start");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRunning
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
