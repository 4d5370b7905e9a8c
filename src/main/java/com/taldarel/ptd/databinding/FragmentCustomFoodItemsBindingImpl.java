/*
 * Connects the custom food items screen to a CustomFoodViewModel. The constructor maps the
 * inflated views into a nine-slot array, passes them to the base binding and marks everything
 * dirty so the first rebind runs. Setting the view model, or a change in its saving or items
 * LiveData, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under a lock. It re-reads only the groups whose bits are set, re-registers the
 * LiveData observers for them, and pushes the item list to CustomFoodItemsAdapter.bindItems and
 * the saving value to the overlay's visibility.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentCustomFoodItemsBindingImpl extends FragmentCustomFoodItemsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get slots 3 to 8; slot 0 is the root and slots 1 and 2
        // are the list and overlay, which have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.custom_scroll, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.add_new_food, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView43, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView48, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits follow the flag mapping at the end: 0x1 saving, 0x2 items, 0x4 view model, 0x8
     * invalidate all.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomFoodItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must cover the highest slot index, 8, from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCustomFoodItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives the LiveData observer slots 0 (saving) and 1 (items),
        // the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (taldarel.shared.ui.SavingOverlay) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.itemsList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it in is enough, because 0x8 is in both masks
                // 0xe and 0xd, so every group re-binds.
                mDirtyFlags = 0x8L;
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
        // Variable id 2 is the same id sent to notifyPropertyChanged; any other id returns false
        // to tell the caller the variable was not taken.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads and re-registers both saving and
            // items.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result requests a
        // rebind, and an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> ViewModelItems, int fieldId) {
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
            // Changes that arrive while binding runs set fresh bits in the cleared field, which
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSavingValue = 0;
        java.lang.Integer viewModelSavingGetValue = null;
        java.util.List<taldarel.model.FoodItem> viewModelItemsValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel viewModel = mViewModel;

        // 0xe is items, view model and invalidate-all; if only saving changed (0x1), this block
        // and the list update are skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // This runs even with null, so the previous items observer is dropped when there
                // is no view model.
                updateLiveDataRegistration(1, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsValue = viewModelItems.getValue();
                }
        }
        // 0xd is saving, view model and invalidate-all, so a change to items alone (0x2) leaves
        // the overlay untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                updateLiveDataRegistration(0, viewModelSaving);


                // safeUnbox turns a null Integer into 0, so a missing view model or saving value
                // gives the overlay visibility 0.
                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = viewModelSaving.getValue();
                }


                // read safeUnbox(viewModel.saving.getValue())
                viewModelSavingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list is null when the view model or its items is null.
            taldarel.application.tracking.calorieCounter.custom.manage.CustomFoodItemsAdapter.bindItems(this.itemsList, viewModelItemsValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The saving Integer is used directly as a View visibility constant, so the view model
            // has to store one of those values.
            this.savingOverlay.setVisibility(viewModelSavingValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
