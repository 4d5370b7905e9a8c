/*
 * Keeps the program detail screen in step with a ProgramViewModel. Four LiveData values drive the
 * loading overlay, the no-results panel, the notes text and its visibility, and the workouts list.
 * setViewModel and the onChange handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads just the affected LiveData,
 * re-registers observers on it and pushes the values into the views. Observer slots 0 to 3 match
 * flag bits 0x1 to 0x8, so a change reported for slot n marks exactly the work that reads that
 * LiveData again.
 */
package com.taldarel.ptd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.programs.detail.ProgramViewModel;

public class FragmentProgramBindingImpl extends FragmentProgramBinding  {

    /**
     * There are no included layouts. The app bar and toolbar are located by view id and stored at
     * slots 5 and 6 of the array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 7-slot array: slots 0 to 4 hold the bound views and
        // slots 5 and 6 the ids registered above. The private constructor reads its views from
        // those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots this binding uses, matching the four
        // cases in onFieldChange. The array indices below must agree with the slots mapBindings
        // filled, or the casts receive the wrong views.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (taldarel.shared.ui.LoadingOverlay) bindings[4]
            , (LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Tags on the bound views are cleared and the binding is stored on the root. invalidateAll
        // then queues the first full bind.
        this.loadingOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResults.setTag(null);
        this.programNotes.setTag(null);
        this.workoutsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing into them. 0x20 alone is enough because every
        // read and update mask in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38) includes that
        // bit.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a change has been recorded that executeBindings has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProgramViewModel ViewModel) {
        // Bit 0x10 is in every read mask, so the next pass re-fetches all four LiveData values
        // from the new model and re-points every observer slot at them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case casts the object back to the LiveData type registered in that slot. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgram((androidx.lifecycle.LiveData<taldarel.model.Program>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayNoResults((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelInstructions((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change. Any other id leaves mDirtyFlags untouched
     * and returns false.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 gates both the notes text and the workouts list, because both are taken from the
     * single program value.
     */
    private boolean onChangeViewModelProgram(androidx.lifecycle.LiveData<taldarel.model.Program> ViewModelProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNoResults(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstructions(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInstructions, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change reported while this pass runs
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayNoResults = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.LiveData<taldarel.model.Program> viewModelProgram = null;
        taldarel.model.Program viewModelProgramValue = null;
        java.lang.String viewModelProgramInstructions = null;
        java.util.List<taldarel.model.Workout> viewModelProgramWorkoutsOrdered = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInstructions = null;
        int viewModelLoadingValue = 0;
        int viewModelDisplayNoResultsValue = 0;
        int viewModelInstructionsValue = 0;
        ProgramViewModel viewModel = mViewModel;

        // Example: after only loading changes, dirtyFlags is 0x1. It passes 0x31 but not 0x32,
        // 0x34 or 0x38, so only the loading value is read and only the overlay is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 is pointed at the current loading LiveData, or cleared when the model is
                // null, so later changes return through onFieldChange case 0. safeUnbox then turns
                // a null LiveData or null value into 0, which View treats as VISIBLE.
                updateLiveDataRegistration(0, viewModelLoading);

                // read ViewModel.loading.getValue()
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.program
                    viewModelProgram = viewModel.getProgram();
                }
                updateLiveDataRegistration(1, viewModelProgram);

                // read ViewModel.program.getValue()
                if (viewModelProgram != null) {
                    // When the program LiveData or its value is null, instructions and the workout
                    // list both stay null and are passed on as null below.
                    viewModelProgramValue = viewModelProgram.getValue();
                }
                    if (viewModelProgramValue != null) {
                        // read ViewModel.program.instructions
                        viewModelProgramInstructions = viewModelProgramValue.getInstructions();
                        // read ViewModel.program.workoutsOrdered
                        viewModelProgramWorkoutsOrdered = viewModelProgramValue.getWorkoutsOrdered();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayNoResults
                    viewModelDisplayNoResults = viewModel.getDisplayNoResults();
                }
                updateLiveDataRegistration(2, viewModelDisplayNoResults);

                // read ViewModel.displayNoResults.getValue()
                viewModelDisplayNoResultsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayNoResults != null ? viewModelDisplayNoResults.getValue() : null);
            }
            // Notes visibility comes from this separate Integer LiveData, not from whether the
            // program has instructions.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.instructions
                    viewModelInstructions = viewModel.getInstructions();
                }
                updateLiveDataRegistration(3, viewModelInstructions);

                // read ViewModel.instructions.getValue()
                viewModelInstructionsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInstructions != null ? viewModelInstructions.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // The Integer goes straight to setVisibility, so the view model has to supply a View
            // visibility constant.
            this.loadingOverlay.setVisibility(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.noResults.setVisibility(viewModelDisplayNoResultsValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Text and list share mask 0x32, so a new program value refreshes both together.
            // ProgramAdapter.bindItems receives the ordered workouts, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programNotes, viewModelProgramInstructions);
            taldarel.application.programs.detail.ProgramAdapter.bindItems(this.workoutsList, viewModelProgramWorkoutsOrdered);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.programNotes.setVisibility(viewModelInstructionsValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.program
        flag 2 (0x4L): viewModel.displayNoResults
        flag 3 (0x8L): viewModel.instructions
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
