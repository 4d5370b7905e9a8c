/*
 * Keeps the visibility of the loading overlay and of the no-results panel in step with two Integer
 * LiveData fields of ResultTrackingDetailViewModel. A long of dirty bits records what changed: 0x1
 * for loading, 0x2 for displayNoResults, 0x4 for a new view model and 0x8 for a full invalidate.
 * setViewModel and the LiveData callbacks that reach onFieldChange set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, moves the LiveData observers to
 * the current model's fields, reads the values and writes them straight into setVisibility.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentResultTrackingResultsBindingImpl extends FragmentResultTrackingResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs map to slots 3 to 6 of the bindings array that mapBindings fills; slots 0 to 2
        // are the root, noResults and loadingOverlay, which are found by their layout tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_tracking_add_btn, 3);
        sViewsWithIds.put(R.id.result_tracking_list, 4);
        sViewsWithIds.put(R.id.imageView40, 5);
        sViewsWithIds.put(R.id.no_guides_text, 6);
    }

    public FragmentResultTrackingResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 7 slots, one for each
        // view this binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots, matching local field IDs 0 and 1 that
        // are used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (taldarel.shared.ui.LoadingOverlay) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The layout used these tags to locate the views, so they are cleared once the views are
        // found.
        this.frameLayout9.setTag(null);
        this.loadingOverlay.setTag(null);
        this.noResults.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute both visibilities even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings (0xf, 0xd, 0xe) contains
                // 0x8, so this one bit recomputes both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x4 also
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks 0xd and 0xe, so a new model rereads both LiveData fields
            // and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading and 1 for
        // displayNoResults. Returning true tells the base class that a rebind is needed, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayNoResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        // Only field ID 0 sets the bit and returns true; any other ID leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNoResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayNoResults, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change arriving while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLoadingGetValue = null;
        java.lang.Integer viewModelDisplayNoResultsGetValue = null;
        int viewModelDisplayNoResultsSafeUnbox = 0;
        int viewModelLoadingSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;

        if ((dirtyFlags & 0xfL) != 0) {


                    // 0xd is 0x1|0x4|0x8. When only loading emits, the flags are 0x1, so this
                    // branch runs, 0x1 & 0xe is 0, and the no-results block is skipped.
                    if ((dirtyFlags & 0xdL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loading
                                viewModelLoading = viewModel.getLoading();
                            }
                            // This runs even when viewModelLoading is null, so an observer left on
                            // a previous model's LiveData is dropped.
                            updateLiveDataRegistration(0, viewModelLoading);
                            if (viewModelLoading != null) {
                                // read viewModel.loading.getValue()
                                viewModelLoadingGetValue = viewModelLoading.getValue();
                            }
                            // the value is used directly as the visibility; null becomes 0
                            viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.displayNoResults
                                viewModelDisplayNoResults = viewModel.getDisplayNoResults();
                            }
                            updateLiveDataRegistration(1, viewModelDisplayNoResults);
                            if (viewModelDisplayNoResults != null) {
                                // read viewModel.displayNoResults.getValue()
                                viewModelDisplayNoResultsGetValue = viewModelDisplayNoResults.getValue();
                            }
                            // Unboxing null gives 0, which is View.VISIBLE, so the panel shows
                            // when there is no model or no value.
                            viewModelDisplayNoResultsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResultsGetValue);
                    }
        }
        // The writes use the same masks as the reads, so each view is touched only when its input
        // may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingOverlay.setVisibility((viewModelLoadingSafeUnbox));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.noResults.setVisibility((viewModelDisplayNoResultsSafeUnbox));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
