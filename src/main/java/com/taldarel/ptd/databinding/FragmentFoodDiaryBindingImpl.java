/*
 * Binds the food diary screen's views to a FoodDiaryViewModel. Each LiveData in the view model
 * gets its own bit in mDirtyFlags (bits 0–12), with bit 13 for the view model itself and bit 14
 * for a full refresh. Setters and LiveData callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits, re-reads just the affected LiveData and pushes
 * the values into text, visibility and list adapters. mDirtyFlags starts at -1 (all bits set) and
 * is reset to 0x4000 by invalidateAll in the constructor, so the first pass refreshes every view.
 */
package com.taldarel.ptd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bhappdevelopment.danekoengeter.R;

public class FragmentFoodDiaryBindingImpl extends FragmentFoodDiaryBinding {

    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14–37 of the bindings array. These are views that have an id but
        // no binding expression; slots 0–13 hold the root and the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor below, e.g.
        // the appBarLayout id fills slot 14, which is passed on as the AppBarLayout argument.
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(com.seldato.kformmaster.R.id.toolbar, 15);
        sViewsWithIds.put(com.taldarel.ptd.R.id.fooddiary_scroll, 16);
        sViewsWithIds.put(com.taldarel.ptd.R.id.textView35, 17);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageButton2, 18);
        sViewsWithIds.put(R.id.drinksCommentInput, 19);
        sViewsWithIds.put(com.taldarel.ptd.R.id.drinksComment, 20);
        sViewsWithIds.put(R.id.drinksThumbnail, 21);
        sViewsWithIds.put(com.taldarel.ptd.R.id.drinksCommentBody, 22);
        sViewsWithIds.put(R.id.drinksCommentEdit, 23);
        sViewsWithIds.put(R.id.drinksCommentDelete, 24);
        sViewsWithIds.put(R.id.feedbackThumbnail, 25);
        sViewsWithIds.put(com.taldarel.ptd.R.id.imageView40, 26);
        sViewsWithIds.put(R.id.add_menu_bg, 27);
        sViewsWithIds.put(R.id.food_diary_feedback_menu, 28);
        sViewsWithIds.put(R.id.food_diary_feedback_menu_lbl, 29);
        sViewsWithIds.put(R.id.food_diary_feedback_btn, 30);
        sViewsWithIds.put(R.id.food_diary_food_menu, 31);
        sViewsWithIds.put(R.id.food_diary_food_menu_lbl, 32);
        sViewsWithIds.put(R.id.food_diary_meal_btn, 33);
        sViewsWithIds.put(R.id.food_diary_drinks_menu, 34);
        sViewsWithIds.put(R.id.food_diary_drinks_menu_lbl, 35);
        sViewsWithIds.put(R.id.food_diary_drinks_btn, 36);
        sViewsWithIds.put(R.id.food_diary_add_btn, 37);
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Collects the views under root into a 38-element array: slots 0–13 from bound views and 14–37
     * from sViewsWithIds. It then hands the array to the private constructor.
     */
    public FragmentFoodDiaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array and passes each slot, cast to its widget type, to the base
     * class in the order its constructor declares. A slot cast to the wrong type fails with
     * ClassCastException on the first inflate.
     */
    private FragmentFoodDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable fields, one per LiveData slot 0–12 used in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (taldarel.shared.ui.calendar.HCalendar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (taldarel.application.tracking.foodDiary.list.FoodDiaryTrainerCommentInput) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (taldarel.shared.ui.LoadingOverlay) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (taldarel.shared.ui.SavingOverlay) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the marker tags left on the views that carry binding expressions once they have
        // been collected, so those tags no longer occupy the views' tag slot.
        this.cal.setTag(null);
        this.constraintLayout.setTag(null);
        this.drinksCard.setTag(null);
        this.drinksCommentControls.setTag(null);
        this.drinksCommentHeader.setTag(null);
        this.feedbackCard.setTag(null);
        this.feedbackComment.setTag(null);
        this.feedbackHeader.setTag(null);
        this.foodDiaryDate.setTag(null);
        this.foodDiaryDrinksTotals.setTag(null);
        this.loadingOverlay.setTag(null);
        this.mealsList.setTag(null);
        this.noEntries.setTag(null);
        this.savingOverlay.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass; without it the views would keep their layout defaults until
        // some LiveData or the view model changed.
        invalidateAll();
    }

    /**
     * Replaces (not ORs) the dirty bits with bit 14 alone. Every mask in executeBindings includes
     * 0x4000, so this single bit makes every block re-read and re-apply its value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Only schedules the work; the views change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, i.e. between a setter or LiveData change and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting a variable by id. Only id 2 is accepted and routed to
     * setViewModel; any other id leaves the binding unchanged and returns false so callers can
     * tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new view model (or null) marks bit 13. Every block in executeBindings tests
     * 0x2000, so all LiveData are re-fetched from the new object and re-registered.
     */
    @Override
    public void setViewModel(@Nullable taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel ViewModel) {
        // Stored before the flag is set so a rebind that starts right after the synchronized block
        // already sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Uses the same id 2 that setVariable accepts, so anything observing the viewModel
        // property on this binding is told it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration, so 0 is currentDate, 9 is meals, 12 is trainerName and so on.
     * Each slot's handler sets the matching dirty bit 1 << localFieldId. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaving((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDrinks((androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayEmpty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEntryDates((androidx.lifecycle.LiveData<java.util.List<java.util.Date>>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelFeedback((androidx.lifecycle.LiveData<taldarel.model.FoodDiaryEntry>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTrainer((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelHasFeedback((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMeals((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryEntry>>) object, fieldId);
            case 10 :
                return onChangeViewModelHasDrinks((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelComments((androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>>) object, fieldId);
            case 12 :
                return onChangeViewModelTrainerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slots outside 0–12 are never registered here, so they report no change and trigger no
        // rebind.
        return false;
    }
    /**
     * Each handler below follows the same pattern; only the bit differs, and it equals 1 << slot,
     * e.g. slot 5 (loading) sets 0x20.
     */
    private boolean onChangeViewModelCurrentDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentDate, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags as
        // they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaving(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrinks(androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> ViewModelDrinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmpty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDisplayEmpty, int fieldId) {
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
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedback(androidx.lifecycle.LiveData<taldarel.model.FoodDiaryEntry> ViewModelFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTrainer(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsTrainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasFeedback(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHasFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeals(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryEntry>> ViewModelMeals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDrinks(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHasDrinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComments(androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>> ViewModelComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrainerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrainerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass for the bits that were dirty when it started. For each group it
     * fetches the LiveData from the view model and updates the observer registration for that
     * slot. It then reads the current value and, once all reads are done, writes to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while the views are
        // being updated sets fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // at the same time.
        taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentDate = null;
        int viewModelSavingUnboxViewModelSavingGetValueViewModelSavingInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSaving = null;
        taldarel.model.FoodDiaryDrink viewModelDrinksGetValue = null;
        taldarel.model.FoodDiaryEntry viewModelFeedbackGetValue = null;
        java.lang.String viewModelFeedbackDescription = null;
        int viewModelHasFeedbackUnboxViewModelHasFeedbackGetValueViewModelHasFeedbackInt0Pojo = 0;
        java.util.List<taldarel.model.FoodDiaryEntry> viewModelMealsGetValue = null;
        java.util.List<java.util.Date> viewModelEntryDatesGetValue = null;
        int viewModelIsTrainerUnboxViewModelIsTrainerGetValueViewModelIsTrainerInt0Pojo = 0;
        java.util.List<taldarel.model.FoodDiaryNotification> viewModelCommentsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryEntry>> viewModelMeals = null;
        int viewModelDisplayEmptyUnboxViewModelDisplayEmptyGetValueViewModelDisplayEmptyInt0ViewModelDisplayEmptyPojo = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDisplayEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHasFeedback = null;
        androidx.lifecycle.LiveData<java.util.List<java.util.Date>> viewModelEntryDates = null;
        int viewModelHasDrinksUnboxViewModelHasDrinksGetValueViewModelHasDrinksInt0Pojo = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHasDrinks = null;
        androidx.lifecycle.LiveData<taldarel.model.FoodDiaryEntry> viewModelFeedback = null;
        java.lang.String viewModelCurrentDateGetValueViewModelCurrentDate = null;
        int viewModelLoadingUnboxViewModelLoadingGetValueViewModelLoadingInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTrainerName = null;
        androidx.lifecycle.LiveData<taldarel.model.FoodDiaryDrink> viewModelDrinks = null;
        androidx.lifecycle.LiveData<java.util.List<taldarel.model.FoodDiaryNotification>> viewModelComments = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsTrainer = null;
        java.lang.String viewModelTrainerNameGetValue = null;

        // 0x7fff covers all 15 bits, so any dirty bit at all enters the read phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the field's own bit plus 0x2000 and 0x4000. For example, dirty 0x0001
            // (currentDate changed) matches 0x6001 but not 0x6002, so only the date is re-read,
            // while dirty 0x2000 matches every mask.
            if ((dirtyFlags & 0x6001L) != 0) {
                        // read viewModel != null ? viewModel.currentDate : null
                        viewModelCurrentDate = (viewModel != null) ? viewModel.getCurrentDate() : null;
                        // Moves this slot's observer to the current LiveData; passing null, as
                        // happens when viewModel is null, drops the observer of any earlier one.
                        // LiveData emissions only reach onFieldChange once the binding has a
                        // lifecycle owner set.
                        updateLiveDataRegistration(0, viewModelCurrentDate);
                        // read viewModel.currentDate.getValue()
                        viewModelCurrentDateGetValueViewModelCurrentDate = (viewModelCurrentDate != null) ? viewModelCurrentDate.getValue() : null;
            }
            // safeUnbox turns a missing Integer into 0. Since the number is later used as a
            // visibility and 0 equals View.VISIBLE, a null view model or unset value leaves the
            // overlay shown.
            if ((dirtyFlags & 0x6002L) != 0) {
                        // read viewModel != null ? viewModel.saving : null
                        viewModelSaving = (viewModel != null) ? viewModel.getSaving() : null;
                        updateLiveDataRegistration(1, viewModelSaving);
                        // read viewModel.saving.getValue()
                        viewModelSavingUnboxViewModelSavingGetValueViewModelSavingInt0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSaving != null) ? viewModelSaving.getValue() : null);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                        // read viewModel != null ? viewModel.drinks : null
                        viewModelDrinks = (viewModel != null) ? viewModel.getDrinks() : null;
                        updateLiveDataRegistration(2, viewModelDrinks);
                        // read viewModel.drinks.getValue()
                        viewModelDrinksGetValue = (viewModelDrinks != null) ? viewModelDrinks.getValue() : null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                        // read viewModel != null ? viewModel.displayEmpty : null
                        viewModelDisplayEmpty = (viewModel != null) ? viewModel.getDisplayEmpty() : null;
                        updateLiveDataRegistration(3, viewModelDisplayEmpty);
                        // read viewModel.displayEmpty.getValue()
                        viewModelDisplayEmptyUnboxViewModelDisplayEmptyGetValueViewModelDisplayEmptyInt0ViewModelDisplayEmptyPojo = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDisplayEmpty != null) ? viewModelDisplayEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                        // read viewModel != null ? viewModel.entryDates : null
                        viewModelEntryDates = (viewModel != null) ? viewModel.getEntryDates() : null;
                        updateLiveDataRegistration(4, viewModelEntryDates);
                        // read viewModel.entryDates.getValue()
                        viewModelEntryDatesGetValue = (viewModelEntryDates != null) ? viewModelEntryDates.getValue() : null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                        // read viewModel != null ? viewModel.loading : null
                        viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                        updateLiveDataRegistration(5, viewModelLoading);
                        // read viewModel.loading.getValue()
                        viewModelLoadingUnboxViewModelLoadingGetValueViewModelLoadingInt0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            }
            // The description is read only when the feedback entry exists; otherwise
            // feedbackComment is set to null text.
            if ((dirtyFlags & 0x6040L) != 0) {
                        // read viewModel != null ? viewModel.feedback : null
                        viewModelFeedback = (viewModel != null) ? viewModel.getFeedback() : null;
                        updateLiveDataRegistration(6, viewModelFeedback);
                        // read viewModel.feedback.getValue()
                        viewModelFeedbackGetValue = (viewModelFeedback != null) ? viewModelFeedback.getValue() : null;


                        // read (viewModel.feedback.getValue()) != null ? (viewModel.feedback.getValue()).description : null
                        viewModelFeedbackDescription = ((viewModelFeedbackGetValue) != null) ? viewModelFeedbackGetValue.getDescription() : null;
            }
            // isTrainer, hasFeedback, hasDrinks, loading, saving and displayEmpty are all
            // Integers. They are applied directly as View visibility constants, so the view model
            // must hold values such as VISIBLE or GONE, not booleans.
            if ((dirtyFlags & 0x6080L) != 0) {
                        // read viewModel != null ? viewModel.isTrainer : null
                        viewModelIsTrainer = (viewModel != null) ? viewModel.isTrainer() : null;
                        updateLiveDataRegistration(7, viewModelIsTrainer);
                        // read viewModel.isTrainer.getValue()
                        viewModelIsTrainerUnboxViewModelIsTrainerGetValueViewModelIsTrainerInt0Pojo = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsTrainer != null) ? viewModelIsTrainer.getValue() : null);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                        // read viewModel != null ? viewModel.hasFeedback : null
                        viewModelHasFeedback = (viewModel != null) ? viewModel.getHasFeedback() : null;
                        updateLiveDataRegistration(8, viewModelHasFeedback);
                        // read viewModel.hasFeedback.getValue()
                        viewModelHasFeedbackUnboxViewModelHasFeedbackGetValueViewModelHasFeedbackInt0Pojo = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHasFeedback != null) ? viewModelHasFeedback.getValue() : null);
            }
            // meals (bit 9) and comments (bit 11) share mask 0x6a00 because one adapter call needs
            // both lists. A change to either one re-reads and re-registers both.
            if ((dirtyFlags & 0x6a00L) != 0) {
                        // read viewModel != null ? viewModel.meals : null
                        viewModelMeals = (viewModel != null) ? viewModel.getMeals() : null;
                        // read viewModel != null ? viewModel.comments : null
                        viewModelComments = (viewModel != null) ? viewModel.getComments() : null;
                        updateLiveDataRegistration(9, viewModelMeals);
                        updateLiveDataRegistration(11, viewModelComments);
                        // read viewModel.meals.getValue()
                        viewModelMealsGetValue = (viewModelMeals != null) ? viewModelMeals.getValue() : null;
                        // read viewModel.comments.getValue()
                        viewModelCommentsGetValue = (viewModelComments != null) ? viewModelComments.getValue() : null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                        // read viewModel != null ? viewModel.hasDrinks : null
                        viewModelHasDrinks = (viewModel != null) ? viewModel.getHasDrinks() : null;
                        updateLiveDataRegistration(10, viewModelHasDrinks);
                        // read viewModel.hasDrinks.getValue()
                        viewModelHasDrinksUnboxViewModelHasDrinksGetValueViewModelHasDrinksInt0Pojo = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHasDrinks != null) ? viewModelHasDrinks.getValue() : null);
            }
            // trainerName's mask is 0x7000 (bits 12–14) and feeds two headers at once.
            if ((dirtyFlags & 0x7000L) != 0) {
                        // read viewModel != null ? viewModel.trainerName : null
                        viewModelTrainerName = (viewModel != null) ? viewModel.getTrainerName() : null;
                        updateLiveDataRegistration(12, viewModelTrainerName);
                        // read viewModel.trainerName.getValue()
                        viewModelTrainerNameGetValue = (viewModelTrainerName != null) ? viewModelTrainerName.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6010L) != 0) {
            // Hands the list of dates to the calendar view's own binding method. A null list is
            // passed through unchanged when the view model or its value is missing.
            taldarel.shared.ui.calendar.HCalendar.bindItems(this.cal, viewModelEntryDatesGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // Uses the unboxed Integer as a View visibility constant, e.g. 8 would hide the card
            // (View.GONE) and 0 shows it.
            this.drinksCard.setVisibility(viewModelHasDrinksUnboxViewModelHasDrinksGetValueViewModelHasDrinksInt0Pojo);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.drinksCommentControls.setVisibility(viewModelIsTrainerUnboxViewModelIsTrainerGetValueViewModelIsTrainerInt0Pojo);
        }
        // Both the drinks comment header and the feedback header show the same trainer name, so
        // they are always updated together.
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drinksCommentHeader, viewModelTrainerNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackHeader, viewModelTrainerNameGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.feedbackCard.setVisibility(viewModelHasFeedbackUnboxViewModelHasFeedbackGetValueViewModelHasFeedbackInt0Pojo);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackComment, viewModelFeedbackDescription);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foodDiaryDate, viewModelCurrentDateGetValueViewModelCurrentDate);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // The drinks totals list receives the single FoodDiaryDrink value, or null when none
            // is set.
            taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksCardAdapter.bindItems(this.foodDiaryDrinksTotals, viewModelDrinksGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.loadingOverlay.setVisibility(viewModelLoadingUnboxViewModelLoadingGetValueViewModelLoadingInt0);
        }
        if ((dirtyFlags & 0x6a00L) != 0) {
            // The two middle arguments are always passed as null; only the meals list and the
            // comments list come from the view model.
            taldarel.application.tracking.foodDiary.list.meals.FoodDiaryMealsAdapter.bindItems(this.mealsList, viewModelMealsGetValue, null, null, viewModelCommentsGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // displayEmpty controls the no-entries message in the same way, with 0 from a null
            // value meaning visible.
            this.noEntries.setVisibility(viewModelDisplayEmptyUnboxViewModelDisplayEmptyGetValueViewModelDisplayEmptyInt0ViewModelDisplayEmptyPojo);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.savingOverlay.setVisibility(viewModelSavingUnboxViewModelSavingGetValueViewModelSavingInt0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDate
        flag 1 (0x2L): viewModel.saving
        flag 2 (0x4L): viewModel.drinks
        flag 3 (0x8L): viewModel.displayEmpty
        flag 4 (0x10L): viewModel.entryDates
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.feedback
        flag 7 (0x80L): viewModel.isTrainer
        flag 8 (0x100L): viewModel.hasFeedback
        flag 9 (0x200L): viewModel.meals
        flag 10 (0x400L): viewModel.hasDrinks
        flag 11 (0x800L): viewModel.comments
        flag 12 (0x1000L): viewModel.trainerName
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
