/*
 * Keeps the schedule screen's date label, week label and loading overlay in step with three
 * LiveData values exposed by ScheduleViewModel. Bits in mDirtyFlags record what changed.
 * setViewModel marks the whole model, LiveData callbacks arriving through onFieldChange mark one
 * source, and invalidateAll marks everything. Each change requests a rebind. executeBindings later
 * takes and clears the flags, re-reads only the affected values, re-registers observers on the
 * current LiveData objects and writes the results into the views. Every read and write of the
 * flags happens under the lock on this instance.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentScheduleBindingImpl extends FragmentScheduleBinding  {

    /**
     * Null because the layout has no included layouts, so no include slots are reserved in the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 hold the root, date, week
     * and overlay views, which mapBindings finds without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.scheduleCalendar, 7);
        sViewsWithIds.put(R.id.scheduleTabs, 8);
        sViewsWithIds.put(R.id.schedule_add_event_btn, 9);
        sViewsWithIds.put(R.id.scheduleViewPager, 10);
    }

    public FragmentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: indices 0 to 3 plus the seven ids listed above. The count has to grow if
        // either group grows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observer slot for each LiveData source, matching local field ids 0 to
        // 2 in onFieldChange. Each cast must match the view type at its index; for example, index
        // 1 is scheduleDate.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (taldarel.shared.ui.LoadingOverlay) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags on the four views that carry bound expressions. The root then gets a tag
        // linking it to this binding.
        this.frameLayout2.setTag(null);
        this.loadingOverlay.setTag(null);
        this.scheduleDate.setTag(null);
        this.scheduleWeek.setTag(null);
        setRootTag(root);
        // Schedules a first full rebind so the views get initial values before any model is set.
        // With no model, that means null text and visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is flag 4, which every mask in executeBindings
                // includes, so all three values are re-read and any pending partial flags are
                // covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including the 0x10 left by the constructor until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id, as in setViewModel. Any other id returns false, and a
        // value that is not a ScheduleViewModel throws ClassCastException.
        if (2 == variableId) {
            setViewModel((taldarel.application.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.schedule.ScheduleViewModel ViewModel) {
        // The model is stored before it is flagged so the rebind sees it. Flag 3 (0x8) is in all
        // three masks, so a new model refreshes the overlay, the date and the week.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 2 is the id of the viewModel variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateLiveDataRegistration. The return value
        // tells the base class whether a rebind is needed, so unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentWeek((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only flag 0. Any other fieldId is ignored and returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above for slot 1, setting flag 1 (0x2).
     */
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, setting flag 2 (0x4).
     */
    private boolean onChangeViewModelCurrentWeek(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once. A null model leaves every LiveData null, which removes the
        // observers and writes null text and visibility 0.
        taldarel.application.schedule.ScheduleViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentDateGetValue = null;
        java.lang.String viewModelCurrentWeekGetValue = null;
        int viewModelLoadingSafeUnboxViewModelLoadingValueVisibilityGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentDate = null;
        java.lang.Integer viewModelLoadingValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentWeek = null;

        // 0x1f covers flags 0 to 4, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: loading changed, the model changed, or a full refresh. For
            // example, setViewModel sets 0x8, and 0x8 & 0x19 is 0x8, so loading is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves slot 0's observer to the current LiveData, dropping any observer on an
                    // earlier model's object. Passing null only removes it.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingSafeUnboxViewModelLoadingValueVisibilityGone = ViewDataBinding.safeUnbox(viewModelLoadingValue);
            }
            // 0x1a is flags 1, 3 and 4. A date-only change sets 0x2: 0x2 & 0x1a is nonzero while
            // 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the date is refreshed.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentDate);


                    if (viewModelCurrentDate != null) {
                        // read viewModel.currentDate.getValue()
                        viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                    }
            }
            // 0x1c is flags 2, 3 and 4, the week's version of the masks above.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentWeek
                        viewModelCurrentWeek = viewModel.getCurrentWeek();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentWeek);


                    if (viewModelCurrentWeek != null) {
                        // read viewModel.currentWeek.getValue()
                        viewModelCurrentWeekGetValue = viewModelCurrentWeek.getValue();
                    }
            }
        }
        // The same masks gate the writes, so a view is touched only when its value was recomputed
        // in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingOverlay.setVisibility(viewModelLoadingSafeUnboxViewModelLoadingValueVisibilityGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleDate, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleWeek, viewModelCurrentWeekGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.currentDate
        flag 2 (0x4L): viewModel.currentWeek
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
