/*
 * Binds the habit statistics layout to a HabitDetailViewModel. It watches six String LiveData
 * values (progress, no, endDate, startDate, yes and missed) and writes each one into its TextView
 * or date text field. Observers and setViewModel only OR bits into mDirtyFlags and request a
 * rebind; executeBindings then takes the bits and updates just the affected views. Bits 0x1 to
 * 0x20 follow the local field ids 0 to 5 in that order, 0x40 marks a replaced model, and 0x80 a
 * full refresh.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

public class FragmentHabitStatsBindingImpl extends FragmentHabitStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 7 to 12 hold views found by id: the labels, the
        // date input layouts and the chart, none of which takes a bound value.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 7);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.start_date, 8);
        sViewsWithIds.put(R.id.textView15, 9);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.end_date, 10);
        sViewsWithIds.put(com.bhappdevelopment.danekoengeter.R.id.habits_chart, 11);
        sViewsWithIds.put(R.id.textView49, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 receives the startDate text and slot 2 the endDate text. Neither is reachable through
     * a public field.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView2;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentHabitStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: 0 is the root, 1 to 6 are the views that take bound text, and 7 to
        // 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHabitStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per watched LiveData. The order here decides which view lands in
        // which public field.
        super(bindingComponent, root, 6
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.github.mikephil.charting.charts.PieChart) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings found these views by their binding tags. The tags are cleared once the views
        // are held.
        this.habitMissedTotal.setTag(null);
        this.habitNoTotal.setTag(null);
        this.habitProgress.setTag(null);
        this.habitYesTotal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first pass read all six LiveData values and set every bound text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-refresh bit, which lies in every
                // per-value mask.
                mDirtyFlags = 0x80L;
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
        // 2 is the id for viewModel. Other ids change nothing and return false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.habits.detail.HabitDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.habits.detail.HabitDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every per-value mask, so a new model re-reads and re-registers all
            // six LiveData values.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 progress, 1 no, 2
        // endDate, 3 startDate, 4 yes and 5 missed. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelYes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMissed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgress, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and returns true. That return asks
        // the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissed(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMissed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Bits are read and cleared under the lock. A change arriving mid-pass then sets fresh
            // bits for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelYesGetValue = null;
        taldarel.application.tracking.habits.detail.HabitDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMissed = null;
        java.lang.String viewModelNoGetValue = null;
        java.lang.String viewModelEndDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYes = null;
        java.lang.String viewModelProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartDateGetValue = null;
        java.lang.String viewModelMissedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProgress = null;

        // 0xff covers all eight bits, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the value's own bit plus 0x40 and 0x80. Here 0xc1 is 0x80 | 0x40 | 0x1,
            // so progress is re-read only when progress changed, the model changed, or all was
            // invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Re-points slot 0 at the current LiveData, or at null without a model, so the
                    // previous model's progress is no longer observed.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = viewModelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.no
                        viewModelNo = viewModel.getNo();
                    }
                    updateLiveDataRegistration(1, viewModelNo);


                    if (viewModelNo != null) {
                        // read viewModel.no.getValue()
                        viewModelNoGetValue = viewModelNo.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    updateLiveDataRegistration(2, viewModelEndDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(3, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yes
                        viewModelYes = viewModel.getYes();
                    }
                    updateLiveDataRegistration(4, viewModelYes);


                    if (viewModelYes != null) {
                        // read viewModel.yes.getValue()
                        viewModelYesGetValue = viewModelYes.getValue();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20. A missed change alone sets 0x20 and re-reads missed
            // only.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.missed
                        viewModelMissed = viewModel.getMissed();
                    }
                    updateLiveDataRegistration(5, viewModelMissed);


                    if (viewModelMissed != null) {
                        // read viewModel.missed.getValue()
                        viewModelMissedGetValue = viewModelMissed.getValue();
                    }
            }
        }
        // Each setText uses the same mask as its read above. A value that was not read is never
        // written, so a stale null cannot overwrite a view.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitMissedTotal, viewModelMissedGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitNoTotal, viewModelNoGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitProgress, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.habitYesTotal, viewModelYesGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // For example, a startDate change gives 0x8. That hits 0xc8, so startDate is read and
            // only mboundView1 gets new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStartDateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // endDate goes to mboundView2 under bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEndDateGetValue);
        }
    }
}
