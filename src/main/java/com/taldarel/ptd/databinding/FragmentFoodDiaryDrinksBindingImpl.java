/*
 * Keeps the food diary drinks screen in step with its view model. A drinks change feeds the list
 * through FoodDiaryDrinksAdapter.bindItems, and a saving change sets the overlay's visibility.
 * Setters and LiveData callbacks only raise bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers observers on the
 * model's current LiveData objects and pushes only the affected values to the views.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Binds the drinks LiveData of FoodDiaryViewModel to the drinks list and its saving LiveData to
 * the saving overlay's visibility. The bits are 0x1 drinks, 0x2 saving, 0x4 viewModel and 0x8 full
 * rebind.
 */
public class FragmentFoodDiaryDrinksBindingImpl extends FragmentFoodDiaryDrinksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 hold the root, the list
     * and the overlay.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imageView43, 5);
        sViewsWithIds.put(R.id.food_diary_drinks_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFoodDiaryDrinksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-slot array. Its indices must match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFoodDiaryDrinksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields: slot 0 is drinks and slot 1 is saving.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (taldarel.shared.ui.SavingOverlay) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.foodDiaryDrinksListView.setTag(null);
        this.savingOverlay.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, so the first pass binds
        // both the list and the overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. A full rebind makes any pending finer
                // bits redundant, because 0x8 is part of both masks in executeBindings.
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
        // 2 is the viewModel variable's id. Any other id is left unset and reported with false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the viewModel property, then asks for a rebind so the new model's
        // LiveData are read and observed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots used in executeBindings: 0 is
        // drinks and 1 is saving.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrinks((androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink>) object, fieldId);
            case 1 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDrinks(androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> ViewModelDrinks, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are being set raises fresh bits for the next pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> viewModelDrinks = null;
        taldarel.model.FoodDiaryDrink viewModelDrinksGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        int viewModelSavingGetValue = 0;

        // 0xf covers every flag, so nothing below runs when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is drinks (0x1) plus viewModel (0x4) plus invalidate-all (0x8); 0xe pairs saving
            // the same way.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.drinks
                    viewModelDrinks = viewModel.getDrinks();
                }
                // Points observer slot 0 at the current drinks LiveData. When there is no model,
                // the null drops the old observer, so a replaced model stops driving the list.
                updateLiveDataRegistration(0, viewModelDrinks);

                if (viewModelDrinks != null) {
                    // read viewModel.drinks.getValue()
                    viewModelDrinksGetValue = viewModelDrinks.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                updateLiveDataRegistration(1, viewModelSaving);

                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaving.getValue());
                }
            }
        }
        // Worked case: a drinks change leaves dirtyFlags at 0x1. Since 0x1 & 0xd is 1 and 0x1 &
        // 0xe is 0, only the list is rebound and the overlay is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, or no value yet, bindItems receives null.
            taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksAdapter.bindItems(this.foodDiaryDrinksListView, viewModelDrinksGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The saving Integer is used directly as a visibility constant, such as View.GONE.
            this.savingOverlay.setVisibility(viewModelSavingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.drinks
        flag 1 (0x2L): viewModel.saving
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
