/*
 * Declares the typed view holder for the result edit form layout and holds a bindable form view
 * model. Its views are the app bar, toolbar, scroll container, date and notes inputs with their
 * edit texts, the fields list, save and delete buttons, an image and a saving overlay. The static
 * inflate and bind methods all target the same layout resource and return the concrete binding for
 * it. That concrete class supplies the views to the constructor and decides how setViewModel
 * reacts. View fields are fixed at construction, while mViewModel changes only through that
 * setter.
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

public abstract class FragmentResultTrackingEditResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView dashboardScroll;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final TextInputEditText dateValue;

  @NonNull
  public final Button deleteButton;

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

  /**
   * The form view model whose saving, canSave, resultDateText and notes values the concrete
   * binding reads. It is null until set, and in that case those reads are skipped.
   */
  @Bindable
  protected ResultTrackingFormViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observed values to track. The concrete
   * form binding passes three: one each for saving, the result date text and canSave.
   */
  protected FragmentResultTrackingEditResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, NestedScrollView dashboardScroll,
      TextInputLayout dateInput, TextInputEditText dateValue, Button deleteButton,
      RecyclerView fieldsList, ImageView imageView43, TextInputLayout notesInput,
      TextInputEditText notesValue, Button saveBtn, SavingOverlay savingOverlay, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dashboardScroll = dashboardScroll;
    this.dateInput = dateInput;
    this.dateValue = dateValue;
    this.deleteButton = deleteButton;
    this.fieldsList = fieldsList;
    this.imageView43 = imageView43;
    this.notesInput = notesInput;
    this.notesValue = notesValue;
    this.saveBtn = saveBtn;
    this.savingOverlay = savingOverlay;
    this.toolbar = toolbar;
  }

  /**
   * The concrete form binding stores the view model, marks it dirty, notifies property 2 and
   * requests a rebind, so the form shows the new model's values.
   */
  public abstract void setViewModel(@Nullable ResultTrackingFormViewModel viewModel);

  @Nullable
  public ResultTrackingFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component and forwards to the four-argument form.
   */
  @NonNull
  public static FragmentResultTrackingEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the edit form layout into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentResultTrackingEditResultBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_edit_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultTrackingEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultTrackingEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<FragmentResultTrackingEditResultBinding>inflateInternal(inflater, R.layout.fragment_result_tracking_edit_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from the edit form layout, using the default component.
   */
  public static FragmentResultTrackingEditResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultTrackingEditResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentResultTrackingEditResultBinding)bind(component, view, R.layout.fragment_result_tracking_edit_result);
  }
}
