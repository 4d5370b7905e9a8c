/*
 * Connects a messenger channels screen to its view model by watching four LiveData values on the
 * view model: loading, displayNoResults, results and channels. Their current values go into
 * loadingOverlay, searchNoResults and the two RecyclerView adapters. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a
 * lock, re-reads and re-observes only the LiveData whose bit is set, and applies the values.
 * Setting the view model or calling invalidateAll marks every path, so all four values are read
 * again.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentMessengerChannelsBindingImpl extends FragmentMessengerChannelsBinding  {

    /**
     * The layout has no included layouts, so nothing extra is bound here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; these take slots 5 to 12, after the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView39, 5);
        sViewsWithIds.put(R.id.search_no_results_text, 6);
        // Ids come from several R classes, and each must resolve to a view that is present in this
        // layout.
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.contentBlocker, 7);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.disabledAlert, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 11);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 12);
    }

    public FragmentMessengerChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array: tagged views go into the
        // low slots, and the ids above go into their mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMessengerChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch, matching localFieldId 0
        // to 3 in onFieldChange; each cast index must match the slot that mapBindings filled.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (taldarel.shared.ui.LoadingOverlay) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // These five views were located by their binding tags; the tags are cleared once the views
        // are held in fields.
        this.channelList.setTag(null);
        this.frameLayout10.setTag(null);
        this.loadingOverlay.setTag(null);
        this.resultsList.setTag(null);
        this.searchNoResults.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so one
                // pass re-reads all four LiveData values even with no other bit set.
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings; it does not bind immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable id handled here; any other id returns false so a generic
        // caller can tell nothing was set.
        if (2 == variableId) {
            setViewModel((taldarel.application.messages.channels.MessengerChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.messages.channels.MessengerChannelsViewModel ViewModel) {
        // The field is written before the bit is set. 0x10 is part of all four masks, so a new
        // view model, including null, re-fetches every LiveData and moves the observers to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own property 2 that the view model variable
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration: 0 loading, 1
        // displayNoResults, 2 results, 3 channels. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 1 :
                return onChangeViewModelDisplayNoResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 2 :
                return onChangeViewModelResults((androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>>) observable, fieldId);
            case 3 :
                return onChangeViewModelChannels((androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true asks for a rebind, and setting
        // only 0x1 limits the next pass to the loading block.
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
    private boolean onChangeViewModelResults(androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannels(androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>> ViewModelChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or a LiveData is null, so the views then get
        // null lists and visibility 0.
        java.lang.Integer viewModelLoadingGetValue = null;
        int safeUnboxViewModelLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>> viewModelChannels = null;
        java.util.List<taldarel.model.MessengerChannel> viewModelChannelsGetValue = null;
        java.lang.Integer viewModelDisplayNoResultsGetValue = null;
        int safeUnboxViewModelDisplayNoResultsGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;
        taldarel.application.messages.channels.MessengerChannelsViewModel viewModel = mViewModel;
        java.util.List<taldarel.model.MessengerChannel> viewModelResultsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.MessengerChannel>> viewModelResults = null;

        // 0x3f covers all six bits; without any of them, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is loading (0x1), view model (0x10) and full refresh (0x20). For example, after
            // only loading changes, dirtyFlags is 0x1: 0x1 & 0x31 is nonzero here, while 0x32,
            // 0x34 and 0x38 give 0, so only this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Runs even when viewModelLoading is null, which drops the observer left on an
                    // earlier view model's LiveData; slot 0 must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    safeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // 0x32 is displayNoResults (0x2), view model and full refresh.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayNoResults
                        viewModelDisplayNoResults = viewModel.getDisplayNoResults();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelDisplayNoResults);


                    if (viewModelDisplayNoResults != null) {
                        // read viewModel.displayNoResults.getValue()
                        viewModelDisplayNoResultsGetValue = viewModelDisplayNoResults.getValue();
                    }


                    // read safeUnbox(viewModel.displayNoResults.getValue())
                    safeUnboxViewModelDisplayNoResultsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResultsGetValue);
            }
            // 0x34 is results (0x4), view model and full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.results
                        viewModelResults = viewModel.getResults();
                    }
                    updateLiveDataRegistration(2, viewModelResults);


                    // Lists are not unboxed, so a missing value stays null and is passed on as
                    // null.
                    if (viewModelResults != null) {
                        // read viewModel.results.getValue()
                        viewModelResultsGetValue = viewModelResults.getValue();
                    }
            }
            // 0x38 is channels (0x8), view model and full refresh.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channels
                        viewModelChannels = viewModel.getChannels();
                    }
                    updateLiveDataRegistration(3, viewModelChannels);


                    if (viewModelChannels != null) {
                        // read viewModel.channels.getValue()
                        viewModelChannelsGetValue = viewModelChannels.getValue();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is only touched in a pass that
        // just read its value.
        if ((dirtyFlags & 0x38L) != 0) {

            // bindItems receives null when the view model, its channels LiveData or that
            // LiveData's value is null.
            taldarel.application.messages.channels.MessengerChannelsAdapter.bindItems(this.channelList, viewModelChannelsGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The Integer goes straight to setVisibility, so it is expected to hold a View
            // visibility constant. A missing view model or null value unboxes to 0, which is
            // View.VISIBLE.
            this.loadingOverlay.setVisibility(safeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            taldarel.application.messages.channels.MessengerChannelsSearchAdapter.bindItems(this.resultsList, viewModelResultsGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Same rule as the loading overlay: a null displayNoResults value gives 0, so
            // searchNoResults is shown.
            this.searchNoResults.setVisibility(safeUnboxViewModelDisplayNoResultsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.displayNoResults
        flag 2 (0x4L): viewModel.results
        flag 3 (0x8L): viewModel.channels
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
