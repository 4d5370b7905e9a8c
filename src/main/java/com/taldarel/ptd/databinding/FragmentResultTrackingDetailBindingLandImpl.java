/*
 * Binds the variant of the result-tracking detail layout that shows the primary chart. It maps the
 * app bar, the toolbar, the chart header with its name, average and best texts, the line chart and
 * the no-results layout: eight views plus the root. The tabs and the view pager are absent here,
 * so the inherited fields for them are null. The view model is only stored and nothing is drawn
 * from it. The dirty flag keeps hasPendingBindings true from construction until the first
 * executeBindings.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel;

public class FragmentResultTrackingDetailBindingLandImpl extends FragmentResultTrackingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 8 index the bindings array. With slot 0 for the root, the array needs
        // 9 entries, which is the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 2);
        sViewsWithIds.put(com.taldarel.ptd.R.id.primary_chart_header, 3);
        sViewsWithIds.put(com.taldarel.ptd.R.id.primary_name, 4);
        sViewsWithIds.put(com.taldarel.ptd.R.id.primary_average, 5);
        sViewsWithIds.put(com.taldarel.ptd.R.id.primary_best, 6);
        sViewsWithIds.put(com.taldarel.ptd.R.id.result_tracking_primary, 7);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.no_chart_results, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentResultTrackingDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. resultsTabs and resultsViewPager receive null, so code
        // shared with the tab variant must check them before use.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , null
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first pass runs executeBindings,
        // which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the 64-bit value is never seen half written.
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
            // A null argument is accepted and stored; a value of any other type fails the cast
            // with ClassCastException.
            setViewModel((ResultTrackingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResultTrackingDetailViewModel ViewModel) {
        // Unlike the edit form binding, setting the view model here sends no notification and
        // schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
