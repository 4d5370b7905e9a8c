/*
 * Declares the binding type for the calorie counter add comment screen. It holds final references
 * to the app bar, toolbar, trainer thumbnail, comment input, an image, the send button and a
 * saving overlay, plus the CalorieCounterAddCommentViewModel variable. The concrete subclass
 * supplies setViewModel. Instances come from the inflate and bind factory methods, all of which go
 * through the data binding library with this screen's fixed layout resource.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.calorieCounter.list.comment.CalorieCounterAddCommentViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentCalorieCounterAddCommentBinding extends ViewDataBinding {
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
   * Holds the model most recently passed to setViewModel; null before that.
   */
  @Bindable
  protected CalorieCounterAddCommentViewModel mViewModel;

  /**
   * Called only by the subclass with the views found in the inflated hierarchy; each is stored
   * once and never replaced.
   */
  protected FragmentCalorieCounterAddCommentBinding(Object _bindingComponent, View _root,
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
   * The subclass's version only stores the reference, so calling it does not refresh any view.
   */
  public abstract void setViewModel(@Nullable CalorieCounterAddCommentViewModel viewModel);

  @Nullable
  public CalorieCounterAddCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalorieCounterAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot true adds the inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parent-less variant below, always with the same
    // layout id.
    return ViewDataBinding.<FragmentCalorieCounterAddCommentBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_add_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCalorieCounterAddCommentBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_add_comment, null, false, component);
  }

  @NonNull
  public static FragmentCalorieCounterAddCommentBinding bind(@NonNull View view) {
    // Binds to views already inflated from this layout rather than creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterAddCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which holds only when the view came from this layout.
    return (FragmentCalorieCounterAddCommentBinding)bind(component, view, R.layout.fragment_calorie_counter_add_comment);
  }
}
