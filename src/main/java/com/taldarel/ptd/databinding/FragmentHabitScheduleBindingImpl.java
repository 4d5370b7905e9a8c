/*
 * Binds the habit schedule layout to a HabitDetailViewModel. It watches the model's saving and
 * allEvents LiveData and pushes them into the saving overlay's visibility and the schedule list.
 * setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the views whose inputs changed. Bits:
 * 0x1 is the saving value, 0x2 the allEvents value, 0x4 a replaced model, and 0x8 a full refresh
 * from invalidateAll.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentHabitScheduleBindingImpl extends FragmentHabitScheduleBinding {

    /**
     * There are no included layouts. Ids map to slots 3 to 7, which are views found by id that
     * take no bound values.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chart_key, 3);
        sViewsWithIds.put(R.id.imageView43, 4);
        sViewsWithIds.put(R.id.textView35, 5);
        sViewsWithIds.put(R.id.imageView45, 6);
        sViewsWithIds.put(R.id.textView38, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding never reads as clean before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentHabitScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the root, 1 and 2 are the list view and saving overlay, and 3 to
        // 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHabitScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields. Slot 0 watches saving and slot 1 watches allEvents, the same
        // ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (taldarel.shared.ui.SavingOverlay) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings found these views by tag. The tags are cleared once the views are held in
        // fields.
        this.habitScheduleListView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        // Makes the first pass read both LiveData values and bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id under which viewModel is registered. Any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.habits.detail.HabitDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.habits.detail.HabitDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new model re-reads and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAllEvents((androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.HabitEvent>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit. Returning false for other ids asks
        // for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllEvents(androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.HabitEvent>> ViewModelAllEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock. A change that lands while the views are
            // being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSavingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        java.util.List<taldarel.model.HabitEvent> viewModelAllEventsGetValue = null;
        taldarel.application.tracking.habits.detail.HabitDetailViewModel viewModel = mViewModel;
        int viewModelSavingVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.HabitEvent>> viewModelAllEvents = null;

        // 0xf covers all four bits. If only allEvents changed, the flags are 0x2; that hits 0xe
        // but not 0xd, so saving is neither read nor rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saving
                        viewModelSaving = viewModel.getSaving();
                    }
                    // Points slot 0 at the current LiveData, or at null when there is no model, so
                    // an earlier model's saving value stops being observed.
                    updateLiveDataRegistration(0, viewModelSaving);


                    if (viewModelSaving != null) {
                        // read viewModel.saving.getValue()
                        viewModelSavingGetValue = viewModelSaving.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saving.getValue())
                    viewModelSavingVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allEvents
                        viewModelAllEvents = viewModel.getAllEvents();
                    }
                    updateLiveDataRegistration(1, viewModelAllEvents);


                    if (viewModelAllEvents != null) {
                        // read viewModel.allEvents.getValue()
                        viewModelAllEventsGetValue = viewModelAllEvents.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list is null when there is no model or no value yet, and bindItems receives it
            // as it is.
            taldarel.application.tracking.habits.detail.schedule.HabitScheduleAdapter.bindItems(this.habitScheduleListView, viewModelAllEventsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Integer into 0, which setVisibility takes as View.VISIBLE.
            // The overlay therefore shows until saving holds a value.
            this.savingOverlay.setVisibility(viewModelSavingVisibilityInt);
        }
    }
}
