/*
 * Keeps the day's event list in step with a ScheduleViewModel. It observes the view model's
 * dayEvents and canMoveEvents LiveData and passes both current values to
 * ScheduleDayAdapter.bindItems on each rebind. setViewModel, the LiveData change callbacks and
 * invalidateAll only set bits in a shared dirty mask and request a rebind. executeBindings later
 * takes and clears that mask under the object lock and does all the reading and view work. Every
 * bit falls under its single 0xf test, so any change re-reads both LiveData and rebinds the whole
 * list.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldarel.application.schedule.ScheduleViewModel;

/**
 * Binds a ScheduleViewModel to the schedule's day page: viewModel.dayEvents and
 * viewModel.canMoveEvents fill the list. Bits 0 and 1 mark a change of those LiveData, bit 2 a new
 * view model and bit 3 a full invalidate.
 */
public class FragmentScheduleDayBindingImpl extends FragmentScheduleDayBinding  {

    /**
     * Null here means the layout has no included layouts and no views looked up by id, so
     * mapBindings finds both views through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * Fills a two-slot array from the view tree: slot 0 is the root FrameLayout and slot 1 the
     * RecyclerView.
     */
    public FragmentScheduleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observable fields, matching local field ids 0 and 1 used in
     * onFieldChange and executeBindings.
     */
    private FragmentScheduleDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings matched on; from here on the views are reached through
        // fields.
        this.scheduleDayListView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view so that a later bind on the same view can find this binding.
        setRootTag(root);
        // Forces a first full bind even before any view model is set, in which case bindItems
        // receives two nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 3 alone instead of ORing it in; any one bit is
                // enough, because executeBindings rebinds everything for any bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a change sets a bit until executeBindings copies and zeroes the
     * mask.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that variableId is not a variable of this layout, for example
            // any id other than 2.
            return variableSet;
    }

    /**
     * A null view model is accepted: the next bind drops both LiveData observations and passes
     * nulls to bindItems.
     */
    @Override
    public void setViewModel(ScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding that variable id 2 changed, before the
        // rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId names which registered LiveData fired: 0 for dayEvents and 1 for canMoveEvents,
     * the same ids that executeBindings gives to updateLiveDataRegistration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDayEvents((androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.ScheduleEvent>>) object, fieldId);
            case 1 :
                return onChangeViewModelCanMoveEvents((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's value, sets bit 0; any other id returns false,
     * and no rebind is requested.
     */
    private boolean onChangeViewModelDayEvents(androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.ScheduleEvent>> ViewModelDayEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanMoveEvents(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanMoveEvents, int fieldId) {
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
        // The mask is copied and zeroed in one locked step, so a change that lands during this
        // pass sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.ScheduleEvent>> viewModelDayEvents = null;
        java.util.List<taldarel.model.ScheduleEvent> viewModelDayEventsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanMoveEvents = null;
        java.lang.Boolean viewModelCanMoveEventsValue = null;
        // Read once so that this pass works from a single view model even if setViewModel runs
        // meanwhile.
        ScheduleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.dayEvents
                viewModelDayEvents = viewModel.getDayEvents();
                // read viewModel.canMoveEvents
                viewModelCanMoveEvents = viewModel.getCanMoveEvents();
            }
            // Registering on every pass moves the observers onto the current view model's
            // LiveData, and passing null drops the old one; LiveData is only observed once the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelDayEvents);
            updateLiveDataRegistration(1, viewModelCanMoveEvents);

            // bindItems gets null for a value whenever the view model is missing or that LiveData
            // has not been set yet.
            if (viewModelDayEvents != null) {
                viewModelDayEventsValue = viewModelDayEvents.getValue();
            }
            if (viewModelCanMoveEvents != null) {
                viewModelCanMoveEventsValue = viewModelCanMoveEvents.getValue();
            }
            // Example: a change to canMoveEvents alone gives mask 0x2, which passes the 0xf test,
            // so both values are read again and the whole adapter call repeats.
            taldarel.application.schedule.day.ScheduleDayAdapter.bindItems(this.scheduleDayListView, viewModelDayEventsValue, viewModelCanMoveEventsValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dayEvents
        flag 1 (0x2L): viewModel.canMoveEvents
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
