/*
 * Binds the list screen to three LiveData fields of ResultsTrackingListViewModel: two Integer
 * visibilities for the loading overlay and the empty panel, and the list of ResultTracking items,
 * which is pushed into the RecyclerView through ResultsTrackingListAdapter.bindItems. Dirty bits
 * track the changes: 0x1 for loading, 0x2 for displayEmpty, 0x4 for listItems, 0x8 for a new model
 * and 0x10 for a full invalidate. setViewModel and the LiveData callbacks routed through
 * onFieldChange set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, refreshes the three observer registrations and updates only the views whose inputs are
 * covered by a set bit.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentResultsTrackingListBindingImpl extends FragmentResultsTrackingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 of the bindings array come from these IDs; slots 0 to 3 (root, list, empty
        // panel, loading overlay) are found through layout tags.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView31, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView24, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentResultsTrackingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, the four tagged views plus the four listed by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResultsTrackingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observer slots, one for each LiveData field: 0 loading, 1 displayEmpty, 2 listItems.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (taldarel.shared.ui.LoadingOverlay) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.empty.setTag(null);
        this.loadingOverlay.setTag(null);
        // The root is kept privately only so that its layout tag can be cleared; it is not exposed
        // to callers.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsTrackingListView.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the panels and the list are bound even before a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 on its own is enough, because each mask (0x1f, 0x19, 0x1a, 0x1c)
                // contains that bit.
                mDirtyFlags = 0x10L;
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
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel ViewModel) {
        // The model is stored before its dirty bit is set, so any pass that sees 0x8 also reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in all three masks, so swapping models rereads every field and moves
            // every observer.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners that are registered on this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slots used in updateLiveDataRegistration; true asks the base class
        // to schedule executeBindings, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelListItems((androidx.lifecycle.LiveData<java.util.List<taldarel.model.ResultTracking>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListItems(androidx.lifecycle.LiveData<java.util.List<taldarel.model.ResultTracking>> ViewModelListItems, int fieldId) {
        // Only field ID 0 counts as a change of the LiveData value; other IDs return false without
        // touching the flags.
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
        synchronized(this) {
            // The bits are taken and reset in one locked step, so an update arriving during
            // binding sets fresh bits instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.ResultTracking>> viewModelListItems = null;
        java.util.List<taldarel.model.ResultTracking> viewModelListItemsGetValue = null;
        java.lang.Integer viewModelLoadingGetValue = null;
        int viewModelLoadingSafeUnbox = 0;
        java.lang.Integer viewModelDisplayEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelDisplayEmptySafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                    // 0x19 is 0x1|0x8|0x10. When only listItems emits, the flags are 0x4, so this
                    // branch and the 0x1a branch are skipped and only the list is rebound.
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.loading
                                viewModelLoading = viewModel.getLoading();
                            }
                            // Registering with null when there is no model detaches any observer
                            // still on a previous model's LiveData.
                            updateLiveDataRegistration(0, viewModelLoading);
                            if (viewModelLoading != null) {
                                // read viewModel.loading.getValue()
                                viewModelLoadingGetValue = viewModelLoading.getValue();
                            }
                            // the value is used directly as the visibility; null becomes 0
                            viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.displayEmpty
                                viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                            }
                            updateLiveDataRegistration(1, viewModelDisplayEmpty);
                            if (viewModelDisplayEmpty != null) {
                                // read viewModel.displayEmpty.getValue()
                                viewModelDisplayEmptyGetValue = viewModelDisplayEmpty.getValue();
                            }
                            // A missing model or value unboxes to 0, which is View.VISIBLE for the
                            // empty panel.
                            viewModelDisplayEmptySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmptyGetValue);
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.listItems
                                viewModelListItems = viewModel.getListItems();
                            }
                            // Registering before reading the value means that later emissions of
                            // the list reach onFieldChange slot 2.
                            updateLiveDataRegistration(2, viewModelListItems);
                            if (viewModelListItems != null) {
                                // read viewModel.listItems.getValue()
                                viewModelListItemsGetValue = viewModelListItems.getValue();
                            }
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.empty.setVisibility((viewModelDisplayEmptySafeUnbox));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingOverlay.setVisibility((viewModelLoadingSafeUnbox));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs whenever the list, the model or everything is dirty, and passes the current
            // value, which may be null when there is no model or no value yet.
            taldarel.application.tracking.resultsTracking.list.ResultsTrackingListAdapter.bindItems(this.resultsTrackingListView, viewModelListItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
