package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentTrainerDashboardBindingImpl extends FragmentTrainerDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about, 10);
        sViewsWithIds.put(androidx.media.R.id.icon, 5);
        sViewsWithIds.put(R.id.list_menu_icon, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView22, 7);
        sViewsWithIds.put(R.id.trainer_messenger, 8);
        sViewsWithIds.put(R.id.trainer_admin_switch, 9);
        sViewsWithIds.put(R.id.trainer_profile_image, 2);
        sViewsWithIds.put(R.id.trainer_name, 3);
        sViewsWithIds.put(R.id.trainer_client_select, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public FragmentTrainerDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTrainerDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.msgBadge.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((taldarel.application.dashboard.trainer.TrainerDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.dashboard.trainer.TrainerDashboardViewModel ViewModel) {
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
                return onChangeViewModelUnreadMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnreadMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnreadMessageCount, int fieldId) {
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
        int viewModelUnreadMessageCountGtZeroViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUnreadMessageCount = null;
        taldarel.application.dashboard.trainer.TrainerDashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnreadMessageCount1 = null;
        java.lang.Integer viewModelUnreadMessageCount1Value = null;
        int viewModelUnreadMessageCountGtZero = 0;
        boolean viewModelUnreadMessageCountGtZeroviewModelUnreadMessageCountGtZero = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unreadMessageCount
                    viewModelUnreadMessageCount1 = viewModel.getUnreadMessageCount();
                }
                updateLiveDataRegistration(0, viewModelUnreadMessageCount1);


                if (viewModelUnreadMessageCount1 != null) {
                    // read viewModel.unreadMessageCount.getValue()
                    viewModelUnreadMessageCount1Value = viewModelUnreadMessageCount1.getValue();
                }


                // read safeUnbox(viewModel.unreadMessageCount.getValue())
                viewModelUnreadMessageCountGtZero = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadMessageCount1Value);
                // read safeUnbox(viewModel.unreadMessageCount.getValue()) > 0
                viewModelUnreadMessageCountGtZeroviewModelUnreadMessageCountGtZero = (viewModelUnreadMessageCountGtZero) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUnreadMessageCountGtZeroviewModelUnreadMessageCountGtZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read String.valueOf(safeUnbox(viewModel.unreadMessageCount.getValue()))
                viewModelUnreadMessageCount = java.lang.String.valueOf(viewModelUnreadMessageCountGtZero);


                // read safeUnbox(viewModel.unreadMessageCount.getValue()) > 0 ? View.VISIBLE : View.GONE
                viewModelUnreadMessageCountGtZeroViewVISIBLEViewGONE = ((viewModelUnreadMessageCountGtZeroviewModelUnreadMessageCountGtZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgBadge, viewModelUnreadMessageCount);
            this.msgBadge.setVisibility(viewModelUnreadMessageCountGtZeroViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unreadMessageCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.unreadMessageCount > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.unreadMessageCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
