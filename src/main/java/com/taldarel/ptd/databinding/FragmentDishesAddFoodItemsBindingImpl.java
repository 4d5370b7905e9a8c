/*
 * Binds the food-item search part of the dishes screen to a dishes view model. Three Integer
 * LiveData values set the visibility of a loading view, a results container and an empty-state
 * view, and a list LiveData feeds the results RecyclerView. LiveData changes arrive in
 * onFieldChange by slot 0 to 3, while setViewModel and invalidateAll set flags 4 and 5.
 * executeBindings snapshots and clears the flags, re-reads only what they select and applies it to
 * the views. Three tagged views that the parent class does not expose are kept in private fields
 * here.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentDishesAddFoodItemsBindingImpl extends FragmentDishesAddFoodItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 12 are views found by id. Slots 0 to 4 come from binding tags, and these are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.searchCard, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.imageView34, 7);
        sViewsWithIds.put(R.id.search_input, 8);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.cancel, 9);
        sViewsWithIds.put(R.id.barcode, 10);
        sViewsWithIds.put(R.id.cancel_search, 11);
        sViewsWithIds.put(R.id.imageView40, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows the displaySearchLoadingResults value.
     */
    @NonNull
    private final taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterFoodItemSearchLoadingView mboundView1;
    /**
     * Container whose visibility follows displaySearchResults.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDishesAddFoodItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, covering five tagged views and eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDishesAddFoodItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots. Casts follow the parent's parameter
        // order, not slot order; for example, bindings[10] is barcode and bindings[4] is
        // foodItems.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            );
        this.foodItems.setTag(null);
        // These three tagged views have no field in the parent class, so they are cast and kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterFoodItemSearchLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noEntries.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with flag 5 alone. That flag is in every mask below,
        // so the first pass binds all four values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because flag 5 alone already selects every
                // block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, that is, until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in every read mask, so swapping the view model re-reads and
            // re-registers all four LiveData values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 loading, 1 results
        // visibility, 2 empty state, 3 results list. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplaySearchLoadingResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplaySearchResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchResults((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySearchLoadingResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySearchLoadingResults, int fieldId) {
        // Only fieldId 0 sets the flag and returns true; any other id returns false and leaves the
        // flags as they were.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> ViewModelSearchResults, int fieldId) {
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
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a change made during the view
            // updates below sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals left at null or 0 by a skipped read block are never applied, because each update
        // block uses the same mask as its read.
        java.util.List<taldarel.model.FoodItem> viewModelSearchResultsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySearchResults = null;
        int viewModelDisplaySearchResultsInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySearchLoadingResults = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> viewModelSearchResults = null;
        int viewModelDisplaySearchLoadingResultsInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel viewModel = mViewModel;
        int viewModelDisplayEmptyInt0 = 0;

        // 0x3f covers flags 0 to 5.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is flag 0, flag 4 and flag 5. For example, a displayEmpty change sets 0x4, and
            // 0x4 & 0x31 = 0, so the loading view is neither re-read nor updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.displaySearchLoadingResults
                    viewModelDisplaySearchLoadingResults = null;
                if (viewModel != null) {
                    // read viewModel.displaySearchLoadingResults
                    viewModelDisplaySearchLoadingResults = viewModel.getDisplaySearchLoadingResults();
                }
                // Points slot 0's observer at the LiveData just read, so its later changes return
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelDisplaySearchLoadingResults);


                if (viewModelDisplaySearchLoadingResults != null) {
                    // read viewModel.displaySearchLoadingResults.getValue()
                    viewModelDisplaySearchLoadingResultsInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplaySearchLoadingResults.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.displaySearchResults
                    viewModelDisplaySearchResults = null;
                if (viewModel != null) {
                    // read viewModel.displaySearchResults
                    viewModelDisplaySearchResults = viewModel.getDisplaySearchResults();
                }
                updateLiveDataRegistration(1, viewModelDisplaySearchResults);


                if (viewModelDisplaySearchResults != null) {
                    // read viewModel.displaySearchResults.getValue()
                    viewModelDisplaySearchResultsInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplaySearchResults.getValue());
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.displayEmpty
                    viewModelDisplayEmpty = null;
                if (viewModel != null) {
                    // read viewModel.displayEmpty
                    viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                }
                updateLiveDataRegistration(2, viewModelDisplayEmpty);


                if (viewModelDisplayEmpty != null) {
                    // read viewModel.displayEmpty.getValue()
                    viewModelDisplayEmptyInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmpty.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.searchResults
                    viewModelSearchResults = null;
                if (viewModel != null) {
                    // read viewModel.searchResults
                    viewModelSearchResults = viewModel.getSearchResults();
                }
                updateLiveDataRegistration(3, viewModelSearchResults);


                // A null list is passed on to bindItems as it is.
                if (viewModelSearchResults != null) {
                    // read viewModel.searchResults.getValue()
                    viewModelSearchResultsGetValue = viewModelSearchResults.getValue();
                }
            }
        }
        // Each view changes only when its own value, the view model or a full invalidate is
        // flagged.
        if ((dirtyFlags & 0x38L) != 0) {

            taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterEntryFoodItemAdapter.bindItems(this.foodItems, viewModelSearchResultsGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(viewModelDisplaySearchLoadingResultsInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(viewModelDisplaySearchResultsInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The three visibilities are set independently, so which of them show together depends
            // only on the values the view model holds.
            this.noEntries.setVisibility(viewModelDisplayEmptyInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displaySearchLoadingResults
        flag 1 (0x2L): viewModel.displaySearchResults
        flag 2 (0x4L): viewModel.displayEmpty
        flag 3 (0x8L): viewModel.searchResults
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
