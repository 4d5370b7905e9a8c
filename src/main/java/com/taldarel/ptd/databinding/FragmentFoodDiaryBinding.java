/*
 * Holds the views of the food diary layout: one public final field for each view with an id, a
 * @Bindable FoodDiaryViewModel, and static factories that inflate or bind the layout. The
 * constructor only stores the views it receives. Locating those views and wiring the view model to
 * them are left to a subclass that implements setViewModel. Callers obtain an instance through
 * inflate or bind rather than through the protected constructor.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldarel.ptd.R;

import taldarel.application.tracking.foodDiary.list.FoodDiaryTrainerCommentInput;
import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel;
import taldarel.shared.ui.LoadingOverlay;
import taldarel.shared.ui.SavingOverlay;
import taldarel.shared.ui.calendar.HCalendar;

public abstract class FragmentFoodDiaryBinding extends ViewDataBinding {

    /**
     * Field names follow the layout's view ids; each view is fixed at construction and, being
     * final, never reassigned.
     */
    public final ConstraintLayout addMenuBg;

    public final AppBarLayout appBarLayout;

    public final HCalendar cal;

    public final ConstraintLayout constraintLayout;

    public final CardView drinksCard;

    public final LinearLayout drinksComment;

    public final TextView drinksCommentBody;

    public final LinearLayout drinksCommentControls;

    public final TextView drinksCommentDelete;

    public final TextView drinksCommentEdit;

    public final TextView drinksCommentHeader;

    public final FoodDiaryTrainerCommentInput drinksCommentInput;

    public final ImageView drinksThumbnail;

    public final CardView feedbackCard;

    public final TextView feedbackComment;

    public final TextView feedbackHeader;

    public final ImageView feedbackThumbnail;

    public final FloatingActionButton foodDiaryAddBtn;

    public final TextView foodDiaryDate;

    public final FloatingActionButton foodDiaryDrinksBtn;

    public final LinearLayout foodDiaryDrinksMenu;

    public final TextView foodDiaryDrinksMenuLbl;

    public final RecyclerView foodDiaryDrinksTotals;

    public final FloatingActionButton foodDiaryFeedbackBtn;

    public final LinearLayout foodDiaryFeedbackMenu;

    public final TextView foodDiaryFeedbackMenuLbl;

    public final LinearLayout foodDiaryFoodMenu;

    public final TextView foodDiaryFoodMenuLbl;

    public final FloatingActionButton foodDiaryMealBtn;

    public final NestedScrollView fooddiaryScroll;

    public final ImageView imageButton2;

    public final ImageView imageView40;

    public final LoadingOverlay loadingOverlay;

    public final RecyclerView mealsList;

    public final LinearLayout noEntries;

    public final SavingOverlay savingOverlay;

    public final TextView textView35;

    public final Toolbar toolbar;

    @Bindable
    protected FoodDiaryViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
     * The views follow in alphabetical order of their fields, and a subclass must pass them in
     * exactly this order, because many share a type and a swap would still compile.
     */
    protected FragmentFoodDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout addMenuBg, AppBarLayout appBarLayout, HCalendar cal,
            ConstraintLayout constraintLayout, CardView drinksCard, LinearLayout drinksComment,
            TextView drinksCommentBody, LinearLayout drinksCommentControls,
            TextView drinksCommentDelete, TextView drinksCommentEdit, TextView drinksCommentHeader,
            FoodDiaryTrainerCommentInput drinksCommentInput, ImageView drinksThumbnail,
            CardView feedbackCard, TextView feedbackComment, TextView feedbackHeader,
            ImageView feedbackThumbnail, FloatingActionButton foodDiaryAddBtn,
            TextView foodDiaryDate, FloatingActionButton foodDiaryDrinksBtn,
            LinearLayout foodDiaryDrinksMenu, TextView foodDiaryDrinksMenuLbl,
            RecyclerView foodDiaryDrinksTotals, FloatingActionButton foodDiaryFeedbackBtn,
            LinearLayout foodDiaryFeedbackMenu, TextView foodDiaryFeedbackMenuLbl,
            LinearLayout foodDiaryFoodMenu, TextView foodDiaryFoodMenuLbl,
            FloatingActionButton foodDiaryMealBtn, NestedScrollView fooddiaryScroll,
            ImageView imageButton2, ImageView imageView40, LoadingOverlay loadingOverlay,
            RecyclerView mealsList, LinearLayout noEntries, SavingOverlay savingOverlay,
            TextView textView35, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMenuBg = addMenuBg;
        this.appBarLayout = appBarLayout;
        this.cal = cal;
        this.constraintLayout = constraintLayout;
        this.drinksCard = drinksCard;
        this.drinksComment = drinksComment;
        this.drinksCommentBody = drinksCommentBody;
        this.drinksCommentControls = drinksCommentControls;
        this.drinksCommentDelete = drinksCommentDelete;
        this.drinksCommentEdit = drinksCommentEdit;
        this.drinksCommentHeader = drinksCommentHeader;
        this.drinksCommentInput = drinksCommentInput;
        this.drinksThumbnail = drinksThumbnail;
        this.feedbackCard = feedbackCard;
        this.feedbackComment = feedbackComment;
        this.feedbackHeader = feedbackHeader;
        this.feedbackThumbnail = feedbackThumbnail;
        this.foodDiaryAddBtn = foodDiaryAddBtn;
        this.foodDiaryDate = foodDiaryDate;
        this.foodDiaryDrinksBtn = foodDiaryDrinksBtn;
        this.foodDiaryDrinksMenu = foodDiaryDrinksMenu;
        this.foodDiaryDrinksMenuLbl = foodDiaryDrinksMenuLbl;
        this.foodDiaryDrinksTotals = foodDiaryDrinksTotals;
        this.foodDiaryFeedbackBtn = foodDiaryFeedbackBtn;
        this.foodDiaryFeedbackMenu = foodDiaryFeedbackMenu;
        this.foodDiaryFeedbackMenuLbl = foodDiaryFeedbackMenuLbl;
        this.foodDiaryFoodMenu = foodDiaryFoodMenu;
        this.foodDiaryFoodMenuLbl = foodDiaryFoodMenuLbl;
        this.foodDiaryMealBtn = foodDiaryMealBtn;
        this.fooddiaryScroll = fooddiaryScroll;
        this.imageButton2 = imageButton2;
        this.imageView40 = imageView40;
        this.loadingOverlay = loadingOverlay;
        this.mealsList = mealsList;
        this.noEntries = noEntries;
        this.savingOverlay = savingOverlay;
        this.textView35 = textView35;
        this.toolbar = toolbar;
    }

    /**
     * Abstract: the subclass decides how a new model reaches the views; the annotation allows
     * null.
     */
    public abstract void setViewModel(@Nullable FoodDiaryViewModel viewModel);

    /**
     * Returns whatever was last stored, which is null until a model is set.
     */
    @Nullable
    public FoodDiaryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes a component; inflateInternal inflates
     * R.layout.fragment_food_diary and returns the binding for its root view.
     */
    @NonNull
    @Deprecated
    public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFoodDiaryBinding>inflateInternal(inflater, R.layout.fragment_food_diary, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is left unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFoodDiaryBinding>inflateInternal(inflater, R.layout.fragment_food_diary, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentFoodDiaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view by the layout id R.layout.fragment_food_diary, then casts
     * the result to this type.
     */
    @Deprecated
    public static FragmentFoodDiaryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFoodDiaryBinding)bind(component, view, R.layout.fragment_food_diary);
    }
}
