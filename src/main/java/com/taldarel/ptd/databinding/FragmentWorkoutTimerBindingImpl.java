/*
 * Finds the timer screen's views in the inflated tree and keeps the title and time text views in
 * step with the view model's title and time LiveData. Setting a view model, a LiveData change or
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits under the lock, re-points its observers at the current view model's LiveData,
 * and rewrites only the text views whose bits are set. The flag mapping at the end names each bit.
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
 * Binds the timer dialog's title and running time to the timer view model.
 */
public class FragmentWorkoutTimerBindingImpl extends FragmentWorkoutTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions are located by id and stored at these
        // indexes of the bindings array: toolbar 3, tabs 4, mode container 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.timer_tabs, 4);
        sViewsWithIds.put(R.id.timer_mode_container, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array; index 0 is the root LinearLayout, and 1 and 2 are
        // the title and time, which carry binding tags because they have expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds the title LiveData and 1 the time LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timerTitle.setTag(null);
        this.timerTime.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the single full-refresh bit, so the first
        // executeBindings sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 (0x8) lies in both masks used in executeBindings (0xd and 0xe), so a full
            // invalidation rewrites the title and the time.
            mDirtyFlags = 0x8L;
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
        // Id 2 is the view-model variable, the same id setViewModel reports; for any other id
        // false tells the caller this layout has no such variable.
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.timer.WorkoutTimerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.timer.WorkoutTimerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 (0x4) is in both masks, so a new view model, or null, re-reads and re-observes
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a change of the LiveData's value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized(this) {
            // Example: the time LiveData in slot 1 changes, setting 0x2; then 0x2 & 0xd is 0 and
            // 0x2 & 0xe is 2, so only the time text is rewritten. Returning true lets the library
            // schedule the rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        taldarel.application.workout.timer.WorkoutTimerViewModel viewModel = mViewModel;
        java.lang.String vTitleValue = null;
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vTitle = viewModel != null ? viewModel.getTitle() : null;
            // Moves slot 0's observer to the current title LiveData, or drops it when the view
            // model or its title is null.
            updateLiveDataRegistration(0, vTitle);
            vTitleValue = vTitle != null ? vTitle.getValue() : null;
        }
        java.lang.String vTimeValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vTime = viewModel != null ? viewModel.getTime() : null;
            updateLiveDataRegistration(1, vTime);
            vTimeValue = vTime != null ? vTime.getValue() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no title LiveData, vTitleValue stays null and the text is set
            // from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerTitle, vTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerTime, vTimeValue);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
