/*
 * Binds the barcode nutrition instructions screen to a CustomFoodViewModel. The back image view
 * gets the view model's back image Uri, and the manual and takePhoto buttons are enabled unless
 * the processing flag holds true. Setting the view model, or a change in either watched LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object lock, re-subscribes to the LiveData, and updates only the views whose
 * inputs changed. The bits are 0x1 for the back image, 0x2 for the processing flag, 0x4 for a new
 * view model and 0x8 for a full invalidation.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.tracking.calorieCounter.barcode.BarcodeNutritionInstructionsFragment;
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel;

public class FragmentBarcodeNutritionInstructionsBindingImpl extends FragmentBarcodeNutritionInstructionsBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 0 to 3 are left
     * for the root and the views found by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        // The toolbar id is read from a different R class than the other ids, and its view lands
        // in slot 5.
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.processing, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView50, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView51, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 9 slots, indices 0 to 8, which the private constructor then
     * casts to each view type.
     */
    public FragmentBarcodeNutritionInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeNutritionInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the back image LiveData and slot 1 the
        // processing LiveData, the same ids used by onFieldChange and updateLiveDataRegistration.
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
        // Once the tagged views are captured, their binding tags are cleared.
        this.backImage.setTag(null);
        this.manual.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePhoto.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that every bound view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // On its own, 0x8 matches both masks 0xd and 0xe, so the next executeBindings
                // rereads both LiveData values; replacing the other bits loses nothing, because
                // this bit covers them all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits still waiting for executeBindings.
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
        // Variable id 2 is the only id accepted, the same id passed to notifyPropertyChanged; any
        // other id returns false and leaves mViewModel unchanged.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel ViewModel) {
        // A null view model is accepted; the next bind then registers null for both LiveData slots
        // and binds a null Uri and enabled buttons.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both masks, so a new view model refreshes both the image and
            // the buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slots other than 0 and 1
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBackImage((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProcessingImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBackImage(androidx.lifecycle.LiveData<android.net.Uri> ViewModelBackImage, int fieldId) {
        // Only field id 0 marks the back image dirty with 0x1; any other id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessingImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsProcessingImage, int fieldId) {
        // Same rule as the back image, but for bit 0x2.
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
        // Copying the flags and then zeroing them under the lock lets a change that arrives during
        // this bind set fresh bits and request its own rebind, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue = false;
        boolean notViewModelIsProcessingImage = false;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelBackImage = null;
        CustomFoodViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsProcessingImage = null;
        android.net.Uri viewModelBackImageGetValue = null;
        java.lang.Boolean viewModelIsProcessingImageGetValue = null;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8 together, so the image is reread when it changed, the view
            // model changed or everything was invalidated; a lone 0x2 skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.backImage
                    viewModelBackImage = viewModel.getBackImage();
                }
                // Registering on slot 0 replaces any LiveData watched there before; passing null,
                // when the view model is null or its getter returns null, drops the subscription.
                updateLiveDataRegistration(0, viewModelBackImage);


                if (viewModelBackImage != null) {
                    // read viewModel.backImage.getValue()
                    viewModelBackImageGetValue = viewModelBackImage.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, the processing-side counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProcessingImage
                    viewModelIsProcessingImage = viewModel.isProcessingImage();
                }
                updateLiveDataRegistration(1, viewModelIsProcessingImage);


                // safeUnbox turns null into false, so a missing view model, LiveData or value
                // leaves both buttons enabled; a value of true gives a negation of false, which
                // disables both.
                if (viewModelIsProcessingImage != null) {
                    // read viewModel.isProcessingImage.getValue()
                    viewModelIsProcessingImageGetValue = viewModelIsProcessingImage.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingImage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingImageGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessingImage.getValue())
                notViewModelIsProcessingImage = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessingImageGetValue));
            }
        }
        // The views are written here, outside the reading block, using the same two masks.
        if ((dirtyFlags & 0xdL) != 0) {

            BarcodeNutritionInstructionsFragment.loadImage(this.backImage, viewModelBackImageGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both buttons always share one enabled state.
            this.manual.setEnabled(notViewModelIsProcessingImage);
            this.takePhoto.setEnabled(notViewModelIsProcessingImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
