/*
 * Keeps the workout timer bar in step with a WorkoutTimerViewModel. Its three LiveData, title,
 * time and isRunning, each own one dirty bit, 0 to 2; bit 3 marks a new view model and bit 4 a
 * full invalidate. setTimerViewModel, the LiveData callbacks and invalidateAll only set bits and
 * request a rebind. executeBindings then takes and clears the mask under the object lock and
 * re-reads and updates only the views whose own bit, or shared bit 3 or 4, is set.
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
 * Binds the workout screen's timer bar to the timer view model: its title, time, and a pause
 * or play icon by whether it runs.
 */
public class FragmentWorkoutBindingImpl extends FragmentWorkoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id; each value is that view's slot in the
        // bindings array, after slots 0 to 3, which mapBindings fills from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.workout_timer_button, 5);
        sViewsWithIds.put(R.id.imageView15, 6);
        sViewsWithIds.put(R.id.workoutViewPager, 7);
    }

    /**
     * 8 is the array size: four tagged views plus the four ids registered above.
     */
    public FragmentWorkoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentWorkoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData, local ids 0 to 2; the slots are passed in the
        // order of the base constructor's parameters, not in slot order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (taldarel.shared.ui.SwipeDisabledViewPager) bindings[7]
            );
        // Only the four views reached through binding tags have tags to clear.
        this.frameLayout7.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        this.workoutTimerStopStart.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the texts and icon are set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because each of the three masks in executeBindings includes
            // it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 1 is the timerViewModel variable; any other id returns false as not belonging to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setTimerViewModel((taldarel.application.workout.timer.WorkoutTimerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTimerViewModel(@Nullable taldarel.application.workout.timer.WorkoutTimerViewModel timerViewModel) {
        this.mTimerViewModel = timerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 3 set above is in all three masks, so the coming rebind refreshes every view.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a change of the LiveData's value.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 3) {
            // Other field ids and slots outside 0 to 2 return false, so no rebind is requested.
            return false;
        }
        synchronized(this) {
            // The slot number doubles as the bit index: slot 2, isRunning, sets 1L << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock lets a change arriving mid-pass set a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all three reads in this pass use the same view model.
        taldarel.application.workout.timer.WorkoutTimerViewModel timerViewModel = mTimerViewModel;
        java.lang.String vTitleValue = null;
        // 0x19 is bits 0, 3 and 4: title changed, new view model, or full invalidate. Example: if
        // only time changed the mask is 0x2, which fails this test and the 0x1c test, so only
        // textView17 is updated.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vTitle = timerViewModel != null ? timerViewModel.getTitle() : null;
            // Re-registering moves observation to the current view model's title LiveData, and a
            // null view model drops it.
            updateLiveDataRegistration(0, vTitle);
            vTitleValue = vTitle != null ? vTitle.getValue() : null;
        }
        java.lang.String vTimeValue = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vTime = timerViewModel != null ? timerViewModel.getTime() : null;
            updateLiveDataRegistration(1, vTime);
            vTimeValue = vTime != null ? vTime.getValue() : null;
        }
        java.lang.Boolean vIsRunningValue = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> vIsRunning = timerViewModel != null ? timerViewModel.isRunning() : null;
            updateLiveDataRegistration(2, vIsRunning);
            vIsRunningValue = vIsRunning != null ? vIsRunning.getValue() : null;
        }
        // The views are written only after all three reads, each under the same mask as its read.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, vTitleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, vTimeValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns null, meaning no view model or no value yet, into false, so the play
            // icon shows.
            this.workoutTimerStopStart.setImageResource(safeUnbox(vIsRunningValue) ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10 before
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timerViewModel.title
        flag 1 (0x2L): timerViewModel.time
        flag 2 (0x4L): timerViewModel.isRunning
        flag 3 (0x8L): timerViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
