/*
 * Concrete binding for the chart screen that keeps two date text fields in step with the view
 * model's startDate and endDate LiveData. Construction maps 25 view slots, caches the root and the
 * two edit texts, and schedules a full pass. Changes from setViewModel or from either LiveData set
 * a bit in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those
 * bits, re-registers observers on whichever LiveData the view model now returns, and writes the
 * current strings into the fields. The binding is one-way: text typed into the fields is not
 * copied back.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldarel.ptd.R;

public class FragmentResultTrackingChartBindingImpl extends FragmentResultTrackingChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that carry no expressions go to slots 3 to 24 by id; slots 0 to 2 hold the root
        // and the two date edit texts that carry expressions.
        sViewsWithIds.put(R.id.chart_controls, 3);
        sViewsWithIds.put(R.id.textView59, 4);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.start_date, 5);
        sViewsWithIds.put(R.id.textView60, 6);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.end_date, 7);
        sViewsWithIds.put(R.id.chartOptions, 8);
        sViewsWithIds.put(R.id.imageView43, 9);
        sViewsWithIds.put(R.id.chart_content, 10);
        sViewsWithIds.put(R.id.primary_chart_header, 11);
        sViewsWithIds.put(R.id.primary_name, 12);
        sViewsWithIds.put(R.id.primary_average, 13);
        sViewsWithIds.put(R.id.primary_best, 14);
        sViewsWithIds.put(R.id.result_tracking_primary, 15);
        sViewsWithIds.put(R.id.imageView44, 16);
        sViewsWithIds.put(R.id.secondary_chart_header, 17);
        sViewsWithIds.put(R.id.secondary_name, 18);
        sViewsWithIds.put(R.id.secondary_average, 19);
        sViewsWithIds.put(R.id.secondary_best, 20);
        sViewsWithIds.put(R.id.result_tracking_chart_secondary, 21);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.no_chart_results, 22);
        sViewsWithIds.put(R.id.imageView40, 23);
        sViewsWithIds.put(R.id.no_guides_text, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;

    public FragmentResultTrackingChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, indices 0 to 24, which must cover the largest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentResultTrackingChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots: 0 for endDate and 1 for startDate.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[21]
            , (com.github.mikephil.charting.charts.LineChart) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // mboundView1 receives startDate and mboundView2 receives endDate in executeBindings.
        // Their tags held lookup markers and are cleared after caching.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; the -1 from the field initializer is replaced by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 endDate, 0x2 startDate, 0x4 view model, 0x8 full refresh.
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
        // 2 is the id of the "viewModel" variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id but 2 returns false, so the variable is not claimed.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit alone is enough, because both masks in executeBindings include
            // 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        // Only fieldId 0 dirties the end date; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartDate, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndDate = null;
        taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel viewModel = mViewModel;

        // 0xf covers every bit. For example, if only startDate changes, dirtyFlags is 0x2, which
        // matches mask 0xe but not 0xd, so only the start field is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Rebinds observer slot 0 to the current endDate LiveData; with no view model,
                    // null is passed and the slot is left without a source.
                    updateLiveDataRegistration(0, viewModelEndDate);


                    if (viewModelEndDate != null) {
                        // read ViewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(1, viewModelStartDate);


                    // If the LiveData is missing or has no value, the start field receives null
                    // text.
                    if (viewModelStartDate != null) {
                        // read ViewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartDateGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEndDateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
