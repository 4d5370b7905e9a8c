/*
 * Holds typed references to the views of the add-feedback food diary layout and offers static
 * factories that inflate it or bind it to a view that already exists. The layout has no bound
 * variables, so unlike the other binding types it has no view model field or accessor. A subclass
 * finds the views and passes them to the constructor, which only stores them. The overloads that
 * take no component fetch the default binding component and pass it on.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentFoodDiaryAddFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputLayout feedbackDescription;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView trainerThumb;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views are stored
   * as given and must be non-null, as annotated.
   */
  protected FragmentFoodDiaryAddFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextInputLayout feedbackDescription,
      ImageView imageView43, SavingOverlay savingOverlay, Button send, Toolbar toolbar,
      ImageView trainerThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.feedbackDescription = feedbackDescription;
    this.imageView43 = imageView43;
    this.savingOverlay = savingOverlay;
    this.send = send;
    this.toolbar = toolbar;
    this.trainerThumb = trainerThumb;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFoodDiaryAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the add-feedback layout id through inflateInternal. A null component means no
    // custom binding component is used.
    return ViewDataBinding.<FragmentFoodDiaryAddFeedbackBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodDiaryAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodDiaryAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodDiaryAddFeedbackBinding>inflateInternal(inflater, R.layout.fragment_food_diary_add_feedback, null, false, component);
  }

  /**
   * The view must be the root of an inflated add-feedback layout, because the layout id passed on
   * is checked against it.
   */
  public static FragmentFoodDiaryAddFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodDiaryAddFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentFoodDiaryAddFeedbackBinding)bind(component, view, R.layout.fragment_food_diary_add_feedback);
  }
}
