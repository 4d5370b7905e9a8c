/*
 * Keeps the toolbar title, the drinks list and the visibility of two views in step with four
 * LiveData values on the add-comment view model. Setting the view model, or a change in any of
 * those LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under a lock and re-reads only the values whose bits are set. It re-registers
 * observers on the LiveData objects it reads and pushes the results into the views. invalidateAll
 * sets the one bit found in every mask, so it refreshes everything.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFoodDiaryAddCommentBindingImpl extends FragmentFoodDiaryAddCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have no binding expression to their slots in the
        // bindings array. Slots 0 to 3 are not listed; those views are the ones whose tags the
        // constructor clears after lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 4);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.food_diary_meal_thumbnail, 5);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.food_diary_meal_summary, 6);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.trainer_thumb, 7);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.comment_description, 8);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.send, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 10);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.savingOverlay, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentFoodDiaryAddCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, indexes 0 to 11, which matches the highest slot used in
        // the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFoodDiaryAddCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one for each LiveData that is observed. These are slots 0 to 3, both in
        // onFieldChange and in updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (taldarel.shared.ui.SavingOverlay) bindings[11]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags used to find the bound views, so the views no longer carry them.
        this.foodDiaryDrinksTotals.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        // Links this binding to the root view, so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings includes it, so all values are
                // re-read. The assignment replaces any pending bits instead of adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll, setViewModel or a LiveData change, means a bind
            // pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel variable, so the caller learns that
        // this layout has no such variable.
        boolean variableSet = true;
        // 2 is the binding id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentViewModel ViewModel) {
        // Stored before the flag is set, so the next executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four masks, so all four LiveData are fetched again from the new
            // model and their registrations move to the new objects.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on property id 2 that the view model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true return means a
        // dirty bit was set and a rebind is needed. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasDrinks((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMeal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDrinks((androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed value changed
    private boolean onChangeViewModelHasDrinks(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHasDrinks, int fieldId) {
        // Sets flag 0, which is covered by mask 0x31, so only hasDrinks and the drinks list
        // visibility are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets flag 1, which is covered by mask 0x32, so only the toolbar title is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMeal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHasMeal, int fieldId) {
        // Sets flag 2, which is covered by mask 0x34, so only the visibility of mboundView2 is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrinks(androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> ViewModelDrinks, int fieldId) {
        // Sets flag 3, which is covered by mask 0x38, so only the items of the drinks list are
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null. A visibility of
        // 0 equals View.VISIBLE, the title stays null and the drinks value stays null.
        int viewModelHasDrinksGetValue = 0;
        int viewModelHasMealGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHasDrinks = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHasMeal = null;
        taldarel.application.tracking.foodDiary.add.FoodDiaryAddCommentViewModel viewModel = mViewModel;
        taldarel.model.FoodDiaryDrink viewModelDrinksGetValue = null;
        androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> viewModelDrinks = null;

        // 0x3f covers flags 0 to 5. If none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasDrinks
                    viewModelHasDrinks = viewModel.getHasDrinks();
                }
                // Registering a null LiveData removes whatever observer slot 0 held before, so an
                // old model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelHasDrinks);

                if (viewModelHasDrinks != null) {
                    // read viewModel.hasDrinks.getValue()
                    viewModelHasDrinksGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDrinks.getValue());
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 1 now observes the current title LiveData, or nothing if the model is null.
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasMeal
                    viewModelHasMeal = viewModel.getHasMeal();
                }
                // Slot 2 now observes the current hasMeal LiveData, or nothing if the model is
                // null.
                updateLiveDataRegistration(2, viewModelHasMeal);

                if (viewModelHasMeal != null) {
                    // read viewModel.hasMeal.getValue()
                    viewModelHasMealGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasMeal.getValue());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.drinks
                    viewModelDrinks = viewModel.getDrinks();
                }
                // Slot 3 now observes the current drinks LiveData, or nothing if the model is
                // null.
                updateLiveDataRegistration(3, viewModelDrinks);

                if (viewModelDrinks != null) {
                    // read viewModel.drinks.getValue()
                    viewModelDrinksGetValue = viewModelDrinks.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The drinks value may be null here, when there is no model, no LiveData or no value
            // yet.
            taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksCardAdapter.bindItems(this.foodDiaryDrinksTotals, viewModelDrinksGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The integer goes straight to setVisibility, so hasDrinks must hold a View visibility
            // constant. For example, 8 (View.GONE) hides the list, and 0 shows it.
            this.foodDiaryDrinksTotals.setVisibility(viewModelHasDrinksGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // hasMeal works the same way and sets the visibility of the LinearLayout in slot 2.
            this.mboundView2.setVisibility(viewModelHasMealGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The title is null when there is no model or no value yet.
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasDrinks
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.hasMeal
        flag 3 (0x8L): viewModel.drinks
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
