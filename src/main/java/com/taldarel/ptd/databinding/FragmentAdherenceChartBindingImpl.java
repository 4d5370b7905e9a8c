/*
 * Binds the adherence chart screen to its view model by observing five LiveData values (loading,
 * saving, current date, chart and entry dates). It pushes their contents into the list, the
 * calendar, the date text and the two overlays. State is a bitmask of dirty flags: setViewModel,
 * invalidateAll and each LiveData change set bits under the instance lock and ask for a rebind.
 * executeBindings later snapshots and clears the mask, then re-reads and re-applies only the
 * values whose bits are set. Observers are attached inside executeBindings through
 * updateLiveDataRegistration, and their notifications come back through onFieldChange, which maps
 * each local field id to its dirty bit.
 */
package com.taldarel.ptd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentAdherenceChartBindingImpl extends FragmentAdherenceChartBinding {

    /**
     * This screen has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 6 to 14 of the
        // bindings array; slots 0 to 5 hold the views that carry expressions, and the constructor
        // reads all of them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 7);
        sViewsWithIds.put(com.taldarel.ptd.R.id.chart_key, 8);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView43, 9);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView35, 10);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView44, 11);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView36, 12);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView45, 13);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView38, 14);
    }

    public FragmentAdherenceChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 15-slot array, one slot for each view
        // the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAdherenceChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData fields, matching the local field ids 0 to 4
        // used in onFieldChange and executeBindings.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (taldarel.shared.ui.calendar.HCalendar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (taldarel.shared.ui.LoadingOverlay) bindings[4]
            , (taldarel.shared.ui.SavingOverlay) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags that marked these views for lookup during mapping, so the views keep no
        // leftover tag value.
        this.adherenceChartList.setTag(null);
        this.cal.setTag(null);
        this.chartDate.setTag(null);
        this.frameLayout2.setTag(null);
        this.loadingOverlay.setTag(null);
        this.savingOverlay.setTag(null);
        // Associates this binding with the root view so that it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with flag 6 alone; every block in executeBindings
        // tests that bit, so the first pass reads all five values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 is set, and every read mask includes 0x40, so each value is still
                // re-read and re-applied.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.adherenceChart.AdherenceChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.adherenceChart.AdherenceChartViewModel ViewModel) {
        // The field is replaced before flag 5 is set, so the next pass reads the new model; flag 5
        // is in all five read masks, so a new model makes every LiveData be re-read and
        // re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Uses the same property id 2 that setVariable routes here, so property listeners on this
        // binding learn of the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 current date,
        // 2 chart, 3 saving, 4 entry dates; returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChart((androidx.lifecycle.LiveData<taldarel.model.AdherenceChart>) object, fieldId);
            case 3 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEntryDates((androidx.lifecycle.LiveData<java.util.List<java.util.Date>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        // Only a fieldId of 0 marks the value dirty; any other fieldId is ignored and returns
        // false, as in the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChart(androidx.lifecycle.LiveData<taldarel.model.AdherenceChart> ViewModelChart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntryDates(androidx.lifecycle.LiveData<java.util.List<java.util.Date>> ViewModelEntryDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the mask under the lock means a change that arrives
            // while views are updating sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        taldarel.application.tracking.adherenceChart.AdherenceChartViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        androidx.lifecycle.LiveData<taldarel.model.AdherenceChart> viewModelChart = null;
        int viewModelLoadingGetValue = 0;
        taldarel.model.AdherenceChart viewModelChartGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.util.Date>> viewModelEntryDates = null;
        int viewModelSavingGetValue = 0;
        java.util.List<java.util.Date> viewModelEntryDatesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentDate = null;

        // 0x7f covers all seven flags; when none is set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines flag 6 (invalidate), flag 5 (new model) and flag 0 (loading changed);
            // for example, a change only to the chart sets 0x4 and skips this block.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even with null, so an observer left on a previous model's LiveData is
                // dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentDate
                    viewModelCurrentDate = viewModel.getCurrentDate();
                }
                updateLiveDataRegistration(1, viewModelCurrentDate);


                if (viewModelCurrentDate != null) {
                    // read viewModel.currentDate.getValue()
                    viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chart
                    viewModelChart = viewModel.getChart();
                }
                updateLiveDataRegistration(2, viewModelChart);


                if (viewModelChart != null) {
                    // read viewModel.chart.getValue()
                    viewModelChartGetValue = viewModelChart.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saving
                    viewModelSaving = viewModel.getSaving();
                }
                updateLiveDataRegistration(3, viewModelSaving);


                if (viewModelSaving != null) {
                    // read viewModel.saving.getValue()
                    viewModelSavingGetValue = ViewDataBinding.safeUnbox(viewModelSaving.getValue());
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.entryDates
                    viewModelEntryDates = viewModel.getEntryDates();
                }
                updateLiveDataRegistration(4, viewModelEntryDates);


                if (viewModelEntryDates != null) {
                    // read viewModel.entryDates.getValue()
                    viewModelEntryDatesGetValue = viewModelEntryDates.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter receives null when there is no model yet or the chart has no value.
            taldarel.application.tracking.adherenceChart.AdherenceChartAdapter.bindItems(this.adherenceChartList, viewModelChartGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            taldarel.shared.ui.calendar.HCalendar.bindItems(this.cal, viewModelEntryDatesGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chartDate, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The integer from the view model is passed straight to setVisibility, so it must be a
            // View visibility constant; before any value exists it is 0, which is View.VISIBLE.
            this.loadingOverlay.setVisibility(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.savingOverlay.setVisibility(viewModelSavingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.currentDate
        flag 2 (0x4L): viewModel.chart
        flag 3 (0x8L): viewModel.saving
        flag 4 (0x10L): viewModel.entryDates
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
