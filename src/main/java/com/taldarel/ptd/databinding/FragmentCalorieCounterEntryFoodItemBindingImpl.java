/*
 * Implements the food item search binding: it locates the layout's views, watches four LiveData
 * values of the view model, and pushes them into the loading view, the results container, the
 * recent header and the result list. Each change sets one bit in mDirtyFlags under a lock on this.
 * executeBindings later snapshots and clears those bits, then updates only the views whose mask
 * matches. Setting a view model, or invalidating, sets a bit that every mask includes, so all four
 * values are re-read and re-observed.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentCalorieCounterEntryFoodItemBindingImpl extends FragmentCalorieCounterEntryFoodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCard, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.imageView34, 7);
        sViewsWithIds.put(R.id.search_input, 8);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.cancel, 9);
        sViewsWithIds.put(R.id.barcode, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterFoodItemSearchLoadingView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentCalorieCounterEntryFoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 11 slots, one for each index used by the
        // table and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterEntryFoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            );
        // Views located through their binding tags get the tag cleared once they are mapped.
        this.foodItems.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterFoodItemSearchLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recentTitle.setTag(null);
        // Records this binding on the root view. invalidateAll runs last, so the first pass sees
        // every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 lies in every mask in executeBindings, so this one
                // bit forces the full pass and replaces any earlier bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, counts as pending until executeBindings
            // clears the field.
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
            setViewModel((taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four masks (0x31, 0x32, 0x34, 0x38), so a new model makes
            // executeBindings fetch every LiveData from it and move the observers over.
            mDirtyFlags |= 0x10L;
        }
        // Property id 2 matches the variable id checked in setVariable, so callbacks on the
        // viewModel property hear of the swap.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is loading, 1 is
        // results, 2 is the recent header and 3 is the result list. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplaySearchLoadingResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplaySearchResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplaySearchRecentHeader((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchResults((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySearchLoadingResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySearchLoadingResults, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // the binding is dirty, and bit 0x1 limits the next pass to the loading view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySearchResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x32, so just the results container
                    // visibility is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySearchRecentHeader(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySearchRecentHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is matched only by mask 0x34, so just the recent header visibility
                    // is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is matched only by mask 0x38, so just the result list is rebound.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySearchLoadingResults = null;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> viewModelSearchResults = null;
        int viewModelDisplaySearchResultsGetValue = 0;
        int viewModelDisplaySearchLoadingResultsGetValue = 0;
        int viewModelDisplaySearchRecentHeaderGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySearchResults = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySearchRecentHeader = null;
        java.util.List<taldarel.model.FoodItem> viewModelSearchResultsGetValue = null;

        // Example: only the results LiveData fired, so dirtyFlags is 0x2. 0x2 & 0x32 is nonzero
        // while 0x2 & 0x31, 0x34 and 0x38 are zero, so only the results container is fetched and
        // updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelDisplaySearchLoadingResults = viewModel.getDisplaySearchLoadingResults();
                }
                // Registering a null LiveData drops the observer from the previous model, so an
                // old model can no longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelDisplaySearchLoadingResults);
                // safeUnbox turns a null model, LiveData or value into 0, which is View.VISIBLE,
                // so the loading view shows when nothing is known.
                viewModelDisplaySearchLoadingResultsGetValue = ViewDataBinding.safeUnbox(viewModelDisplaySearchLoadingResults != null ? viewModelDisplaySearchLoadingResults.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelDisplaySearchResults = viewModel.getDisplaySearchResults();
                }
                updateLiveDataRegistration(1, viewModelDisplaySearchResults);
                viewModelDisplaySearchResultsGetValue = ViewDataBinding.safeUnbox(viewModelDisplaySearchResults != null ? viewModelDisplaySearchResults.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelDisplaySearchRecentHeader = viewModel.getDisplaySearchRecentHeader();
                }
                updateLiveDataRegistration(2, viewModelDisplaySearchRecentHeader);
                viewModelDisplaySearchRecentHeaderGetValue = ViewDataBinding.safeUnbox(viewModelDisplaySearchRecentHeader != null ? viewModelDisplaySearchRecentHeader.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelSearchResults = viewModel.getSearchResults();
                }
                updateLiveDataRegistration(3, viewModelSearchResults);
                // The list stays null when the model, the LiveData or its value is null.
                if (viewModelSearchResults != null) {
                    viewModelSearchResultsGetValue = viewModelSearchResults.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Hands the RecyclerView and the current list, possibly null, to
            // CalorieCounterEntryFoodItemAdapter.bindItems whenever the model or the list changes.
            taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterEntryFoodItemAdapter.bindItems(this.foodItems, viewModelSearchResultsGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The Integer goes straight into setVisibility, so these LiveData values must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelDisplaySearchLoadingResultsGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setVisibility(viewModelDisplaySearchResultsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.recentTitle.setVisibility(viewModelDisplaySearchRecentHeaderGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
