/*
 * Inflates the template_radiobutton_center layout and wraps its root RadioButtonCenter in a
 * binding with no other view fields. The inflate overloads all finish in bind, which casts the
 * root.
 */
package com.seldato.kformmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldato.kformmaster.R;
import com.seldato.kformmaster.widget.RadioButtonCenter;

public final class TemplateRadiobuttonCenterBinding implements ViewBinding {
  @NonNull
  private final RadioButtonCenter rootView;

  private TemplateRadiobuttonCenterBinding(@NonNull RadioButtonCenter rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButtonCenter getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. The caller's flag decides attachment, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_radiobutton_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRadiobuttonCenterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new TemplateRadiobuttonCenterBinding((RadioButtonCenter) rootView);
  }
}
