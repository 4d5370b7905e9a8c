/*
 * Connects the barcode scan layout to a CalorieCounterEntryFormViewModel and keeps one view in
 * step: the processing overlay's visibility follows the Integer in displayBarcodeProcessing. A new
 * model, a change in that LiveData, or invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads the LiveData and
 * applies its value with setVisibility.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentCalorieCounterBarcodeScanBindingImpl extends FragmentCalorieCounterBarcodeScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 hold views found by id; slot 0 is the root and slot 1 is the tagged
        // processing overlay.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.previewView, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.barcodeOverlay, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView49, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.linearLayout18, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView45, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterBarcodeScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8, as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterBarcodeScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is displayBarcodeProcessing.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (taldarel.application.tracking.calorieCounter.barcode.BarcodeOverlay) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (taldarel.shared.ui.ProcessingOverlay) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the processing overlay, the only child view that
        // executeBindings writes to.
        this.processingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the first pass reads the model and sets the
                // overlay visibility.
                mDirtyFlags = 0x4L;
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
            // Also inside 0x7, so a new model re-registers the observer and reapplies the
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; true means a rebind
                // is needed.
                return onChangeViewModelDisplayBarcodeProcessing((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayBarcodeProcessing(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayBarcodeProcessing, int fieldId) {
        // Only fieldId 0 marks the flag; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set by later changes for the next pass.
            mDirtyFlags = 0;
        }
        int processingOverlayVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayBarcodeProcessing = null;
        java.lang.Integer viewModelDisplayBarcodeProcessingGetValue = null;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any pending change repeats the whole read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayBarcodeProcessing
                    viewModelDisplayBarcodeProcessing = viewModel.getDisplayBarcodeProcessing();
                }
                // Registers the current model's LiveData as local field 0, or null when there is
                // no model, so that later changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelDisplayBarcodeProcessing);


                // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so without a model or
                // value the overlay is shown. Otherwise the stored Integer goes straight to
                // setVisibility, for example View.GONE hides it.
                if (viewModelDisplayBarcodeProcessing != null) {
                    // read viewModel.displayBarcodeProcessing.getValue()
                    viewModelDisplayBarcodeProcessingGetValue = viewModelDisplayBarcodeProcessing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayBarcodeProcessing.getValue())
                processingOverlayVisibility = ViewDataBinding.safeUnbox(viewModelDisplayBarcodeProcessingGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.processingOverlay.setVisibility(processingOverlayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayBarcodeProcessing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
