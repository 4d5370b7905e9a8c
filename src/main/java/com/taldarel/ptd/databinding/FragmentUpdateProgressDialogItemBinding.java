/*
 * Binds a dialog item layout whose root is itself the only view, a single TextView. Because of
 * this, bind needs no child lookup, and getRoot and text refer to the same object.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldarel.ptd.R;

public final class FragmentUpdateProgressDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private FragmentUpdateProgressDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProgressDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateProgressDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_progress_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateProgressDialogItemBinding bind(@NonNull View rootView) {
    // Guards explicitly because a null root would otherwise fail later at the cast with a less
    // specific message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text field, so rootView and text are the same TextView; passing a
    // view that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;

    return new FragmentUpdateProgressDialogItemBinding((TextView) rootView, text);
  }
}
