/*
 * Keeps a loading overlay's visibility in step with an integer LiveData on the workout results
 * view model. The constructor collects six views, passes them to the base class and calls
 * invalidateAll, so the first pass binds. setViewModel and the LiveData callback set bits in
 * mDirtyFlags: 0x1 for the LiveData, 0x2 for the view model, 0x4 for a full invalidation.
 * executeBindings takes and clears those bits under the lock, re-reads the value and applies it to
 * the overlay. A rebind is always requested after a bit is set.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentWorkoutResultsDetailBindingImpl extends FragmentWorkoutResultsDetailBinding  {

    /**
     * There are no included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the app bar, toolbar, tabs and pager ids to slots 2 to 5. mapBindings fills slot 0
     * (root) and slot 1 (overlay) itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.resultsTabs, 4);
        sViewsWithIds.put(R.id.workoutResultsPager, 5);
    }

    public FragmentWorkoutResultsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutResultsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field slot 0 for the loading LiveData. bindings[0] is the root
        // layout, stored as frameLayout8.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (taldarel.shared.ui.LoadingOverlay) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tags on the root and the overlay once both are held in fields.
        this.frameLayout8.setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This drops any other bits, but 0x4 by itself passes the 0x7 test, so everything
                // is re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is routed to setViewModel. Other ids return false and leave the
        // binding as it was.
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
        // There is no comparison with the previous view model, so the same instance still triggers
        // a rebind.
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
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the LiveData value. After setting 0x1, true tells the base
            // class to rebind.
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
        // The flags are read and reset together under the lock, so a change arriving during this
        // pass leaves new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLoadingGetValue = null;
        taldarel.application.workout.results.detail.WorkoutResultsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering slot 0 on every pass moves the observer to a new view model's
                // LiveData, and null unregisters it.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // The integer serves as the overlay's visibility. For example, 8 (View.GONE) hides
                // the overlay. A missing view model or value unboxes to 0 (View.VISIBLE), so the
                // overlay shows.
                viewModelLoadingViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingOverlay.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
