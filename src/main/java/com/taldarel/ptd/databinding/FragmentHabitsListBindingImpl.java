/*
 * Binds the habits list layout to a HabitsListViewModel and keeps one view, the empty-state
 * container, shown or hidden from the model's displayEmpty LiveData. The constructor collects the
 * layout's views into an array using the id table in the static block, then marks everything
 * dirty. setViewModel, LiveData callbacks and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the instance lock
 * before it touches any view. The LiveData is registered as local field 0, so its changes come
 * back through onFieldChange.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentHabitsListBindingImpl extends FragmentHabitsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot positions in the bindings array built by mapBindings. Slots 0 and
        // 1, the root layout and the empty view, are not found through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.habits_list_view, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView31, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView24, 6);
        sViewsWithIds.put(R.id.loadingOverlay, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHabitsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 through 7, where 7 is the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHabitsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The one observable tracked is viewModel.displayEmpty,
        // which executeBindings registers at index 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (taldarel.shared.ui.LoadingOverlay) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The empty view and the root are reset to a null tag once mapBindings has located them.
        this.empty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first bind, so the empty view's visibility is set even before any view model
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x4 rather than OR-ing it in. executeBindings tests the mask 0x7, so
                // this bit alone forces every expression to be evaluated again.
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
        // Variable id 2 is the viewModel. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.habits.list.HabitsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.habits.list.HabitsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding's own property 2 (viewModel), then schedules the
        // rebind that re-reads displayEmpty.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other index is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Bit 0x1 then makes the next pass
        // recompute the visibility.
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
        // The snapshot is taken and cleared under the lock. Changes that arrive while views are
        // being updated therefore set fresh bits and trigger another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.habits.list.HabitsListViewModel viewModel = mViewModel;
        int viewModelDisplayEmptyGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        java.lang.Integer viewModelDisplayEmptyGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayEmpty
                    viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                }
                // This runs even when the LiveData is null. Registering null at index 0 drops the
                // observer on a previous model's LiveData, so a replaced or removed model stops
                // causing rebinds.
                updateLiveDataRegistration(0, viewModelDisplayEmpty);


                if (viewModelDisplayEmpty != null) {
                    // read viewModel.displayEmpty.getValue()
                    viewModelDisplayEmptyGetValue = viewModelDisplayEmpty.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmpty.getValue())
                viewModelDisplayEmptyGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmptyGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.empty.setVisibility(viewModelDisplayEmptyGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayEmpty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
