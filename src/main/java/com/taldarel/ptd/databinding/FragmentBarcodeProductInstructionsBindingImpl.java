/*
 * Connects the barcode product instructions layout to a CustomFoodViewModel and keeps three views
 * in step with two LiveData values in it. Setting the model, a LiveData change reported through
 * onFieldChange, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs were marked. isProcessingImage decides whether the manual and take photo
 * buttons are enabled, and frontImage is passed to the fragment's image loader together with the
 * front image view.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentBarcodeProductInstructionsBindingImpl extends FragmentBarcodeProductInstructionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 hold the views the layout
        // tags for binding (root, front image, take photo, manual), so views found only by id
        // start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.processing, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView50, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView51, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBarcodeProductInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 through 8, cover every index the private constructor reads from the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeProductInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local field 0 is isProcessingImage and 1 is
        // frontImage, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the binding tags the layout placed on these views once they have been located.
        this.frontImage.setTag(null);
        this.manual.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and replaces them with the
        // single invalidate bit so that the first pass updates all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough because the masks 0xd and 0xe in executeBindings both
                // include it, so both the button branch and the image branch run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is still waiting for executeBindings.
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
            setViewModel((taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes the buttons and the image
            // and re-registers both LiveData observers against the new model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids are those passed to updateLiveDataRegistration: 0 for
                // isProcessingImage and 1 for frontImage; a true result tells the caller a rebind
                // is needed.
                return onChangeViewModelIsProcessingImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFrontImage((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessingImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessingImage, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrontImage(androidx.lifecycle.LiveData<android.net.Uri> ViewModelFrontImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so a new front image reloads the picture
                    // without touching the buttons.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsProcessingImageGetValueInverse = false;
        android.net.Uri viewModelFrontImageGetValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelFrontImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessingImage = null;
        taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines the isProcessingImage, viewModel and invalidate bits.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isProcessingImage
                            viewModelIsProcessingImage = viewModel.isProcessingImage();
                        }
                        // Re-registers local field 0 on each pass so the binding follows whichever
                        // LiveData the current model returns; with a null model, null is passed.
                        updateLiveDataRegistration(0, viewModelIsProcessingImage);

                        // safeUnbox turns a null Boolean into false, so with no model or no value
                        // the inverse becomes true and both buttons are enabled; while processing
                        // is true, both are disabled.
                        if (viewModelIsProcessingImage != null) {
                            // read viewModel.isProcessingImage.getValue()
                            viewModelIsProcessingImageGetValueInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingImage.getValue());
                        }
                    // read !viewModel.isProcessingImage.getValue()
                    viewModelIsProcessingImageGetValueInverse = !viewModelIsProcessingImageGetValueInverse;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.isProcessingImage.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingImageGetValueInverse);
                }
                // 0xe combines the frontImage, viewModel and invalidate bits.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.frontImage
                            viewModelFrontImage = viewModel.getFrontImage();
                        }
                        // The same registration step for local field 1; with a null model the
                        // image value stays null.
                        updateLiveDataRegistration(1, viewModelFrontImage);


                        if (viewModelFrontImage != null) {
                            // read viewModel.frontImage.getValue()
                            viewModelFrontImageGetValue = viewModelFrontImage.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no model or no image value yet, so the loader is called
            // in that case too.
            taldarel.application.tracking.calorieCounter.barcode.BarcodeProductInstructionsFragment.loadImage(this.frontImage, viewModelFrontImageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both buttons share one value: they are enabled exactly when isProcessingImage is not
            // true.
            this.manual.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue);
            this.takePhoto.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isProcessingImage
        flag 1 (0x2L): viewModel.frontImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
