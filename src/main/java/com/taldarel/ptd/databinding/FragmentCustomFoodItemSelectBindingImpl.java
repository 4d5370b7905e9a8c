/*
 * Keeps the CustomFoodViewModel's items LiveData observed and feeds its current list into
 * itemsList through CustomFoodItemSelectAdapter.bindItems. setViewModel, onFieldChange and
 * invalidateAll each record a bit in mDirtyFlags and schedule a rebind. executeBindings swaps the
 * bits out under the object lock, and if any is set it re-reads the model, re-registers the
 * LiveData in slot 0 and rebinds the list.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldarel.ptd.R;

public class FragmentCustomFoodItemSelectBindingImpl extends FragmentCustomFoodItemSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 5. The root at slot 0 and the list at slot 1 are
        // located by their binding tags instead, and the constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_scroll, 2);
        sViewsWithIds.put(R.id.add_new_food, 3);
        sViewsWithIds.put(R.id.textView43, 4);
        sViewsWithIds.put(R.id.imageView48, 5);
    }

    public FragmentCustomFoodItemSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: the root, the bound list, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCustomFoodItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field order matters: slot 0, the root, becomes frameLayout29, and slot 1
        // becomes itemsList. A local field count of 1 matches the single LiveData watched.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.frameLayout29.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass runs even if no view model is ever set. In that
        // case a null list is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since any bit passes the 0x7 mask in executeBindings.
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
        // Only variable id 2, the view model, is handled here. Other ids return false and leave
        // the binding unchanged.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the variable id used in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items LiveData registered in executeBindings. Other local
                // ids produce no change.
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> ViewModelItems, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks the items bit and asks for a rebind.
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
        // Clearing the flags while holding the lock means updates that arrive mid-pass set new
        // bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodItem>> viewModelItemsGetValue = null;
        java.util.List<taldarel.model.FoodItem> viewModelItemsGetValueGetBunches = null;

        // Any of the three bits triggers the full refresh. For example, after setViewModel the
        // flags are 0x2, and 0x2 & 0x7 = 2, so the items are re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItemsGetValue = viewModel.getItems();
                }
                // Re-registering with a possibly null LiveData moves the observer to the current
                // view model's items, or drops it when there is no model.
                updateLiveDataRegistration(0, viewModelItemsGetValue);


                if (viewModelItemsGetValue != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValueGetBunches = viewModelItemsGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list may be null, either before a model is set or before the LiveData holds a
            // value.
            taldarel.application.tracking.calorieCounter.custom.selection.CustomFoodItemSelectAdapter.bindItems(this.itemsList, viewModelItemsGetValueGetBunches);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
