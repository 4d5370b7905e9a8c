/*
 * Binds the add-meal form layout to a FoodDiaryAddMealViewModel: it locates sixteen views,
 * observes six LiveData values on the view model, and copies their values into two text fields, a
 * button label, an image and two visibility settings. Changes arrive through onFieldChange or
 * setViewModel, which only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, re-reads just the LiveData whose
 * bits are set, re-registers their observers, and then updates only the affected views.
 * invalidateAll sets a bit that every mask includes, which forces a full refresh.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentFoodDiaryAddMealBindingImpl extends FragmentFoodDiaryAddMealBinding  {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 15 of the bindings array; slots 0 to 5 have no entry here and
     * are the bound views whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.dashboard_scroll, 8);
        sViewsWithIds.put(R.id.meal_date, 9);
        sViewsWithIds.put(R.id.meal_type, 10);
        sViewsWithIds.put(R.id.meal_description, 11);
        sViewsWithIds.put(R.id.food_diary_meal_delete, 12);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 13);
        sViewsWithIds.put(R.id.food_diary_add_meal_save, 14);
        sViewsWithIds.put(R.id.savingOverlay, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the view model's currentDate text; mboundView2 below receives the mealType text.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;

    /**
     * mapBindings walks root and fills a 16-element array, one slot for each index 0 to 15 used by
     * the private constructor, before delegating to it.
     */
    public FragmentFoodDiaryAddMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFoodDiaryAddMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many LiveData observer slots to reserve, matching local
        // field ids 0 to 5 in onFieldChange. Each cast takes the view at the slot given by
        // sViewsWithIds or the layout tags, so these indices must stay in step with that table;
        // several arguments share a type, so a swapped index would still compile.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (taldarel.shared.ui.SavingOverlay) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Resets each bound view's tag to null once the view has been located.
        this.foodDiaryMealAddPhoto.setTag(null);
        this.foodDiaryMealImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mealTypeOther.setTag(null);
        // setRootTag links root to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with bit 7 alone; every mask in
     * executeBindings includes 0x80, so the next pass still refreshes all six values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, from a view model change or a LiveData change, is waiting for
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted and routed to setViewModel, where a value of another type
     * makes the cast throw; any other id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before marking bit 6. Because 0x40 is in every mask, the next pass
     * fetches all six LiveData afresh and moves each observer registration from the old objects to
     * the new ones; a null model leads to null registrations and default values.
     */
    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, 0 for currentDate through 5
     * for displayOtherMealType; an unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayMealPhoto((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMealType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModelPhotoBtnLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayOtherMealType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData itself changed, so the method sets bit 0 and returns
     * true, telling the base class a rebind is needed. The five handlers below follow the same
     * pattern with bits 1 to 5.
     */
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMealPhoto(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMealPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMealType(androidx.lifecycle.LiveData<java.lang.String> ViewModelMealType, int fieldId) {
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayOtherMealType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayOtherMealType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step, so a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentDateGetValue = null;
        int viewModelDisplayMealPhotoGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMealTypeGetValue = null;
        android.net.Uri viewModelPhotoGetValue = null;
        java.lang.String viewModelPhotoBtnLabelGetValue = null;
        int viewModelDisplayOtherMealTypeGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMealPhoto = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMealType = null;
        java.lang.Integer viewModelDisplayMealPhotoGetValue = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhotoBtnLabel = null;
        taldarel.application.tracking.foodDiary.add.FoodDiaryAddMealViewModel viewModel = mViewModel;
        java.lang.Integer viewModelDisplayOtherMealTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayOtherMealType = null;

        // Each mask below is the field's own bit plus 0x40 (view model replaced) and 0x80 (full
        // refresh). For example, a photo change alone gives 0x08, which passes 0xc8 but fails
        // 0xc1, so only the photo is re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    // Called even when viewModel is null, so a null argument drops any previous
                    // observer on slot 0 rather than leaving it attached to an old LiveData.
                    updateLiveDataRegistration(0, viewModelCurrentDate);


                    if (viewModelCurrentDate != null) {
                        // read viewModel.currentDate.getValue()
                        viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so with no view model or no value yet the
            // image gets visibility 0, which is View.VISIBLE; otherwise the stored integer goes
            // straight to setVisibility.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMealPhoto
                        viewModelDisplayMealPhoto = viewModel.getDisplayMealPhoto();
                    }
                    updateLiveDataRegistration(1, viewModelDisplayMealPhoto);


                    if (viewModelDisplayMealPhoto != null) {
                        // read viewModel.displayMealPhoto.getValue()
                        viewModelDisplayMealPhotoGetValue = viewModelDisplayMealPhoto.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayMealPhoto.getValue())
                    viewModelDisplayMealPhotoGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMealPhotoGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mealType
                        viewModelMealType = viewModel.getMealType();
                    }
                    updateLiveDataRegistration(2, viewModelMealType);


                    if (viewModelMealType != null) {
                        // read viewModel.mealType.getValue()
                        viewModelMealTypeGetValue = viewModelMealType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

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
            if ((dirtyFlags & 0xd0L) != 0) {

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
            // Same unboxing as displayMealPhoto: a missing value yields 0 and leaves mealTypeOther
            // visible.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayOtherMealType
                        viewModelDisplayOtherMealType = viewModel.getDisplayOtherMealType();
                    }
                    updateLiveDataRegistration(5, viewModelDisplayOtherMealType);


                    if (viewModelDisplayOtherMealType != null) {
                        // read viewModel.displayOtherMealType.getValue()
                        viewModelDisplayOtherMealTypeGetValue = viewModelDisplayOtherMealType.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayOtherMealType.getValue())
                    viewModelDisplayOtherMealTypeGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayOtherMealTypeGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // View updates run only after every value has been read, and each uses the same mask
            // as its read block, so a view is touched only when its source value was re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodDiaryMealAddPhoto, viewModelPhotoBtnLabelGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.foodDiaryMealImage.setVisibility(viewModelDisplayMealPhotoGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The photo Uri is passed as is, possibly null, to the static
            // CalorieCounterMealSummaryFragment.loadImage together with the image view.
            taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment.loadImage(this.foodDiaryMealImage, viewModelPhotoGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMealTypeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mealTypeOther.setVisibility(viewModelDisplayOtherMealTypeGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDate
        flag 1 (0x2L): viewModel.displayMealPhoto
        flag 2 (0x4L): viewModel.mealType
        flag 3 (0x8L): viewModel.photo
        flag 4 (0x10L): viewModel.photoBtnLabel
        flag 5 (0x20L): viewModel.displayOtherMealType
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
