/*
 * Declares the data-binding holder for the result-tracking form layout: eleven view references
 * plus a bindable ResultTrackingFormViewModel. A concrete subclass implements setViewModel and
 * updates the views; this class only stores them and returns the current model. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource ID.
 * When no component is passed, they use DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taldarel.ptd.R;

import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel;
import taldarel.shared.ui.SavingOverlay;

public abstract class FragmentResultTrackingAddResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView dashboardScroll;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final TextInputEditText dateValue;

  @NonNull
  public final RecyclerView fieldsList;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final TextInputLayout notesInput;

  @NonNull
  public final TextInputEditText notesValue;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final SavingOverlay savingOverlay;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ResultTrackingFormViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved from the layout.
   */
  protected FragmentResultTrackingAddResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, NestedScrollView dashboardScroll,
      TextInputLayout dateInput, TextInputEditText dateValue, RecyclerView fieldsList,
      ImageView imageView43, TextInputLayout notesInput, TextInputEditText notesValue, Button saveBtn,
      SavingOverlay savingOverlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dashboardScroll = dashboardScroll;
    this.dateInput = dateInput;
    this.dateValue = dateValue;
    this.fieldsList = fieldsList;
    this.imageView43 = imageView43;
    this.notesInput = notesInput;
    this.notesValue = notesValue;
    this.saveBtn = saveBtn;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ResultTrackingFormViewModel viewModel);

  @Nullable
  public ResultTrackingFormViewModel getViewModel() {
    // Returns the model last stored by setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentResultTrackingAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the form layout under root, honouring attachToRoot as
    // LayoutInflater does, and returns the binding registered for it.
    return ViewDataBinding.<FragmentResultTrackingAddResultBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_add_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultTrackingAddResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so no container's layout params are applied.
    return ViewDataBinding.<FragmentResultTrackingAddResultBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_add_result, null, false, component);
  }

  public static FragmentResultTrackingAddResultBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultTrackingAddResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind builds or returns the binding for the view using this layout's ID, and the result is
    // cast to this type.
    return (FragmentResultTrackingAddResultBinding)bind(component, view, R.layout.fragment_result_tracking_add_result);
  }
}
