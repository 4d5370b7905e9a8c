/*
 * Concrete binding for the food diary item cell, which has no variables or expressions.
 * mapBindings fills a seven-slot array, with the root at slot 0 and the six children with ids at
 * the indexes in sViewsWithIds. The constructor reorders those views into the parent's parameter
 * order. Dirty tracking uses one flag bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class ListCellFoodDiaryItemBindingImpl extends ListCellFoodDiaryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven slots in all: six children plus the root at slot 0, matching the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.food_item_image, 2);
        sViewsWithIds.put(R.id.food_item_title, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.myFoodLabel, 4);
        sViewsWithIds.put(R.id.food_item_amount, 5);
        sViewsWithIds.put(R.id.food_item_serving, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ListCellFoodDiaryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListCellFoodDiaryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds: delete 1, amount 5, image 2, serving 6, title 3 and
        // label 4. Changing one table without the other would cast the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, then stores this binding on the root so later bind
        // calls on that view can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
