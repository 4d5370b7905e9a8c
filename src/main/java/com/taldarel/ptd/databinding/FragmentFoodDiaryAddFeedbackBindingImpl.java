/*
 * Resolves the add-feedback layout's views into an eight-slot array and hands them to the base
 * class. The layout has no binding expressions and no observed fields. Because of that,
 * executeBindings only clears the dirty flag, and the flag set by invalidateAll just keeps
 * hasPendingBindings true until the first bind pass.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFoodDiaryAddFeedbackBindingImpl extends FragmentFoodDiaryAddFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of the views to slots 1 to 7. Slot 0, the root, is not listed and
        // is the view whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 2);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.trainer_thumb, 3);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.feedback_description, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 5);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.send, 6);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.savingOverlay, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFoodDiaryAddFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7, matching the highest slot in the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFoodDiaryAddFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since this binding observes no values.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (taldarel.shared.ui.SavingOverlay) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0, so one bind pass is still due after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The argument is not stored, because this class has no variable field to hold it.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does here, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
