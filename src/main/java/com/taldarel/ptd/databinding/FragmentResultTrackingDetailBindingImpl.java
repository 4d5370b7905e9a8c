/*
 * Binds the variant of the result-tracking detail layout that holds the app bar, toolbar, tabs and
 * view pager, mapping only those four views plus the root. No view property is driven by the view
 * model, so the dirty flag only records that a rebind was requested. The constructor sets it
 * through invalidateAll, executeBindings clears it, and hasPendingBindings reports it in between.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel;

public class FragmentResultTrackingDetailBindingImpl extends FragmentResultTrackingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root layout,
        // so slots 1 to 4 need an array of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 2);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.resultsTabs, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.resultsViewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentResultTrackingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chart header, its three texts, the line chart and the no-results layout are passed
        // as null because this variant maps none of them. Those inherited fields therefore stay
        // null for this binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as a pending rebind; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // 2 is the generated id of the viewModel variable
        if (2 == variableId) {
            // Only variable id 2 is accepted. Any other id returns false, telling the caller that
            // the variable does not belong to this layout.
            setViewModel((ResultTrackingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResultTrackingDetailViewModel ViewModel) {
        // Only stores the view model: no dirty flag is raised and no rebind is requested, because
        // nothing in this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered here, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the view model here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
