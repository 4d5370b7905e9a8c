/*
 * Keeps a saving overlay's visibility in step with an integer LiveData that the bound view model
 * exposes. The constructor collects the layout's views into a five-slot array, hands them to the
 * base class and calls invalidateAll, so the first pass always binds. setViewModel and the
 * LiveData change callback only set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * reads and clears those bits under the same lock and pushes the current value to the overlay. Bit
 * 0x1 stands for the LiveData, 0x2 for the view model and 0x4 for a full invalidation.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentWorkoutResultEditBindingImpl extends FragmentWorkoutResultEditBinding  {

    /**
     * There are no included layouts, so mapping only walks this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 2 to 4. Slot 0 is the root and slot 1 the overlay; mapBindings
     * fills both without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.recyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWorkoutResultEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutResultEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, slot 0, which holds the view model's saving
        // LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (taldarel.shared.ui.SavingOverlay) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the overlay once both are held in fields.
        this.mboundView0.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the other bits, but 0x4 alone passes the 0x7 test in
                // executeBindings, so everything is re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((taldarel.application.workout.results.edit.WorkoutResultEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.results.edit.WorkoutResultEditViewModel ViewModel) {
        // There is no equality check, so setting the same view model again still marks 0x2 and
        // schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the LiveData's value. Returning true after setting 0x1
            // tells the base class that a rebind is needed; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSavingGetValue = null;
        taldarel.application.workout.results.edit.WorkoutResultEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        int viewModelSavingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                // Slot 0 is re-registered on every pass, so a new view model's LiveData replaces
                // the old observer, and null drops the observation.
                updateLiveDataRegistration(0, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = viewModelSaving.getValue();
                }


                // The integer is used directly as a View visibility. A value of 8 (View.GONE)
                // hides the overlay. A null view model or a null value unboxes to 0, which is
                // View.VISIBLE, so the overlay shows.
                viewModelSavingViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.savingOverlay.setVisibility(viewModelSavingViewGONEViewVISIBLE);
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
