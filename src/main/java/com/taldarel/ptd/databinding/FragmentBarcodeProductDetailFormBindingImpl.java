/*
 * Runs the product detail form's two-way binding. The view model's name and barcode LiveData fill
 * two text fields, and edits in those fields are written back through inverse listeners.
 * frontImage is loaded into imageView50 through BarcodeProductDetailFormFragment.loadImage.
 * LiveData changes and setViewModel only set bits in mDirtyFlags under the binding's lock;
 * executeBindings later takes and clears those bits and updates just the matching views. The text
 * watchers that carry edits back are attached only on a pass that has the invalidate-all bit, and
 * the constructor's invalidateAll sets that bit.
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
 * Binds the product's photo, and its name and barcode both ways, to a CustomFoodViewModel.
 */
public class FragmentBarcodeProductDetailFormBindingImpl extends FragmentBarcodeProductDetailFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 hold views found only by id. Slots 0 to 3 hold the root, the image and the
        // two text fields, which are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.product_barcode, 7);
        sViewsWithIds.put(R.id.productDetailNext, 8);
    }
    /**
     * These three views are not in sViewsWithIds, so the parent class has no field for them and
     * this class keeps its own references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;

    // Inverse bindings: the edited text goes back into the view model's name and barcode.
    private androidx.databinding.InverseBindingListener nameAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            CustomFoodViewModel viewModel = mViewModel;
            // With no view model, or no name LiveData, the edit is dropped instead of stored.
            if (viewModel != null && viewModel.getName() != null) {
                // Setting the value fires the name observer, which sets bit 0x1 and runs setText
                // on this same field again. setText leaves the field alone when the text is
                // unchanged, so the cursor stays put and no loop forms.
                viewModel.getName().setValue(textString);
            }
        }
    };
    private androidx.databinding.InverseBindingListener barcodeAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            CustomFoodViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getBarcode() != null) {
                // Follows the same path as the name listener, for the barcode field and bit 0x2.
                viewModel.getBarcode().setValue(textString);
            }
        }
    };

    public FragmentBarcodeProductDetailFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeProductDetailFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 LiveData slots are observed: name, barcode and frontImage. The casts must keep the
        // parent constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.imageView50.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 drives both a full refresh and the attachment of the text watchers.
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
            // A variable of another type throws ClassCastException; a null clears the fields on
            // the next pass.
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
            // Without 0x10, a new model refreshes all three views but does not re-attach the text
            // watchers. The inverse listeners read mViewModel on each edit, so they follow the new
            // model anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is name (0x1), slot 1 is barcode (0x2) and slot 2 is frontImage (0x4); any other
        // slot returns false.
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
        // Only fieldId 0 marks the slot dirty; other field ids are ignored.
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
            // Copying and clearing in one locked step means a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomFoodViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBarcode = null;
        java.lang.String viewModelBarcodeValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelFrontImage = null;
        android.net.Uri viewModelFrontImageValue = null;

        // 0x19 is name, viewModel (0x8) and invalidate-all (0x10). For example, a barcode change
        // alone gives 0x2: only 0x1a matches, so only the barcode field is rewritten and the image
        // is not reloaded.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // Passing null when there is no model drops the earlier name observer.
            updateLiveDataRegistration(0, viewModelName);
            if (viewModelName != null) {
                viewModelNameValue = viewModelName.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.barcode
                viewModelBarcode = viewModel.getBarcode();
            }
            updateLiveDataRegistration(1, viewModelBarcode);
            if (viewModelBarcode != null) {
                viewModelBarcodeValue = viewModelBarcode.getValue();
            }
        }
        // 0x1c is frontImage (0x4), viewModel and invalidate-all.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.frontImage
                viewModelFrontImage = viewModel.getFrontImage();
            }
            updateLiveDataRegistration(2, viewModelFrontImage);
            if (viewModelFrontImage != null) {
                viewModelFrontImageValue = viewModelFrontImage.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNameValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelBarcodeValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BarcodeProductDetailFormFragment.loadImage(this.imageView50, viewModelFrontImageValue);
        }
        // The watchers are attached after the setText calls above. On the first pass, the initial
        // fill of the fields is therefore not echoed back into the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            // The text watchers are set once, on the first pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, barcodeAndroidTextAttrChanged);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.barcode
        flag 2 (0x4L): viewModel.frontImage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
