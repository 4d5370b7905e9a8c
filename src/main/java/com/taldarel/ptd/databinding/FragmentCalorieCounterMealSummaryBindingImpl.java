/*
 * Keeps the calorie counter meal summary layout in step with a CalorieCounterEntryFormViewModel:
 * title, total calories, item list, photo and several visibilities. A call to setViewModel, or a
 * change in any observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads only the dirty
 * fields, re-registers their LiveData observers and writes only the matching views. The
 * constructor maps the inflated views into a 29-slot array and ends with invalidateAll, so the
 * first pass writes every bound view. mDirtyFlags is the state shared between the change callbacks
 * and the binding pass, and after construction it is read and written only under the lock.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldarel.ptd.R;

/**
 * Supplies the view model wiring for the layout; the view fields it casts and assigns in its
 * constructor are declared on the superclass.
 */
public class FragmentCalorieCounterMealSummaryBindingImpl extends FragmentCalorieCounterMealSummaryBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array read by the private constructor; slots 9 to
     * 28 are listed here, and slots 0 to 8 are not.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an id with one slot index, and every index from 9 to 28 appears once, so
        // each of those slots gets exactly one view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout8, 9);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.done, 10);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.edit_menu, 11);
        sViewsWithIds.put(R.id.scrollView3, 12);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.meal_image_edit, 13);
        sViewsWithIds.put(R.id.divider3, 14);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.comment, 15);
        sViewsWithIds.put(R.id.commentTrainerThumb, 16);
        sViewsWithIds.put(R.id.commentHeader, 17);
        sViewsWithIds.put(R.id.commentBody, 18);
        sViewsWithIds.put(R.id.commentControls, 19);
        sViewsWithIds.put(R.id.mealCommentEdit, 20);
        sViewsWithIds.put(R.id.mealCommentDelete, 21);
        sViewsWithIds.put(R.id.divider5, 22);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.add_more_items, 23);
        sViewsWithIds.put(R.id.textView43, 24);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.create_dish, 25);
        sViewsWithIds.put(R.id.imageView48, 26);
        sViewsWithIds.put(R.id.bottom_controls, 27);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.save, 28);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Its visibility follows displayCreateDish; mboundView3 above follows displayMealPhoto.
     */
    private final android.widget.LinearLayout mboundView7;
    /**
     * Slot 0 of the bindings array, the layout's top view; no binding pass writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit i set means entry i of the flag mapping at the end of the class needs rebinding. It
     * starts with every bit set, and the constructor's invalidateAll then replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalorieCounterMealSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, matching the highest index 28 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterMealSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, matching local field ids 0 to 7 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[28]
            , (taldarel.shared.ui.SavingOverlay) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            );
        // Each view that executeBindings writes has its tag reset to null once it is held in a
        // field.
        this.foodDiaryMealAddPhoto.setTag(null);
        this.foodDiaryMealImage.setTag(null);
        this.itemList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mealCals.setTag(null);
        this.savingOverlay.setTag(null);
        this.textView39.setTag(null);
        // setRootTag links the root to this binding. invalidateAll comes last so the first
        // executeBindings runs only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops older bits. This is harmless because every
                // mask in executeBindings includes 0x200, so all eight read blocks and all eight
                // view writes run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from setViewModel or 0x200 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is handled. Any other id leaves the binding unchanged and returns
        // false, and a value of the wrong type for id 2 fails the cast.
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

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel ViewModel) {
        // Bit 0x100 is part of every mask in executeBindings, so a new view model, or null,
        // reloads all eight fields and moves every observer to the new LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding hear that variable 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration, and each id sets its own
        // bit, 1 << id. Any id outside 0 to 7 returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalCalories((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayCreateDish((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayMealPhoto((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayMealPhotoBtn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalCalories(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCalories, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true tells the base class a rebind is
        // needed, and the other seven handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayCreateDish(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayCreateDish, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMealPhoto(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMealPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMealPhotoBtn(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMealPhotoBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (null or 0) unless their block runs. Each view write below
        // uses the same mask as its read, so a default never reaches a view whose field was not
        // dirty.
        java.lang.String viewModelTotalCaloriesGetValue = null;
        java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel> viewModelItemsValue = null;
        android.net.Uri viewModelPhotoValue = null;
        int viewModelDisplayCreateDishValueInt = 0;
        int viewModelSavingValueInt = 0;
        java.lang.String viewModelTitleValue = null;
        int viewModelDisplayMealPhotoBtnValueInt = 0;
        androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>> viewModelItems = null;
        int viewModelDisplayMealPhotoValueInt = 0;
        java.lang.Integer viewModelDisplayMealPhotoValue = null;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSavingValue = null;
        java.lang.Integer viewModelDisplayMealPhotoBtnValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayCreateDish = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        java.lang.Integer viewModelDisplayCreateDishValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMealPhoto = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMealPhotoBtn = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCalories = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhoto = null;

        // 0x3ff covers all ten flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is field 0 plus the view model bit plus the invalidate bit. For example, a
            // totalCalories change leaves dirtyFlags at 0x1, and 0x1 & 0x301 = 0x1, so only this
            // block and the mealCals write run.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalCalories
                        viewModelTotalCalories = viewModel.getTotalCalories();
                    }
                // Runs even when viewModel is null. Registering null stops observing the LiveData
                // previously held in slot 0, while a non-null LiveData is observed so that its
                // later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelTotalCalories);


                if (viewModelTotalCalories != null) {
                    // read viewModel.totalCalories.getValue()
                    viewModelTotalCaloriesGetValue = viewModelTotalCalories.getValue();
                }
            }
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A missing view model
            // or a null value therefore shows mboundView7 rather than hiding it.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayCreateDish
                        viewModelDisplayCreateDish = viewModel.getDisplayCreateDish();
                    }
                updateLiveDataRegistration(1, viewModelDisplayCreateDish);


                if (viewModelDisplayCreateDish != null) {
                    // read viewModel.displayCreateDish.getValue()
                    viewModelDisplayCreateDishValue = viewModelDisplayCreateDish.getValue();
                }


                    // read safeUnbox(viewModel.displayCreateDish.getValue())
                    viewModelDisplayCreateDishValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayCreateDishValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayMealPhoto
                        viewModelDisplayMealPhoto = viewModel.getDisplayMealPhoto();
                    }
                updateLiveDataRegistration(2, viewModelDisplayMealPhoto);


                if (viewModelDisplayMealPhoto != null) {
                    // read viewModel.displayMealPhoto.getValue()
                    viewModelDisplayMealPhotoValue = viewModelDisplayMealPhoto.getValue();
                }


                    // read safeUnbox(viewModel.displayMealPhoto.getValue())
                    viewModelDisplayMealPhotoValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMealPhotoValue);
            }
            // Saving is read as a visibility int for savingOverlay, so the overlay shows (0)
            // whenever the value is null or there is no view model.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saving
                        viewModelSaving = viewModel.getSaving();
                    }
                updateLiveDataRegistration(3, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingValue = viewModelSaving.getValue();
                }


                    // read safeUnbox(viewModel.saving.getValue())
                    viewModelSavingValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingValue);
            }
            // A null title LiveData or null value leaves viewModelTitleValue null, and textView39
            // is then given null text.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(4, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // The int read here goes straight to foodDiaryMealAddPhoto.setVisibility, so the view
            // model must supply a View visibility constant.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displayMealPhotoBtn
                        viewModelDisplayMealPhotoBtn = viewModel.getDisplayMealPhotoBtn();
                    }
                updateLiveDataRegistration(5, viewModelDisplayMealPhotoBtn);


                if (viewModelDisplayMealPhotoBtn != null) {
                    // read viewModel.displayMealPhotoBtn.getValue()
                    viewModelDisplayMealPhotoBtnValue = viewModelDisplayMealPhotoBtn.getValue();
                }


                    // read safeUnbox(viewModel.displayMealPhotoBtn.getValue())
                    viewModelDisplayMealPhotoBtnValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMealPhotoBtnValue);
            }
            // items is a read-only LiveData. Its list, which may be null, is passed on unchanged.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(6, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsValue = viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photo
                        viewModelPhoto = viewModel.getPhoto();
                    }
                updateLiveDataRegistration(7, viewModelPhoto);


                if (viewModelPhoto != null) {
                    // read viewModel.photo.getValue()
                    viewModelPhotoValue = viewModelPhoto.getValue();
                }
            }
        }
        // All view writes come after every read, and each is guarded by the same mask as its read
        // block.
        if ((dirtyFlags & 0x320L) != 0) {
            this.foodDiaryMealAddPhoto.setVisibility(viewModelDisplayMealPhotoBtnValueInt);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Hands the photo Uri, possibly null, to the fragment's static loadImage together with
            // foodDiaryMealImage.
            taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment.loadImage(this.foodDiaryMealImage, viewModelPhotoValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Hands the item list, possibly null, to the adapter's static bindItems for itemList.
            taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFoodItemAdapter.bindItems(this.itemList, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView3.setVisibility(viewModelDisplayMealPhotoValueInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.mboundView7.setVisibility(viewModelDisplayCreateDishValueInt);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // mealCals receives null text when totalCalories or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealCals, viewModelTotalCaloriesGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.savingOverlay.setVisibility(viewModelSavingValueInt);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView39, viewModelTitleValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCalories
        flag 1 (0x2L): viewModel.displayCreateDish
        flag 2 (0x4L): viewModel.displayMealPhoto
        flag 3 (0x8L): viewModel.saving
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.displayMealPhotoBtn
        flag 6 (0x40L): viewModel.items
        flag 7 (0x80L): viewModel.photo
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
