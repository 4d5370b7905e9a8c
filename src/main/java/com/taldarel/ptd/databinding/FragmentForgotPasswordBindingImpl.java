/*
 * Keeps the loading overlay's visibility in step with the view model's loading LiveData.
 * setViewModel and the LiveData change callback only set dirty bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, moves the observer to the
 * current LiveData and pushes its value into the overlay.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.authentication.password.ForgotPasswordViewModel;

/**
 * Binds a ForgotPasswordViewModel to the forgot password layout: viewModel.loading is the loading
 * overlay's visibility. Bit 0 marks a change of loading, bit 1 a new view model and bit 2 a full
 * invalidate.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are the root and the
        // overlay, found by their tags, and slots 2 to 6 are these ids, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intro, 2);
        sViewsWithIds.put(R.id.sendPassword, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.usernameContainer, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root, the overlay and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (taldarel.shared.ui.LoadingOverlay) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.loadingOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every section dirty so the first pass reads the view model even if setViewModel is
        // never called. It also replaces the all-ones value that mDirtyFlags gets from its
        // initializer, which runs before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel ViewModel) {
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
                // Local field 0 is the loading LiveData registered in executeBindings; other ids
                // are not watched and return false.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoadingValue = 0;
        ForgotPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the observer from any previous LiveData to this one, or drops it when the
                // model is null; values only arrive while a lifecycle owner is set. safeUnbox then
                // turns a missing value into 0.
                updateLiveDataRegistration(0, viewModelLoading);

                // read ViewModel.loading.getValue()
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        // Without a view model the overlay keeps the visibility the fragment gave it.
        if ((dirtyFlags & 0x7L) != 0 && viewModelLoading != null) {
            // The Integer goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE
            // or GONE. A LiveData with no value yet gives 0, which is View.VISIBLE, and shows the
            // overlay.
            this.loadingOverlay.setVisibility(viewModelLoadingValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
