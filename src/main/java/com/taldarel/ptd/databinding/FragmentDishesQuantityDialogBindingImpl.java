/*
 * Binds the dish-quantity dialog to a CalorieCounterEntryFormViewModel, with a single dynamic
 * view: the saving overlay, whose visibility follows the model's saving LiveData. mDirtyFlags
 * records changes: 0x1 for saving, 0x2 for the model and 0x4 for a full refresh. setViewModel,
 * onChangeViewModelSaving and invalidateAll set these bits and request a rebind, and
 * executeBindings clears them under the lock before it reads the values. The other views are only
 * located here and are left to the code that holds the binding.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentDishesQuantityDialogBindingImpl extends FragmentDishesQuantityDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2. Slot 0 is the root and slot 1 is the saving overlay; both are found by
        // tag, and the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.dish_image, 3);
        sViewsWithIds.put(R.id.dish_name, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView44, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.item_grams, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.serving_quantity, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.food_items, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.item_cals, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.item_submit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDishesQuantityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 entries, covering slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDishesQuantityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: saving, tracked as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (taldarel.shared.ui.SavingOverlay) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the overlay is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so it alone forces the
                // overlay update.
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
        // Any variable id other than 2 is rejected with false.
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
            // Bit 0x2 makes the next pass re-read saving from the new model and move the observer
            // to it.
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear about the change at once; the views wait for the scheduled rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0 marks saving dirty; other ids return false.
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
            // Swapping and clearing under the lock keeps a change made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        int viewModelSavingGetValueInt = 0;
        taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any recorded change re-reads saving.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                // Registering with null drops the observer on a replaced model's LiveData.
                updateLiveDataRegistration(0, viewModelSaving);


                // A null model, LiveData or value leaves the result at 0, which is View.VISIBLE,
                // so the overlay shows in those cases.
                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValueInt = ViewDataBinding.safeUnbox(viewModelSaving.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used directly as a visibility constant; for example, 8 (View.GONE)
            // hides the overlay.
            this.savingOverlay.setVisibility(viewModelSavingGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
