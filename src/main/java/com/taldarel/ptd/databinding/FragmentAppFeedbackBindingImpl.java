/*
 * Keeps the saving overlay's visibility in step with the view model. The constructor maps the
 * layout's views into an array, passes them to the base fields and schedules a first bind. Setting
 * a model, or a change of its saving LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, fetches the LiveData again and
 * applies its value.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.settings.appReview.AppFeedbackViewModel;

/**
 * Binds an AppFeedbackViewModel to the feedback form: viewModel.saving is the saving overlay's
 * visibility. Bit 0 marks a change of that LiveData, bit 1 a new view model and bit 2 a full
 * invalidate.
 */
public class FragmentAppFeedbackBindingImpl extends FragmentAppFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids get slots 2 to 4; slots 0 and 1, the root and the saving overlay, are
        // filled by mapBindings without an id and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.feedback_text, 3);
        sViewsWithIds.put(R.id.feedback_submit, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the saving LiveData, registered at id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (taldarel.shared.ui.SavingOverlay) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.savingOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first executeBindings runs even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, since bit 2 alone already makes
                // executeBindings redo everything.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((AppFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 tells executeBindings to fetch the LiveData from the new model and register it
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData registered at id 0 in executeBindings.
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the binding dirty; other ids return false
        // and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change arriving during
            // binding sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        int viewModelSavingValue = 0;
        AppFeedbackViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any of them rebinds the overlay.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.saving
                viewModelSaving = viewModel.getSaving();
            }
            // Registering null drops the observer of a previous model's LiveData when the model is
            // cleared.
            updateLiveDataRegistration(0, viewModelSaving);

            // read safeUnbox(viewModel.saving.getValue())
            viewModelSavingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaving != null ? viewModelSaving.getValue() : null);
            // A null model, LiveData or value unboxes to 0, which is View.VISIBLE, so the overlay
            // shows until a value arrives.
            this.savingOverlay.setVisibility(viewModelSavingValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saving
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
