/*
 * Keeps the programs list screen in step with a ProgramsViewModel. Six LiveData values drive the
 * loading overlay, two empty-state panels, the search empty-state label and two RecyclerViews, one
 * for the full list and one for search results. setViewModel and the onChange handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads the affected LiveData, re-registers observers on it and writes the values into the
 * views. Observer slot n matches flag bit 1<<n for n from 0 to 5; bit 0x40 marks a new view model
 * and 0x80 a full invalidation.
 */
package com.taldarel.ptd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.programs.list.ProgramsViewModel;

public class FragmentProgramsBindingImpl extends FragmentProgramsBinding  {

    /**
     * The app bar, toolbar and image view are located by view id and stored at slots 7, 8 and 9 of
     * the array mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView39, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots: 0 to 6 for the bound views read below and 7 to 9 for the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProgramsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots, one per case in onFieldChange.
        // programsList comes from slot 1 and programResultsList from slot 2, so swapping these
        // indices would feed each list the other adapter's data.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (taldarel.shared.ui.LoadingOverlay) bindings[6]
            , (LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Tags on the bound views are cleared and the binding is stored on the root. invalidateAll
        // then queues the first full bind.
        this.loadingOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResults.setTag(null);
        this.programResultsList.setTag(null);
        this.programsList.setTag(null);
        this.searchNoResults.setTag(null);
        this.searchNoResultsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x80. Every mask in executeBindings (0xff, 0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) includes that bit, so one pass re-reads and
                // rewrites everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a change has been recorded that executeBindings has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ProgramsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProgramsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so the next pass re-fetches all six LiveData values
            // from the new model and re-points every observer slot at them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Slot 2 carries the
        // search results and slot 4 the full list; each cast restores the type registered in that
        // slot. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayNoResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelResults((androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>>) object, fieldId);
            case 3 :
                return onChangeViewModelNoSearchResultsLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelListItems((androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayNoSearchResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. Any other id leaves mDirtyFlags untouched
     * and returns false.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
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
    /**
     * Bit 0x4 gates only the search results list. The full list uses 0x10.
     */
    private boolean onChangeViewModelResults(androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>> ViewModelResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates only the text of the search empty-state label.
     */
    private boolean onChangeViewModelNoSearchResultsLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoSearchResultsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListItems(androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>> ViewModelListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNoSearchResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayNoSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change reported while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<taldarel.model.ProgramListItem> viewModelResultsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoSearchResultsLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;
        java.util.List<taldarel.model.ProgramListItem> viewModelListItemsValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>> viewModelResults = null;
        int viewModelLoadingValue = 0;
        java.lang.String viewModelNoSearchResultsLabelValue = null;
        int viewModelDisplayNoResultsValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoSearchResults = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.ProgramListItem>> viewModelListItems = null;
        int viewModelDisplayNoSearchResultsValue = 0;
        ProgramsViewModel viewModel = mViewModel;

        // Example: if displayNoSearchResults and listItems both change, dirtyFlags is 0x30. It
        // matches 0xd0 and 0xe0 but none of 0xc1, 0xc2, 0xc4 or 0xc8, so only the full list and
        // the search empty panel are read and updated.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 is pointed at the current loading LiveData, or cleared when the model is
                // null. safeUnbox then turns a null LiveData or null value into 0, which View
                // treats as VISIBLE.
                updateLiveDataRegistration(0, viewModelLoading);

                // read ViewModel.loading.getValue()
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayNoResults
                    viewModelDisplayNoResults = viewModel.getDisplayNoResults();
                }
                updateLiveDataRegistration(1, viewModelDisplayNoResults);

                // read ViewModel.displayNoResults.getValue()
                viewModelDisplayNoResultsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResults != null ? viewModelDisplayNoResults.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.results
                    viewModelResults = viewModel.getResults();
                }
                // When the results LiveData or its value is null, viewModelResultsValue stays null
                // and is handed to ProgramsSearchAdapter.bindItems as null.
                updateLiveDataRegistration(2, viewModelResults);

                // read ViewModel.results.getValue()
                if (viewModelResults != null) {
                    viewModelResultsValue = viewModelResults.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noSearchResultsLabel
                    viewModelNoSearchResultsLabel = viewModel.getNoSearchResultsLabel();
                }
                updateLiveDataRegistration(3, viewModelNoSearchResultsLabel);

                // read ViewModel.noSearchResultsLabel.getValue()
                if (viewModelNoSearchResultsLabel != null) {
                    // A null LiveData or null value leaves the label null, and that null is passed
                    // to setText below.
                    viewModelNoSearchResultsLabelValue = viewModelNoSearchResultsLabel.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listItems
                    viewModelListItems = viewModel.getListItems();
                }
                updateLiveDataRegistration(4, viewModelListItems);

                // read ViewModel.listItems.getValue()
                if (viewModelListItems != null) {
                    viewModelListItemsValue = viewModelListItems.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayNoSearchResults
                    viewModelDisplayNoSearchResults = viewModel.getDisplayNoSearchResults();
                }
                // This uses the same unboxing as the other Integer values, so a null here also
                // yields 0 for the search empty panel's visibility.
                updateLiveDataRegistration(5, viewModelDisplayNoSearchResults);

                // read ViewModel.displayNoSearchResults.getValue()
                viewModelDisplayNoSearchResultsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoSearchResults != null ? viewModelDisplayNoSearchResults.getValue() : null);
            }
        }

        // Each update repeats the mask of the read that produced its value, so a view is written
        // only when its input was read in this pass. This keeps the order of these blocks free.
        // The Integer goes straight to setVisibility, so it has to be a View visibility constant.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.loadingOverlay.setVisibility(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.noResults.setVisibility(viewModelDisplayNoResultsValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Search results and the full list go to separate adapters' bindItems. Either list may
            // receive null.
            taldarel.application.programs.list.ProgramsSearchAdapter.bindItems(this.programResultsList, viewModelResultsValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            taldarel.application.programs.list.ProgramsAdapter.bindItems(this.programsList, viewModelListItemsValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.searchNoResults.setVisibility(viewModelDisplayNoSearchResultsValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchNoResultsText, viewModelNoSearchResultsLabelValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.displayNoResults
        flag 2 (0x4L): viewModel.results
        flag 3 (0x8L): viewModel.noSearchResultsLabel
        flag 4 (0x10L): viewModel.listItems
        flag 5 (0x20L): viewModel.displayNoSearchResults
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
