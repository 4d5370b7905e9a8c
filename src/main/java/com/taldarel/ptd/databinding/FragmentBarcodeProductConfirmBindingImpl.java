/*
 * Keeps the barcode product confirmation screen in step with a CustomFoodViewModel. The product
 * name goes to itemName, the front image Uri goes to imageView50 through
 * BarcodeProductDetailFormFragment.loadImage, and the saving Integer sets the overlay's
 * visibility. The constructor maps the 22 layout slots once, then marks everything dirty and asks
 * for a rebind. setViewModel and the three LiveData observers only set bits in mDirtyFlags;
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Every read or write of mDirtyFlags is done while holding the binding's own lock.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.barcode.BarcodeProductDetailFormFragment;
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

/**
 * Binds the product's photo and name, and the saving overlay's visibility, to a
 * CustomFoodViewModel.
 */
public class FragmentBarcodeProductConfirmBindingImpl extends FragmentBarcodeProductConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get slots 4 to 21 in the bindings array. Slots 0 to 3 are left
        // for the root, image, name and overlay, which mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textView52, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.serving_size, 8);
        sViewsWithIds.put(R.id.serving_cals, 9);
        sViewsWithIds.put(R.id.total_fat, 10);
        sViewsWithIds.put(R.id.total_carbs, 11);
        sViewsWithIds.put(R.id.dietry_fibre, 12);
        sViewsWithIds.put(R.id.sugars, 13);
        sViewsWithIds.put(R.id.protein, 14);
        sViewsWithIds.put(R.id.cholestorol, 15);
        sViewsWithIds.put(R.id.sodium, 16);
        sViewsWithIds.put(R.id.potassium, 17);
        sViewsWithIds.put(R.id.editProduct, 18);
        sViewsWithIds.put(R.id.editNutrition, 19);
        sViewsWithIds.put(R.id.bottom_controls, 20);
        sViewsWithIds.put(R.id.productAddItem, 21);
    }

    public FragmentBarcodeProductConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: the highest slot in use is 21, so the indexes run
        // from 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeProductConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes: name, frontImage and saving.
        // Each view is picked by its slot index, not its name, so the casts must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (taldarel.shared.ui.SavingOverlay) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.frameLayout17.setTag(null);
        this.imageView50.setTag(null);
        this.itemName.setTag(null);
        this.savingOverlay.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so the next pass re-reads all three values and rewrites all three views.
                // Assigning instead of OR-ing also drops the all-ones start value.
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
            // A variable of another type throws ClassCastException. A null sets the model to null,
            // and the next pass then clears the name and drops the observers.
            setViewModel((CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CustomFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every mask, so a new view model refreshes all three views and moves
            // the observers to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 maps to bit 0x1
        // (name), slot 1 to 0x2 (frontImage) and slot 2 to 0x4 (saving). Any other slot returns
        // false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only fieldId 0 marks the slot dirty and reports a change; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomFoodViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelFrontImage = null;
        android.net.Uri viewModelFrontImageValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        int viewModelSavingValue = 0;

        // 0x19 is name (0x1), viewModel (0x8) and invalidate-all (0x10). For example, a change to
        // name alone gives dirtyFlags 0x1. Then 0x1 & 0x19 is non-zero, so the name is re-read,
        // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the image and the overlay are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // Registration runs even when viewModelName is null, so a null view model replaces the
            // earlier observer with none.
            updateLiveDataRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameValue = viewModelName.getValue();
            }
        }
        // 0x1a is frontImage (0x2), viewModel and invalidate-all.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.frontImage
                viewModelFrontImage = viewModel.getFrontImage();
            }
            updateLiveDataRegistration(1, viewModelFrontImage);
            if (viewModelFrontImage != null) {
                viewModelFrontImageValue = viewModelFrontImage.getValue();
            }
        }
        // 0x1c is saving (0x4), viewModel and invalidate-all.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.saving
                viewModelSaving = viewModel.getSaving();
            }
            updateLiveDataRegistration(2, viewModelSaving);
            if (viewModelSaving != null) {
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so the overlay
                // is shown when there is no view model or no value yet.
                viewModelSavingValue = ViewDataBinding.safeUnbox(viewModelSaving.getValue());
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewModelNameValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BarcodeProductDetailFormFragment.loadImage(this.imageView50, viewModelFrontImageValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The Integer is passed on unchanged as a visibility constant, so saving has to hold
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.savingOverlay.setVisibility(viewModelSavingValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.frontImage
        flag 2 (0x4L): viewModel.saving
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
