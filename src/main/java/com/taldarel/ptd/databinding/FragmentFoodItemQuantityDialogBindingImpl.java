/*
 * Keeps the food item quantity dialog in step with its view model through three LiveData values.
 * One Integer sets the loading spinner's visibility, a second Integer sets the quantity form's
 * visibility, and a String is written into the serving unit input. setViewModel and the LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers observers on the model's current LiveData objects
 * and updates only the views whose bits are set.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Slots 0 to 3 of the bindings array hold the root and the three views with bound values. Slots 4
 * to 12 come from sViewsWithIds.
 */
public class FragmentFoodItemQuantityDialogBindingImpl extends FragmentFoodItemQuantityDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot, and the slot numbers must agree with the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.food_item_image, 5);
        sViewsWithIds.put(R.id.food_item_name, 6);
        sViewsWithIds.put(R.id.item_info, 7);
        sViewsWithIds.put(R.id.quantity, 8);
        sViewsWithIds.put(R.id.serving_unit, 9);
        sViewsWithIds.put(R.id.serving_weight_grams, 10);
        sViewsWithIds.put(R.id.item_cals, 11);
        sViewsWithIds.put(R.id.item_submit, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFoodItemQuantityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFoodItemQuantityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, which are slots 0 to 2 in
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.foodItemLoading.setTag(null);
        this.quantityForm.setTag(null);
        this.servingUnitInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Narrows the all-ones starting value of mDirtyFlags to 0x10, so the first pass updates
        // all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops any finer bits. That is harmless because 0x10 is part
                // of every mask in executeBindings.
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
            setViewModel((taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of property 2, the viewModel, then schedules a rebind so the new
        // model's LiveData are read and observed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the observer slots used in executeBindings: 0 is loading, 1 is
        // quantity and 2 is unit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayFoodItemLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayFoodItemQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedFoodItemUnit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayFoodItemLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayFoodItemLoading, int fieldId) {
        // fieldId 0 marks a whole-value change of the LiveData. Returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayFoodItemQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayFoodItemQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFoodItemUnit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedFoodItemUnit, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change arriving mid-pass raises
        // new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayFoodItemLoading = null;
        int viewModelDisplayFoodItemLoadingValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayFoodItemQuantity = null;
        int viewModelDisplayFoodItemQuantityValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedFoodItemUnit = null;
        java.lang.String viewModelSelectedFoodItemUnitValue = null;

        // 0x1f covers all five flags, so nothing below runs when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is loading (0x1) plus viewModel (0x8) plus full rebind (0x10). 0x1a and 0x1c
            // pair quantity and unit with those two bits the same way.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayFoodItemLoading
                    viewModelDisplayFoodItemLoading = viewModel.getDisplayFoodItemLoading();
                }
                // Re-points observer slot 0 at the current LiveData. When there is no model, the
                // null drops the old observer, so a replaced model no longer drives the spinner.
                updateLiveDataRegistration(0, viewModelDisplayFoodItemLoading);

                if (viewModelDisplayFoodItemLoading != null) {
                    // safeUnbox maps a null value to 0, which is View.VISIBLE, so the spinner
                    // shows while the value is null.
                    viewModelDisplayFoodItemLoadingValue = ViewDataBinding.safeUnbox(viewModelDisplayFoodItemLoading.getValue());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayFoodItemQuantity
                    viewModelDisplayFoodItemQuantity = viewModel.getDisplayFoodItemQuantity();
                }
                updateLiveDataRegistration(1, viewModelDisplayFoodItemQuantity);

                if (viewModelDisplayFoodItemQuantity != null) {
                    viewModelDisplayFoodItemQuantityValue = ViewDataBinding.safeUnbox(viewModelDisplayFoodItemQuantity.getValue());
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedFoodItemUnit
                    viewModelSelectedFoodItemUnit = viewModel.getSelectedFoodItemUnit();
                }
                updateLiveDataRegistration(2, viewModelSelectedFoodItemUnit);

                if (viewModelSelectedFoodItemUnit != null) {
                    viewModelSelectedFoodItemUnitValue = viewModelSelectedFoodItemUnit.getValue();
                }
            }
        }
        // Worked case: a unit change leaves dirtyFlags at 0x4. Both 0x4 & 0x19 and 0x4 & 0x1a are
        // 0, while 0x4 & 0x1c is 4, so only the serving unit text is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

            // The Integer is used directly as a visibility constant, such as View.GONE.
            this.foodItemLoading.setVisibility(viewModelDisplayFoodItemLoadingValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.quantityForm.setVisibility(viewModelDisplayFoodItemQuantityValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null unit clears the field. The adapter leaves the text alone when its content is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.servingUnitInput, viewModelSelectedFoodItemUnitValue);
        }
    }
    /**
     * Every read and write of this field shown here happens while holding this instance's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayFoodItemLoading
        flag 1 (0x2L): viewModel.displayFoodItemQuantity
        flag 2 (0x4L): viewModel.selectedFoodItemUnit
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
