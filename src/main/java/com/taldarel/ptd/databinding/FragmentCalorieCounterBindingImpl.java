/*
 * Connects the calorie counter layout to CalorieCounterViewModel. The constructor maps the view
 * tree into an array, hands the typed views to the parent, and marks everything dirty. During a
 * binding pass, LiveData observers are registered. When one of them changes, onFieldChange sets
 * that source's bit in mDirtyFlags; setViewModel sets bit 14 and invalidateAll sets bit 15.
 * executeBindings copies and clears the bits under the lock, re-reads only the sources whose bit
 * (or bit 14 or 15) is set, re-registers their observers, and writes the values into text,
 * visibility and the list and calendar adapters.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bhappdevelopment.danekoengeter.R;

import taldarel.application.tracking.calorieCounter.list.CalorieCounterLoadingView;

/**
 * Needed because onFieldChange casts plain Objects to parameterised LiveData types, which Java
 * cannot check at run time.
 */
@SuppressWarnings("unchecked")
public class FragmentCalorieCounterBindingImpl extends FragmentCalorieCounterBinding {

    /**
     * Null tells mapBindings there are no included layout bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to slots 13 to 18 of the
     * bindings array; mapBindings finds the views in slots 0 to 12 through their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 14);
        sViewsWithIds.put(com.taldarel.ptd.R.id.fooddiary_scroll, 15);
        sViewsWithIds.put(R.id.feedbackThumbnail, 16);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView40, 17);
        sViewsWithIds.put(R.id.meal_add_btn, 18);
    }
    /**
     * Slot 11 of the bindings array has no field in the parent class, so this binding keeps it
     * privately to drive its visibility from loading.
     */
    @NonNull
    private final CalorieCounterLoadingView mboundView11;

    /**
     * 19 is the size of the bindings array: slots 0 to 12 for views with expressions and 13 to 18
     * for the id-only views above.
     */
    public FragmentCalorieCounterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array so the public constructor can run the static mapBindings inside its
     * this(...) call, before any superclass code runs.
     */
    private FragmentCalorieCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching slots 0 to 13 in onFieldChange.
        // Each view argument is picked by its slot, e.g. slot 0 is the root ConstraintLayout, slot
        // 1 the HCalendar and slot 4 the RecyclerView.
        super(bindingComponent, root, 14
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (taldarel.shared.ui.calendar.HCalendar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (taldarel.shared.ui.SavingOverlay) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate each view with an expression;
        // the id-only views are not touched here.
        this.cal.setTag(null);
        this.constraintLayout.setTag(null);
        this.feedbackCard.setTag(null);
        this.feedbackComment.setTag(null);
        this.feedbackHeader.setTag(null);
        this.foodDiaryDate.setTag(null);
        // Assigned after super because the parent constructor has no parameter for this view.
        this.mboundView11 = (taldarel.application.tracking.calorieCounter.list.CalorieCounterLoadingView) bindings[11];
        this.mboundView11.setTag(null);
        this.mealsList.setTag(null);
        this.mfpCals.setTag(null);
        this.mfpCard.setTag(null);
        this.noEntries.setTag(null);
        this.savingOverlay.setTag(null);
        this.summary.setTag(null);
        // Stores this binding on the root view so later lookups of the binding for that view can
        // find it.
        setRootTag(root);
        // Schedules the first full pass and overwrites the all-ones start value of mDirtyFlags
        // with bit 15 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 is in every block mask of executeBindings (0xc001 through 0xe000), so
                // this single bit refreshes every bound view.
                mDirtyFlags = 0x8000L;
        }
        // Only schedules executeBindings; the views change on a later pass, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, e.g. right after invalidateAll and until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the viewModel id, so callers can tell when a variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 14 is in every block mask, so a new model re-reads all fourteen LiveData sources
            // and moves their observers to the new objects.
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners registered on this binding for property id 2 that the model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // cases 0 to 13 must match those calls and the flag mapping below; any other slot returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayMfp((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplaySummaryBtn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelEntryDates((androidx.lifecycle.LiveData<java.util.List<java.util.Date>>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalCals((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFeedback((androidx.lifecycle.LiveData<taldarel.model.CalorieCounterEntry>) object, fieldId);
            case 9 :
                return onChangeViewModelHasFeedback((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelMfpCalsTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelMeals((androidx.lifecycle.LiveData<java.util.List<taldarel.model.CalorieCounterEntry>>) object, fieldId);
            case 12 :
                return onChangeViewModelComments((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>>) object, fieldId);
            case 13 :
                return onChangeViewModelTrainerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMfp(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayMfp, int fieldId) {
        // A LiveData observer reports its change with fieldId 0; returning true tells the base
        // class to schedule a rebind. Each handler below follows this pattern with its own bit.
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
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplaySummaryBtn(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplaySummaryBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntryDates(androidx.lifecycle.LiveData<java.util.List<java.util.Date>> ViewModelEntryDates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCals(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedback(androidx.lifecycle.LiveData<taldarel.model.CalorieCounterEntry> ViewModelFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFeedback(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHasFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMfpCalsTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMfpCalsTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11; the meals block mask 0xd800 also covers bit 12, so a meals change re-reads comments
     * as well.
     */
    private boolean onChangeViewModelMeals(androidx.lifecycle.LiveData<java.util.List<taldarel.model.CalorieCounterEntry>> ViewModelMeals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 falls under the same 0xd800 mask as meals, so a comments change also re-reads meals.
     */
    private boolean onChangeViewModelComments(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>> ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrainerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null: 0 for ints and null for
        // references. An int of 0 passed to setVisibility is View.VISIBLE.
        int viewModelDisplayMfpGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayMfp = null;
        int viewModelSavingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        androidx.lifecycle.LiveData<java.util.List<java.util.Date>> viewModelEntryDates = null;
        int viewModelDisplaySummaryBtnGetValue = 0;
        taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel viewModel = mViewModel;
        taldarel.model.CalorieCounterEntry viewModelFeedbackGetValue = null;
        java.lang.String viewModelFeedbackGetValueDescription = null;
        java.lang.String viewModelTrainerNameGetValue = null;
        int viewModelDisplayEmptyGetValue = 0;
        java.lang.String viewModelMfpCalsTotalGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>> viewModelComments = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainerName = null;
        int viewModelHasFeedbackGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMfpCalsTotal = null;
        java.util.List<taldarel.model.CalorieCounterEntry> viewModelMealsGetValue = null;
        java.lang.String viewModelTotalCalsGetValue = null;
        java.lang.String viewModelCurrentDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentDate = null;
        androidx.lifecycle.LiveData<taldarel.model.CalorieCounterEntry> viewModelFeedback = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalCals = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplaySummaryBtn = null;
        java.util.List<taldarel.model.FoodDiaryNotification> viewModelCommentsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        int viewModelLoadingGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHasFeedback = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.CalorieCounterEntry>> viewModelMeals = null;
        java.util.List<java.util.Date> viewModelEntryDatesGetValue = null;

        // 0xffff covers bits 0 to 15, every flag in the mapping; when none is set, no source is
        // read and no view is written.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 15 (full refresh) | bit 14 (new model) | bit 0 (displayMfp). E.g.
            // after setViewModel, dirtyFlags is 0x4000, and 0x4000 & 0xc001 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.displayMfp
                        viewModelDisplayMfp = viewModel.getDisplayMfp();
                    }
                    // Runs even when the LiveData is null, which drops the observer in slot 0, so
                    // a previous model's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelDisplayMfp);


                    if (viewModelDisplayMfp != null) {
                        // read safeUnbox(ViewModel.displayMfp.getValue())
                        viewModelDisplayMfpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMfp.getValue());
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentDate
                        viewModelCurrentDate = viewModel.getCurrentDate();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentDate);


                    if (viewModelCurrentDate != null) {
                        // read ViewModel.currentDate.getValue()
                        viewModelCurrentDateGetValue = viewModelCurrentDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.saving
                        viewModelSaving = viewModel.getSaving();
                    }
                    updateLiveDataRegistration(2, viewModelSaving);


                    if (viewModelSaving != null) {
                        // read safeUnbox(ViewModel.saving.getValue())
                        viewModelSavingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaving.getValue());
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.displaySummaryBtn
                        viewModelDisplaySummaryBtn = viewModel.getDisplaySummaryBtn();
                    }
                    updateLiveDataRegistration(3, viewModelDisplaySummaryBtn);


                    if (viewModelDisplaySummaryBtn != null) {
                        // read safeUnbox(ViewModel.displaySummaryBtn.getValue())
                        viewModelDisplaySummaryBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplaySummaryBtn.getValue());
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.displayEmpty
                        viewModelDisplayEmpty = viewModel.getDisplayEmpty();
                    }
                    updateLiveDataRegistration(4, viewModelDisplayEmpty);


                    if (viewModelDisplayEmpty != null) {
                        // read safeUnbox(ViewModel.displayEmpty.getValue())
                        viewModelDisplayEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmpty.getValue());
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.entryDates
                        viewModelEntryDates = viewModel.getEntryDates();
                    }
                    updateLiveDataRegistration(5, viewModelEntryDates);


                    if (viewModelEntryDates != null) {
                        // read ViewModel.entryDates.getValue()
                        viewModelEntryDatesGetValue = viewModelEntryDates.getValue();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(6, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read safeUnbox(ViewModel.loading.getValue())
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.totalCals
                        viewModelTotalCals = viewModel.getTotalCals();
                    }
                    updateLiveDataRegistration(7, viewModelTotalCals);


                    if (viewModelTotalCals != null) {
                        // read ViewModel.totalCals.getValue()
                        viewModelTotalCalsGetValue = viewModelTotalCals.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.feedback
                        viewModelFeedback = viewModel.getFeedback();
                    }
                    // Observing the feedback LiveData means a new entry, not a change inside the
                    // same entry, is what triggers a rebind.
                    updateLiveDataRegistration(8, viewModelFeedback);


                    if (viewModelFeedback != null) {
                        // read ViewModel.feedback.getValue()
                        viewModelFeedbackGetValue = viewModelFeedback.getValue();
                    }


                    // description is read only when feedback holds an entry; otherwise
                    // feedbackComment receives null.
                    if (viewModelFeedbackGetValue != null) {
                        // read ViewModel.feedback.getValue().description
                        viewModelFeedbackGetValueDescription = viewModelFeedbackGetValue.getDescription();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasFeedback
                        viewModelHasFeedback = viewModel.getHasFeedback();
                    }
                    updateLiveDataRegistration(9, viewModelHasFeedback);


                    if (viewModelHasFeedback != null) {
                        // read safeUnbox(ViewModel.hasFeedback.getValue())
                        viewModelHasFeedbackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasFeedback.getValue());
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.mfpCalsTotal
                        viewModelMfpCalsTotal = viewModel.getMfpCalsTotal();
                    }
                    updateLiveDataRegistration(10, viewModelMfpCalsTotal);


                    if (viewModelMfpCalsTotal != null) {
                        // read ViewModel.mfpCalsTotal.getValue()
                        viewModelMfpCalsTotalGetValue = viewModelMfpCalsTotal.getValue();
                    }
            }
            // meals and comments share one block because the list adapter takes both. 0xd800 is
            // bit 15 | bit 14 | bit 12 | bit 11, so a change to either list re-reads both.
            if ((dirtyFlags & 0xd800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.meals
                        viewModelMeals = viewModel.getMeals();
                        // read ViewModel.comments
                        viewModelComments = viewModel.getComments();
                    }
                    // Slots 11 and 12 are re-registered together, matching cases 11 and 12 in
                    // onFieldChange.
                    updateLiveDataRegistration(11, viewModelMeals);
                    updateLiveDataRegistration(12, viewModelComments);


                    if (viewModelMeals != null) {
                        // read ViewModel.meals.getValue()
                        viewModelMealsGetValue = viewModelMeals.getValue();
                    }
                    if (viewModelComments != null) {
                        // read ViewModel.comments.getValue()
                        viewModelCommentsGetValue = viewModelComments.getValue();
                    }
            }
            // 0xe000 is bit 15 | bit 14 | bit 13 (trainerName).
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.trainerName
                        viewModelTrainerName = viewModel.getTrainerName();
                    }
                    updateLiveDataRegistration(13, viewModelTrainerName);


                    if (viewModelTrainerName != null) {
                        // read ViewModel.trainerName.getValue()
                        viewModelTrainerNameGetValue = viewModelTrainerName.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is only written when its value
        // was read in this pass; otherwise it would get the 0 or null defaults.
        if ((dirtyFlags & 0xc004L) != 0) {

            // The Integer goes straight to setVisibility, so the model has to hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.savingOverlay.setVisibility(viewModelSavingGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // The header text comes from trainerName, not from the feedback entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackHeader, viewModelTrainerNameGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodDiaryDate, viewModelCurrentDateGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Passes the whole date list, which may be null, to the HCalendar static binder.
            taldarel.shared.ui.calendar.HCalendar.bindItems(this.cal, viewModelEntryDatesGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // The loading view is reached through the private mboundView11 field.
            this.mboundView11.setVisibility(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // summary is written twice: text from totalCals here and visibility from
            // displaySummaryBtn at the end, each under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, viewModelTotalCalsGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackComment, viewModelFeedbackGetValueDescription);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.feedbackCard.setVisibility(viewModelHasFeedbackGetValue);
        }
        if ((dirtyFlags & 0xd800L) != 0) {

            // Both lists go to the adapter in one call, with null as the third argument.
            taldarel.application.tracking.calorieCounter.list.CalorieCounterMealsAdapter.bindItems(this.mealsList, viewModelMealsGetValue, null, viewModelCommentsGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mfpCals, viewModelMfpCalsTotalGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.mfpCard.setVisibility(viewModelDisplayMfpGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.noEntries.setVisibility(viewModelDisplayEmptyGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.summary.setVisibility(viewModelDisplaySummaryBtnGetValue);
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x8000 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayMfp
        flag 1 (0x2L): viewModel.currentDate
        flag 2 (0x4L): viewModel.saving
        flag 3 (0x8L): viewModel.displaySummaryBtn
        flag 4 (0x10L): viewModel.displayEmpty
        flag 5 (0x20L): viewModel.entryDates
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): viewModel.totalCals
        flag 8 (0x100L): viewModel.feedback
        flag 9 (0x200L): viewModel.hasFeedback
        flag 10 (0x400L): viewModel.mfpCalsTotal
        flag 11 (0x800L): viewModel.meals
        flag 12 (0x1000L): viewModel.comments
        flag 13 (0x2000L): viewModel.trainerName
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
