/*
 * Shows or hides a "no results" panel from an integer LiveData on the workout results view model.
 * The constructor collects five views, passes them to the base class and calls invalidateAll, so
 * the first pass always binds. setViewModel and the LiveData callback only set bits in
 * mDirtyFlags: 0x1 for the LiveData, 0x2 for the view model and 0x4 for a full invalidation.
 * executeBindings takes and clears those bits under the lock, re-reads the value and applies it as
 * the panel's visibility.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldarel.ptd.R;

public class FragmentWorkoutResultsBindingImpl extends FragmentWorkoutResultsBinding  {

    /**
     * There are no included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list, image and text ids to slots 2 to 4. mapBindings fills slot 0 (root) and slot
     * 1 (no-results panel) without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.workout_results__list, 2);
        sViewsWithIds.put(R.id.imageView40, 3);
        sViewsWithIds.put(R.id.no_guides_text, 4);
    }

    public FragmentWorkoutResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field slot 0 for the displayNoResults LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags on the root and the panel once both are held in fields.
        this.frameLayout9.setTag(null);
        this.noResults.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any other bits, but 0x4 alone passes the 0x7 test, so the next
                // pass re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled. Anything else returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.results.detail.WorkoutResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.results.detail.WorkoutResultsViewModel ViewModel) {
        // Assigning the same view model again still marks 0x2 and triggers a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayNoResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNoResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayNoResults, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the LiveData value. Setting 0x1 and returning true asks
            // the base class for a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock means updates that arrive mid-pass set new bits and
        // are handled next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelDisplayNoResultsGetValue = null;
        taldarel.application.workout.results.detail.WorkoutResultsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;
        int viewModelDisplayNoResultsViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayNoResults
                    viewModelDisplayNoResults = viewModel.getDisplayNoResults();
                }
                // Re-registers slot 0 on every pass, so swapping view models moves the observer
                // and a null LiveData removes it.
                updateLiveDataRegistration(0, viewModelDisplayNoResults);


                if (viewModelDisplayNoResults != null) {
                    // read viewModel.displayNoResults.getValue()
                    viewModelDisplayNoResultsGetValue = viewModelDisplayNoResults.getValue();
                }


                // The integer becomes the panel's visibility directly. 8 (View.GONE) hides the
                // panel. With no view model or a null value, safeUnbox gives 0 (View.VISIBLE), so
                // the panel shows.
                viewModelDisplayNoResultsViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResultsGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.noResults.setVisibility(viewModelDisplayNoResultsViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayNoResults
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
