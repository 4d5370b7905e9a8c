/*
 * Keeps the client select screen in step with its view model. Construction maps four slots: the
 * root at 0, the tagged list and overlay at 1 and 2, and the toolbar at 3 by id. invalidateAll
 * then schedules the first pass. LiveData observers enter through onFieldChange and a new model
 * through setViewModel; both only set bits under the lock and request a rebind. executeBindings
 * takes and clears the bits, re-reads and re-registers each LiveData whose mask matches, and
 * writes only the matching views; the toolbar is never written.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

import taldarel.application.settings.clientSelect.ClientSelectViewModel;

/**
 * Binds a ClientSelectViewModel to the client select layout: viewModel.clients fill the list and
 * viewModel.loading is the loading overlay's visibility. Bits 0 and 1 mark a change of those
 * LiveData, bit 2 a new view model and bit 3 a full invalidate.
 */
public class FragmentClientSelectBindingImpl extends FragmentClientSelectBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar, in slot 3, is found by id. Slots 1 and 2 come from binding tags, which
        // is why their tags are cleared below.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClientSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentClientSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for clients and 1 for loading.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (taldarel.shared.ui.LoadingOverlay) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.clientsList.setTag(null);
        this.loadingOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks (0xd and 0xe), so assigning it alone refreshes both
                // views.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 2 returns false, signalling that the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ClientSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ClientSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sits in both masks, so a new model, or null, makes both LiveData be re-read and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClients((androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.User>>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClients(androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.User>> ViewModelClients, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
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
        // Copying and then zeroing inside the lock keeps bits set by a concurrent change for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<taldarel.model.User>> viewModelClients = null;
        java.util.List<taldarel.model.User> viewModelClientsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoadingValue = 0;
        ClientSelectViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. For example, after only a loading change dirtyFlags is 0x2:
            // 0x2 & 0xd is 0, so the client list is not rebound, while 0x2 & 0xe is 0x2, so the
            // overlay is.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.clients
                    viewModelClients = viewModel.getClients();
                }
                // Registering null when there is no view model stops observation of the previous
                // clients LiveData.
                updateLiveDataRegistration(0, viewModelClients);

                if (viewModelClients != null) {
                    // read viewModel.clients.getValue()
                    viewModelClientsValue = viewModelClients.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                // read ViewModel.loading.getValue()
                viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list, possibly null, goes as-is to the static bindItems with the RecyclerView.
            taldarel.application.settings.clientSelect.ClientSelectAdapter.bindItems(this.clientsList, viewModelClientsValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelLoadingValue is 0 when the LiveData or its value is null, and that 0
            // reaches setVisibility as is.
            this.loadingOverlay.setVisibility(viewModelLoadingValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clients
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
