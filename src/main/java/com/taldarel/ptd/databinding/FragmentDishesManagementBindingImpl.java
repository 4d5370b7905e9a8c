/*
 * Keeps the dish-management layout in step with a CalorieCounterDishesViewModel: the intro panel's
 * visibility follows the displayEmpty LiveData, and the dishes RecyclerView receives the list held
 * by the dishes LiveData. A bitmask in mDirtyFlags records what changed: 0x1 for displayEmpty, 0x2
 * for dishes, 0x4 for the view model and 0x8 for a full refresh. setViewModel, the LiveData change
 * callbacks and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the mask under the object lock, re-registers observers on the current model's LiveData
 * and updates only the views whose bits are set.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.tracking.calorieCounter.dishes.DishesManagementAdapter;

public class FragmentDishesManagementBindingImpl extends FragmentDishesManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slots 0, 1 and 2 (the
        // root, the dishes list and the intro panel) are not listed; the constructor clears their
        // tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.dishes_scroll, 5);
        sViewsWithIds.put(R.id.add_new_dish, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView43, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView48, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView46, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView47, 10);
        sViewsWithIds.put(R.id.dishes_about, 11);
        sViewsWithIds.put(R.id.savingOverlay, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDishesManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDishesManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, which matches the local ids 0 and 1 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (taldarel.shared.ui.SavingOverlay) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.dishesIntro.setTag(null);
        this.dishesList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads values from whichever view
        // model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because each mask tested in executeBindings (0xf, 0xd, 0xe)
                // contains that bit, so every view refreshes.
                mDirtyFlags = 0x8L;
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
        // Only variable id 2 is recognised; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so swapping the model refreshes both the intro panel
            // and the list.
            mDirtyFlags |= 0x4L;
        }
        // The listeners are notified first; requestRebind then schedules executeBindings instead
        // of running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration. Returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDishes((androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDishes(androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>> ViewModelDishes, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDisplayEmptyGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel viewModel = mViewModel;
        java.util.List<taldarel.model.Dish> viewModelDishesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>> viewModelDishes = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so displayEmpty is re-read when its value changes, when the
            // model changes, or when everything is invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayEmpty
                    viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                }
                // This also runs when the value is null, so an observer on a previous model's
                // LiveData is released and slot 0 follows the new one.
                updateLiveDataRegistration(0, viewModelDisplayEmpty);

                // safeUnbox turns a null value into 0. That means a missing model or value leaves
                // the intro panel at visibility 0, which is View.VISIBLE.
                if (viewModelDisplayEmpty != null) {
                    // read viewModel.displayEmpty.getValue()
                    viewModelDisplayEmptyGetValueInt = ViewDataBinding.safeUnbox(viewModelDisplayEmpty.getValue());
                }
            }
            // 0xe is 0x2|0x4|0x8, which is the same rule applied to the dishes list.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dishes
                    viewModelDishes = viewModel.getDishes();
                }
                updateLiveDataRegistration(1, viewModelDishes);

                if (viewModelDishes != null) {
                    // read viewModel.dishes.getValue()
                    viewModelDishesGetValue = viewModelDishes.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The Integer goes straight to setVisibility, so displayEmpty has to hold a visibility
            // constant; for example, 8 (View.GONE) hides the intro panel.
            this.dishesIntro.setVisibility(viewModelDisplayEmptyGetValueInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindItems receives null when the model or its list is null.
            DishesManagementAdapter.bindItems(this.dishesList, viewModelDishesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayEmpty
        flag 1 (0x2L): viewModel.dishes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
