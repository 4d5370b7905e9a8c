/*
 * Binds a messenger chat screen's two overlays to its view model. loadingOverlay follows the
 * loading LiveData and uploadingOverlay follows the uploading LiveData, each Integer used directly
 * as a visibility. Changes set bits in mDirtyFlags (0x1 loading, 0x2 uploading, 0x4 view model,
 * 0x8 full refresh) and request a rebind. executeBindings consumes the bits under a lock, re-reads
 * and re-observes only the affected LiveData, then updates the matching overlay. The message list,
 * input and toolbar are only located, not bound.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldato.kformmaster.R;

public class FragmentMessengerChatBindingImpl extends FragmentMessengerChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids come from more than one R class and must all resolve to views in this layout.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.chatListView, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.input, 5);
    }

    public FragmentMessengerChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the three tagged views cleared below, plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessengerChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.stfalcon.chatkit.messages.MessagesList) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.stfalcon.chatkit.messages.MessageInput) bindings[5]
            , (taldarel.shared.ui.LoadingOverlay) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (taldarel.shared.ui.UploadingOverlay) bindings[2]
            );
        this.frameLayout10.setTag(null);
        this.loadingOverlay.setTag(null);
        this.uploadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full refresh updates both overlays.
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
        // Only id 2 is handled here; other ids return false.
        if (2 == variableId) {
            setViewModel((taldarel.application.messages.chat.MessengerChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.messages.chat.MessengerChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so replacing the view model, even with null, re-reads loading
            // and uploading and re-observes them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // 0 is loading and 1 is uploading, matching the slots passed to
        // updateLiveDataRegistration; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
            case 1 :
                return onChangeViewModelUploading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true requests a rebind that touches
        // only the 0xd path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUploading, int fieldId) {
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
        // Snapshot and clear under the lock, so changes arriving mid-pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLoadingGetValue = null;
        int safeUnboxViewModelLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        taldarel.application.messages.chat.MessengerChatViewModel viewModel = mViewModel;
        java.lang.Integer viewModelUploadingGetValue = null;
        int safeUnboxViewModelUploadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUploading = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is loading (0x1), view model (0x4) and full refresh (0x8); an uploading-only
            // change, 0x2, gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Called even with null, which drops the observer on a previous view model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    safeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // 0xe is uploading (0x2), view model and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploading
                        viewModelUploading = viewModel.getUploading();
                    }
                    updateLiveDataRegistration(1, viewModelUploading);


                    if (viewModelUploading != null) {
                        // read viewModel.uploading.getValue()
                        viewModelUploadingGetValue = viewModelUploading.getValue();
                    }


                    // read safeUnbox(viewModel.uploading.getValue())
                    safeUnboxViewModelUploadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUploadingGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or value unboxes to 0, which is View.VISIBLE, so the overlay
            // shows.
            this.loadingOverlay.setVisibility(safeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Same rule: the uploading Integer is used as a visibility constant, and 0 when
            // missing.
            this.uploadingOverlay.setVisibility(safeUnboxViewModelUploadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
