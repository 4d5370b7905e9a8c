/*
 * Binds the form_element_duration layout: three number pickers for hours, minutes and seconds,
 * plus three text views, each looked up once and kept in public final fields. Both inflate
 * overloads inflate the layout detached, add it to the parent only on request, and hand it to
 * bind. bind either constructs the binding with all six children or throws an exception naming the
 * first id it could not find. Callers read and set picker values through the fields, and getRoot
 * returns the root LinearLayout.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FormElementDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hour;

  @NonNull
  public final NumberPicker minute;

  @NonNull
  public final NumberPicker second;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private FormElementDurationBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hour,
      @NonNull NumberPicker minute, @NonNull NumberPicker second, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the view is added afterwards, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.form_element_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementDurationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The three picker ids come from a different R class than the text-view ids; the order of
      // these checks decides which id a missing-view error reports.
      id = com.bhappdevelopment.danekoengeter.R.id.hour;
      NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.minute;
      NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.second;
      NumberPicker second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The checks above guarantee that every argument is non-null, and the cast requires the
      // layout root to be a LinearLayout.
      return new FormElementDurationBinding((LinearLayout) rootView, hour, minute, second, textView,
          textView2, textView3);
    }
    // getResourceName returns the full package:type/name form of the id that was not found, and
    // that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
