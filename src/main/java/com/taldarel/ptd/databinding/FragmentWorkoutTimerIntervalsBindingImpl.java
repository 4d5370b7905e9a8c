/*
 * Shows the intervals settings and state from a WorkoutTimerIntervalsViewModel: five Integer
 * LiveData fill five text views, and an isRunning Boolean switches the start button between Stop
 * and Start. Each LiveData has its own observed slot and dirty bit; bit 6 marks a new view model
 * and bit 7 a full refresh. executeBindings takes and clears the bits under the lock and re-reads
 * only the LiveData whose mask matches. It re-points each observer to the current model's LiveData
 * and writes the matching views. Null models or values show as 0 and Start.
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
 * Shows the intervals' work and rest minutes and seconds and the rounds, and labels the start
 * button Stop while they run.
 */
public class FragmentWorkoutTimerIntervalsBindingImpl extends FragmentWorkoutTimerIntervalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the reset button is found by id, since it has no bound expression; it lands at
        // index 7 of the bindings array.
        sViewsWithIds.put(R.id.workout_timer_interval_reset, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutTimerIntervalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root LinearLayout, 1 to 4 work and rest minutes and seconds, 5 reps, 6
        // start button, 7 reset button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutTimerIntervalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed slots, numbered as in the flag mapping: work mins, work secs, rest mins,
        // rest secs, reps, isRunning.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerWorkMins.setTag(null);
        this.timerWorkSecs.setTag(null);
        this.timerRestMins.setTag(null);
        this.timerRestSecs.setTag(null);
        this.timerReps.setTag(null);
        this.workoutTimerIntervalStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 7 (0x80) appears in every mask below (0xc1 through 0xe0), so a full invalidation
            // re-reads all six LiveData and rewrites every bound view.
            mDirtyFlags = 0x80L;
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
        // Id 2 is the view-model variable, matching setViewModel's notifyPropertyChanged(2); other
        // ids yield false.
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.timer.WorkoutTimerIntervalsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.timer.WorkoutTimerIntervalsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 6 (0x40) is in every mask, so swapping the model re-observes all six LiveData at
            // once.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a change of the LiveData's value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 6) {
            return false;
        }
        synchronized(this) {
            // Example: the work-seconds LiveData (slot 1) changes and sets 0x2. 0x2 & 0xc1 is 0,
            // but 0x2 & 0xc2 is 2, so only timerWorkSecs is rewritten on the next pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a change that lands mid-pass
            // for the following pass.
            mDirtyFlags = 0;
        }
        taldarel.application.workout.timer.WorkoutTimerIntervalsViewModel viewModel = mViewModel;
        java.lang.Integer vWorkMinsValue = null;
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vWorkMins = viewModel != null ? viewModel.getWorkMins() : null;
            // Moves slot 0's observer to this model's work-minutes LiveData, or releases it when
            // there is none.
            updateLiveDataRegistration(0, vWorkMins);
            vWorkMinsValue = vWorkMins != null ? vWorkMins.getValue() : null;
        }
        java.lang.Integer vWorkSecsValue = null;
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vWorkSecs = viewModel != null ? viewModel.getWorkSecs() : null;
            updateLiveDataRegistration(1, vWorkSecs);
            vWorkSecsValue = vWorkSecs != null ? vWorkSecs.getValue() : null;
        }
        java.lang.Integer vRestMinsValue = null;
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vRestMins = viewModel != null ? viewModel.getRestMins() : null;
            updateLiveDataRegistration(2, vRestMins);
            vRestMinsValue = vRestMins != null ? vRestMins.getValue() : null;
        }
        java.lang.Integer vRestSecsValue = null;
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vRestSecs = viewModel != null ? viewModel.getRestSecs() : null;
            updateLiveDataRegistration(3, vRestSecs);
            vRestSecsValue = vRestSecs != null ? vRestSecs.getValue() : null;
        }
        java.lang.Integer vRepsValue = null;
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> vReps = viewModel != null ? viewModel.getReps() : null;
            updateLiveDataRegistration(4, vReps);
            vRepsValue = vReps != null ? vReps.getValue() : null;
        }
        java.lang.Boolean vIsRunningValue = null;
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> vIsRunning = viewModel != null ? viewModel.isRunning() : null;
            updateLiveDataRegistration(5, vIsRunning);
            vIsRunningValue = vIsRunning != null ? vIsRunning.getValue() : null;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing model or unset LiveData shows
            // "0" rather than failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerWorkMins, String.valueOf(safeUnbox(vWorkMinsValue)));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerWorkSecs, String.valueOf(safeUnbox(vWorkSecsValue)));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerRestMins, String.valueOf(safeUnbox(vRestMinsValue)));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerRestSecs, String.valueOf(safeUnbox(vRestSecsValue)));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerReps, String.valueOf(safeUnbox(vRepsValue)));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null or false isRunning unboxes to false and shows Start; only true shows Stop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workoutTimerIntervalStart, safeUnbox(vIsRunningValue) ? "Stop" : "Start");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.workMins
        flag 1 (0x2L): viewModel.workSecs
        flag 2 (0x4L): viewModel.restMins
        flag 3 (0x8L): viewModel.restSecs
        flag 4 (0x10L): viewModel.reps
        flag 5 (0x20L): viewModel.isRunning
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
