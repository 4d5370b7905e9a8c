/*
 * Holds typed references to the views of the form_element layout, so callers reach the title,
 * value field, error text, divider and main layout without repeated lookups. Both inflate
 * overloads end in bind, which resolves every child by id and only then builds an instance, so a
 * binding exists only when all five required children were found. The root is kept privately and
 * returned by getRoot, while the children are public final fields set once in the private
 * constructor.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;
import com.seldato.kformmaster.widget.ClearableEditText;
import com.seldato.kformmaster.widget.IconTextView;

public final class FormElementBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to LinearLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View formElementDivider;

  @NonNull
  public final AppCompatTextView formElementError;

  @NonNull
  public final LinearLayout formElementMainLayout;

  @NonNull
  public final IconTextView formElementTitle;

  @NonNull
  public final ClearableEditText formElementValue;

  private FormElementBinding(@NonNull LinearLayout rootView, @NonNull View formElementDivider,
      @NonNull AppCompatTextView formElementError,
      @NonNull LinearLayout formElementMainLayout, @NonNull IconTextView formElementTitle,
      @NonNull ClearableEditText formElementValue) {
    this.rootView = rootView;
    this.formElementDivider = formElementDivider;
    this.formElementError = formElementError;
    this.formElementMainLayout = formElementMainLayout;
    this.formElementTitle = formElementTitle;
    this.formElementValue = formElementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // separately and only on request, so bind always gets the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.form_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.formElementDivider;
      View formElementDivider = ViewBindings.findChildViewById(rootView, id);
      if (formElementDivider == null) {
        break missingId;
      }

      id = R.id.formElementError;
      AppCompatTextView formElementError = ViewBindings.findChildViewById(rootView, id);
      if (formElementError == null) {
        break missingId;
      }

      id = R.id.formElementMainLayout;
      LinearLayout formElementMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (formElementMainLayout == null) {
        break missingId;
      }

      id = R.id.formElementTitle;
      IconTextView formElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (formElementTitle == null) {
        break missingId;
      }

      id = R.id.formElementValue;
      ClearableEditText formElementValue = ViewBindings.findChildViewById(rootView, id);
      if (formElementValue == null) {
        break missingId;
      }

      return new FormElementBinding((LinearLayout) rootView, formElementDivider, formElementError,
          formElementMainLayout, formElementTitle, formElementValue);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // formElementTitle is absent the message names that resource and formElementValue is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
