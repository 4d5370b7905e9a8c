/*
 * Wires the progress-photo add screen to its view model. Five LiveData values from the model drive
 * the date field text, the label of one button, the enabled state of another, and the visibility
 * and picture of the photo view. Changes are recorded as bits in mDirtyFlags by setViewModel, by
 * invalidateAll, or by onFieldChange when an observed LiveData emits. requestRebind then schedules
 * executeBindings, which takes and clears the bits and refreshes only the views whose bits are
 * set. After construction, the bit set is read and changed under the instance lock.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;
import com.google.android.material.textfield.TextInputEditText;

public class FragmentProgressPhotoAddBindingImpl extends FragmentProgressPhotoAddBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 11 of the bindings array; these are the views that carry
        // an id but no expression. Slots 0 to 4 are the views with expressions and are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.dashboard_scroll, 7);
        sViewsWithIds.put(R.id.photo_date, 8);
        sViewsWithIds.put(R.id.photo_description, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 10);
        sViewsWithIds.put(R.id.savingOverlay, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The date edit text in slot 1, whose text comes from currentDate.
     */
    @NonNull
    private final TextInputEditText mboundView1;

    public FragmentProgressPhotoAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 sizes the bindings array to hold slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProgressPhotoAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching the LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. Each cast picks its view by slot; for
        // example, slot 3 becomes progressPhotoAdd and slot 2 becomes progressPhotoImage.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (taldarel.shared.ui.SavingOverlay) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the five views with expressions (slots 0 to 4), removing the markers
        // used to find them during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.progressPhotoAdd.setTag(null);
        this.progressPhotoAddPhoto.setTag(null);
        this.progressPhotoImage.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces a first full refresh once all view references are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, the full-refresh bit. Every mask tested in executeBindings
                // contains it, so all views are refreshed; assigning it instead of ORing is
                // enough, because it already covers the other bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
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
            setViewModel((taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is in every field mask. A new view model therefore re-reads all five
            // LiveData values and moves each observer to the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners for variable id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 to 4 map to
        // displayPhoto, currentDate, saveEnabled, photo and photoBtnLabel. Any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayPhoto((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelPhotoBtnLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPhoto(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayPhoto, int fieldId) {
        // Only fieldId 0 sets bit 0 and reports a change; other field ids return false and leave
        // the views untouched. The four handlers below follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        // Same rule, setting bit 1 (0x2) for currentDate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoBtnLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhotoBtnLabel, int fieldId) {
        // Same rule, setting bit 4 (0x10) for photoBtnLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step matters. A change that arrives while
        // views are being updated sets fresh bits and leads to another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null text, false for enabled and 0 for visibility.
        java.lang.String viewModelCurrentDateGetValue = null;
        int viewModelDisplayPhotoViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelSaveEnabledGetValue = null;
        boolean viewModelSaveEnabledSafeUnbox = false;
        taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhoto = null;
        java.lang.String viewModelPhotoBtnLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentDate = null;
        java.lang.Integer viewModelDisplayPhotoGetValue = null;
        android.net.Uri viewModelPhotoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhotoBtnLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveEnabled = null;

        // 0x7f covers bits 0 to 6. With none set, nothing is read, and every view block below is
        // skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0 (displayPhoto), bit 5 (view model) and bit 6 (full refresh). For
            // example, after setViewModel the flags are 0x20; since 0x20 & 0x61 is nonzero, this
            // block runs.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayPhoto
                        viewModelDisplayPhoto = viewModel.getDisplayPhoto();
                    }
                    // Called even when the model is null. Passing null drops the observer on the
                    // previous model's LiveData, while a non-null value starts observing it under
                    // slot 0.
                    updateLiveDataRegistration(0, viewModelDisplayPhoto);


                    // The Integer is used directly as the visibility value. safeUnbox turns null
                    // into 0, which is View.VISIBLE, so an unset value shows the image.
                    if (viewModelDisplayPhoto != null) {
                        // read viewModel.displayPhoto.getValue()
                        viewModelDisplayPhotoGetValue = viewModelDisplayPhoto.getValue();
                    }


                    // read safeUnbox(viewModel.displayPhoto.getValue()), used as the visibility value
                    viewModelDisplayPhotoViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayPhotoGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    // Slot 1 observer; the same registration pattern repeats for slots 2 to 4
                    // below.
                    updateLiveDataRegistration(1, viewModelCurrentDate);


                    if (viewModelCurrentDate != null) {
                        // read viewModel.currentDate.getValue()
                        viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelSaveEnabled);


                    // safeUnbox maps a null Boolean to false, so the button stays disabled until
                    // saveEnabled holds true.
                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.getValue()
                        viewModelSaveEnabledGetValue = viewModelSaveEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.saveEnabled.getValue())
                    viewModelSaveEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabledGetValue);
            }
            // 0x68 adds bit 3 (photo) to the shared view-model and full-refresh bits.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getPhoto();
                    }
                    updateLiveDataRegistration(3, viewModelPhoto);


                    if (viewModelPhoto != null) {
                        // read viewModel.photo.getValue()
                        viewModelPhotoGetValue = viewModelPhoto.getValue();
                    }
            }
            // 0x70 is bit 4 (photoBtnLabel) with the same two shared bits.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoBtnLabel
                        viewModelPhotoBtnLabel = viewModel.getPhotoBtnLabel();
                    }
                    updateLiveDataRegistration(4, viewModelPhotoBtnLabel);


                    if (viewModelPhotoBtnLabel != null) {
                        // read viewModel.photoBtnLabel.getValue()
                        viewModelPhotoBtnLabelGetValue = viewModelPhotoBtnLabel.getValue();
                    }
            }
        }
        // Each view update below tests the same mask as the read that produced its value, so a
        // view is written only when that value was re-read.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressPhotoAdd, viewModelPhotoBtnLabelGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The enabled state of progressPhotoAddPhoto follows saveEnabled.
            this.progressPhotoAddPhoto.setEnabled(viewModelSaveEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Visibility and picture depend on separate bits, so either one can change without the
            // other being touched.
            this.progressPhotoImage.setVisibility(viewModelDisplayPhotoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Hands the image view and the photo Uri, which may be null, to a static loadImage
            // helper on another fragment class that does the loading.
            taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment.loadImage(this.progressPhotoImage, viewModelPhotoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayPhoto
        flag 1 (0x2L): viewModel.currentDate
        flag 2 (0x4L): viewModel.saveEnabled
        flag 3 (0x8L): viewModel.photo
        flag 4 (0x10L): viewModel.photoBtnLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
