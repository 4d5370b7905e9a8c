/*
 * Shows or hides the saving and saved overlays of the add-result screen from two Integer LiveData
 * values on the view model. Setting the model or a change in either LiveData sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads the affected LiveData, re-registers their observers and applies each value as a
 * visibility. The constructor maps six views and invalidates all, so the first pass binds both
 * overlays.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentWorkoutResultAddBindingImpl extends FragmentWorkoutResultAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id and their slots in the bindings array, which are slots 3 to 5. Slots 0 to
     * 2 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 4);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.recyclerView, 5);
    }

    public FragmentWorkoutResultAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 6 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutResultAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields watched: local id 0 is saving and 1 is saved.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (taldarel.shared.ui.SavedOverlay) bindings[2]
            , (taldarel.shared.ui.SavingOverlay) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.frameLayout13.setTag(null);
        this.savedOverlay.setTag(null);
        this.savingOverlay.setTag(null);
        setRootTag(root);
        // Schedules a full first bind; until then mDirtyFlags holds its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks in executeBindings (0xe and 0xd), so both overlays
                // are bound.
                mDirtyFlags = 0x8L;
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
            setViewModel((taldarel.application.workout.results.add.WorkoutResultAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.workout.results.add.WorkoutResultAddViewModel ViewModel) {
        // Bit 0x4 is in both masks, so a new or null model re-reads both LiveData and moves the
        // observers to the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered LiveData changes. Returning true asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSaved((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which marks bit 0x1. Other fieldIds are ignored.
     */
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of saved marks bit 0x2.
     */
    private boolean onChangeViewModelSaved(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaved, int fieldId) {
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
        // Copy and reset happen under the lock, so a change during the pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaved = null;
        java.lang.Integer viewModelSavingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        taldarel.application.workout.results.add.WorkoutResultAddViewModel viewModel = mViewModel;
        java.lang.Integer viewModelSavedGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSavedGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSavingGetValue = 0;

        // 0xe is 0x2 (saved), 0x4 (model) and 0x8 (all). If only saving changed, the flags are
        // 0x1, this block is skipped and savedOverlay keeps its visibility.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.saved
                    viewModelSaved = viewModel.getSaved();
                }
                // Passing null drops the observer in slot 1 when there is no model or no LiveData.
                updateLiveDataRegistration(1, viewModelSaved);


                if (viewModelSaved != null) {
                    // read viewModel.saved.getValue()
                    viewModelSavedGetValue = viewModelSaved.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saved.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSavedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavedGetValue);
        }
        // 0xd is 0x1 (saving), 0x4 (model) and 0x8 (all).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                updateLiveDataRegistration(0, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = viewModelSaving.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saving.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSavingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSavingGetValue);
        }
        // View writes follow the reads and use the same masks, so each overlay is touched only
        // when its own value may have changed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.savedOverlay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavedGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.savingOverlay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel.saved
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
