/*
 * Keeps the dishes layout in step with a CalorieCounterDishesViewModel. The dishes list goes to
 * CalorieCounterDishesAdapter.bindItems with the RecyclerView, displayEmpty sets the visibility of
 * the noDishes text, and loading sets that of the progress bar. Bits 0x1, 0x2 and 0x4 mark a
 * change of those three LiveData, 0x8 a new view model and 0x10 a full refresh. LiveData observers
 * call onFieldChange, which only sets bits; executeBindings then takes the bits, re-reads and
 * re-observes what they cover, and writes the matching views. The about button is mapped but never
 * written here.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentCalorieCounterDishesBindingImpl extends FragmentCalorieCounterDishesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the about button, in slot 4, is found by id. Slots 0 to 3 come from the tagged
        // root, list, empty text and progress bar.
        sViewsWithIds.put(R.id.dishes_about, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterDishesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterDishesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (dishesAbout, dishesList, dishesLoading,
        // noDishes), so slots 4, 1, 3 and 2 land in those fields. 3 is the number of observed
        // LiveData slots.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // dishesAbout keeps its tag because it was found by id, not by a binding tag.
        this.dishesList.setTag(null);
        this.noDishes.setTag(null);
        this.dishesLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so assigning it alone still refreshes all three
                // views.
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
            setViewModel((taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel ViewModel) {
        // Bit 0x8 sits in all three masks, so switching models re-reads and re-registers dishes,
        // displayEmpty and loading together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds a plain LiveData, matching the viewModelDishes local in executeBindings.
        // Each cast must match what was registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDishes((androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDishes(androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>> ViewModelDishes, int fieldId) {
        // A true return with bit 0x1 set means only the list mask 0x19 matches in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.Dish>> viewModelDishes = null;
        java.util.List<taldarel.model.Dish> viewModelDishesValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        int viewModelDisplayEmptyValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoadingValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10 | 0x8 | 0x1. For example, a loading change alone gives 0x4: 0x4 & 0x19
            // is 0 while 0x4 & 0x1c is 0x4, so only the progress bar is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dishes
                    viewModelDishes = viewModel.getDishes();
                }
                // Passing null when there is no view model drops any observer left on the old
                // dishes LiveData.
                updateLiveDataRegistration(0, viewModelDishes);

                if (viewModelDishes != null) {
                    viewModelDishesValue = viewModelDishes.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayEmpty
                    viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                }
                updateLiveDataRegistration(1, viewModelDisplayEmpty);

                if (viewModelDisplayEmpty != null) {
                    // A null Integer unboxes to 0, which is View.VISIBLE, so noDishes shows while
                    // displayEmpty has no value. The same holds for loading and the progress bar.
                    viewModelDisplayEmptyValue = ViewDataBinding.safeUnbox(viewModelDisplayEmpty.getValue());
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list, possibly null, is handed as-is to the static bindItems together with the
            // RecyclerView.
            taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesAdapter.bindItems(this.dishesList, viewModelDishesValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.noDishes.setVisibility(viewModelDisplayEmptyValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.dishesLoading.setVisibility(viewModelLoadingValue);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dishes
        flag 1 (0x2L): viewModel.displayEmpty
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
