/*
 * Builds the typed handle for the calorie counter layout: one final field per named view, plus the
 * bound view model, and static factories that either inflate R.layout.fragment_calorie_counter or
 * attach to a view tree that is already inflated. Each factory ends in
 * ViewDataBinding.inflateInternal or bind, which build the concrete subclass that fills these
 * fields. setViewModel is abstract so that subclass can mark its state dirty and schedule a
 * rebind. Callers inflate or bind first, then hand in a view model, and reach the views through
 * the public fields.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.list.CalorieCounterViewModel;
import taldarel.shared.ui.SavingOverlay;
import taldarel.shared.ui.calendar.HCalendar;

/**
 * Abstract so that view lookup and rebinding live in a subclass; every view field is final and is
 * set once in the constructor.
 */
public abstract class FragmentCalorieCounterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HCalendar cal;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView feedbackCard;

  @NonNull
  public final TextView feedbackComment;

  @NonNull
  public final TextView feedbackHeader;

  @NonNull
  public final ImageView feedbackThumbnail;

  @NonNull
  public final TextView foodDiaryDate;

  @NonNull
  public final NestedScrollView fooddiaryScroll;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final FloatingActionButton mealAddBtn;

  @NonNull
  public final RecyclerView mealsList;

  @NonNull
  public final TextView mfpCals;

  @NonNull
  public final CardView mfpCard;

  @NonNull
  public final LinearLayout noEntries;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final MaterialButton summary;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected CalorieCounterViewModel mViewModel;

  /**
   * The view arguments after _localFieldCount arrive in field declaration order, already cast by
   * the subclass; _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentCalorieCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, HCalendar cal, ConstraintLayout constraintLayout,
      CardView feedbackCard, TextView feedbackComment, TextView feedbackHeader,
      ImageView feedbackThumbnail, TextView foodDiaryDate, NestedScrollView fooddiaryScroll,
      ImageView imageView40, FloatingActionButton mealAddBtn, RecyclerView mealsList,
      TextView mfpCals, CardView mfpCard, LinearLayout noEntries, SavingOverlay savingOverlay,
      MaterialButton summary, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cal = cal;
    this.constraintLayout = constraintLayout;
    this.feedbackCard = feedbackCard;
    this.feedbackComment = feedbackComment;
    this.feedbackHeader = feedbackHeader;
    this.feedbackThumbnail = feedbackThumbnail;
    this.foodDiaryDate = foodDiaryDate;
    this.fooddiaryScroll = fooddiaryScroll;
    this.imageView40 = imageView40;
    this.mealAddBtn = mealAddBtn;
    this.mealsList = mealsList;
    this.mfpCals = mfpCals;
    this.mfpCard = mfpCard;
    this.noEntries = noEntries;
    this.savingOverlay = savingOverlay;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  /**
   * In FragmentCalorieCounterBindingImpl this stores the model and requests a rebind; with null,
   * every source reads as 0 or null on the next pass.
   */
  public abstract void setViewModel(@Nullable CalorieCounterViewModel viewModel);

  @Nullable
  public CalorieCounterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps LayoutInflater's meaning, so with a null root nothing is attached
    // whatever the flag says.
    return ViewDataBinding.<FragmentCalorieCounterBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentCalorieCounterBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter, null, false, component);
  }

  @NonNull
  public static FragmentCalorieCounterBinding bind(@NonNull View view) {
    // For a view tree already inflated from fragment_calorie_counter; it uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalorieCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type, since bind looks the binding
    // class up by that id.
    return (FragmentCalorieCounterBinding)bind(component, view, R.layout.fragment_calorie_counter);
  }
}
