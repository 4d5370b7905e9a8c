/*
 * Abstract data binding for a result-tracking form field, holding four views: a label, a
 * TextInputLayout with its TextInputEditText, and a button. These are public final fields, set
 * once by the subclass constructor after the tree is mapped. The static factories either inflate
 * list_cell_result_tracking_form_field through inflateInternal or wrap an existing view through
 * bind. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taldarel.ptd.R;

/**
 * Abstract base for list_cell_result_tracking_form_field: a result field's label over either a
 * text input or a picker button.
 */
public abstract class ListCellResultTrackingFormFieldBinding extends ViewDataBinding {
  @NonNull
  public final Button fieldButton;

  @NonNull
  public final TextInputEditText fieldInput;

  @NonNull
  public final TextInputLayout fieldInputLayout;

  @NonNull
  public final TextView fieldLabel;

  /**
   * The parameter order is button, input, input layout, label, and it must match the order the
   * subclass passes its mapped slots.
   */
  protected ListCellResultTrackingFormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fieldButton, TextInputEditText fieldInput, TextInputLayout fieldInputLayout, TextView fieldLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldButton = fieldButton;
    this.fieldInput = fieldInput;
    this.fieldInputLayout = fieldInputLayout;
    this.fieldLabel = fieldLabel;
  }

  @NonNull
  public static ListCellResultTrackingFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellResultTrackingFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the field is also added to root, so root must not then be null.
    return ViewDataBinding.<ListCellResultTrackingFormFieldBinding>inflateInternal(inflater, R.layout.list_cell_result_tracking_form_field, root, attachToRoot, component);
  }

  @NonNull
  public static ListCellResultTrackingFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent or attaching; the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCellResultTrackingFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached field view that the caller must add to a container.
    return ViewDataBinding.<ListCellResultTrackingFormFieldBinding>inflateInternal(inflater, R.layout.list_cell_result_tracking_form_field, null, false, component);
  }

  /**
   * Wraps an already-inflated field view using the default component.
   */
  public static ListCellResultTrackingFormFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCellResultTrackingFormFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Handing over the layout id lets the base class build this layout's binding, which is then
    // cast to this type.
    return (ListCellResultTrackingFormFieldBinding)bind(component, view, R.layout.list_cell_result_tracking_form_field);
  }
}
