/*
 * Connects the add-dish screen's views to a dishes view model. The constructor maps the inflated
 * layout into fifteen view slots, hands them to the abstract parent, then forces a full bind. Five
 * LiveData values read from the view model are watched through local field slots 0 to 4: saving
 * state, photo visibility, photo, photo button label and item list. A change in any of them, or a
 * new view model, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and reapplies only the views whose masks the bits hit, so every flag write is
 * made under the object's lock.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentDishesAddDishBindingImpl extends FragmentDishesAddDishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 14 are the views found by id. Slots 0 to 4 are filled from the views the
        // layout tags for binding, and those are exactly the five views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.dashboard_scroll, 7);
        sViewsWithIds.put(R.id.dish_name, 8);
        sViewsWithIds.put(R.id.add_dish_food_items, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView43, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView46, 11);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView48, 12);
        sViewsWithIds.put(R.id.dish_serving, 13);
        sViewsWithIds.put(R.id.add_dish_save, 14);
    }

    public FragmentDishesAddDishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the slot count, indices 0 to 14: the five tagged views plus the ten id views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDishesAddDishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching the five LiveData slots handled
        // in onFieldChange. The array entries are cast in the order the parent constructor
        // expects; for example, slot 0 is the root ConstraintLayout and slot 9 is the food items
        // LinearLayout.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (taldarel.shared.ui.SavingOverlay) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The binding tags on the tagged views are cleared once their slots have been filled.
        this.dishAddPhoto.setTag(null);
        this.dishFoodItems.setTag(null);
        this.dishImage.setTag(null);
        this.frameLayout16.setTag(null);
        this.savingOverlay.setTag(null);
        // Links the root view back to this binding before the first bind is scheduled.
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 6 alone, which still hits every mask in
        // executeBindings, so the first pass reads and shows all five values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because flag 6 on its own already selects
                // every read and update block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is part of every mask, so a new or null view model makes the next pass
            // re-read all five LiveData values and re-register their observers.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding hear about variable 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 4 map to dirty
        // bits 0x1 to 0x10, and an unknown slot returns false, so it schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayDishPhoto((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoto((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoBtnLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0 counts as a change of this LiveData and sets flag 0, which gates the
        // saving overlay. Returning true reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDishPhoto(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayDishPhoto, int fieldId) {
        // Sets flag 1, which gates the dish image's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelPhoto, int fieldId) {
        // Sets flag 2, which gates loading the photo into the dish image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoBtnLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhotoBtnLabel, int fieldId) {
        // Sets flag 3, which gates the add-photo button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>> ViewModelItems, int fieldId) {
        // Sets flag 4, which gates the food item list.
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
        synchronized(this) {
            // The flags are snapshotted and reset under the lock. A change arriving while views
            // are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. A read block skipped by its mask leaves its defaults,
        // but the matching update block below uses the same mask, so those defaults are never
        // written to views.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayDishPhoto = null;
        int viewModelSavingInt0 = 0;
        int viewModelDisplayDishPhotoInt0 = 0;
        android.net.Uri viewModelPhotoGetValue = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelPhoto = null;
        java.lang.String viewModelPhotoBtnLabelGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel>> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhotoBtnLabel = null;
        taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel viewModel = mViewModel;
        java.util.List<taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel> viewModelItemsGetValue = null;

        // 0x7f covers flags 0 to 6, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is flag 0 (saving), flag 5 (view model) and flag 6 (full invalidate). For
            // example, a saving change gives 0x1 & 0x61 = 0x1, while a photo change gives 0x4 &
            // 0x61 = 0 and skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.saving
                    viewModelSaving = null;
                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                // Moves slot 0's observer to the LiveData just read, so later changes of the
                // current view model's saving value come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaving.getValue());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.displayDishPhoto
                    viewModelDisplayDishPhoto = null;
                if (viewModel != null) {
                    // read viewModel.displayDishPhoto
                    viewModelDisplayDishPhoto = viewModel.getDisplayDishPhoto();
                }
                updateLiveDataRegistration(1, viewModelDisplayDishPhoto);


                if (viewModelDisplayDishPhoto != null) {
                    // read viewModel.displayDishPhoto.getValue()
                    viewModelDisplayDishPhotoInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayDishPhoto.getValue());
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.photo
                    viewModelPhoto = null;
                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto = viewModel.getPhoto();
                }
                updateLiveDataRegistration(2, viewModelPhoto);


                // The Uri stays null if either the view model or its photo LiveData is null, and
                // that null is still passed to loadImage below.
                if (viewModelPhoto != null) {
                    // read viewModel.photo.getValue()
                    viewModelPhotoGetValue = viewModelPhoto.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.photoBtnLabel
                    viewModelPhotoBtnLabel = null;
                if (viewModel != null) {
                    // read viewModel.photoBtnLabel
                    viewModelPhotoBtnLabel = viewModel.getPhotoBtnLabel();
                }
                updateLiveDataRegistration(3, viewModelPhotoBtnLabel);


                if (viewModelPhotoBtnLabel != null) {
                    // read viewModel.photoBtnLabel.getValue()
                    viewModelPhotoBtnLabelGetValue = viewModelPhotoBtnLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.items
                    viewModelItems = null;
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(4, viewModelItems);


                // A null list reaches bindItems unchanged; how it is shown depends on that
                // adapter.
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }
        }
        // View writes happen only after all reads, each under the same mask as its read block.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dishAddPhoto, viewModelPhotoBtnLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            taldarel.application.tracking.calorieCounter.dishes.add.DishesAddDishFoodItemsAdapter.bindItems(this.dishFoodItems, viewModelItemsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.dishImage.setVisibility(viewModelDisplayDishPhotoInt0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility and image come from separate flags, so a photo change reloads the image
            // without touching its visibility, and the reverse.
            taldarel.application.tracking.calorieCounter.meal.summary.CalorieCounterMealSummaryFragment.loadImage(this.dishImage, viewModelPhotoGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.savingOverlay.setVisibility(viewModelSavingInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel.displayDishPhoto
        flag 2 (0x4L): viewModel.photo
        flag 3 (0x8L): viewModel.photoBtnLabel
        flag 4 (0x10L): viewModel.items
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
