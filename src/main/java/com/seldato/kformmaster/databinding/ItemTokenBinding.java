/*
 * Inflates the item_token layout, whose root is a TokenTextView, and wraps it in a binding. Both
 * inflate overloads end in bind. The root and itemToken point to the same view, so there are no
 * child lookups.
 */
package com.seldato.kformmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldato.kformmaster.R;
import com.seldato.kformmaster.token.TokenTextView;

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final TokenTextView rootView;

  @NonNull
  public final TokenTextView itemToken;

  private ItemTokenBinding(@NonNull TokenTextView rootView, @NonNull TokenTextView itemToken) {
    this.rootView = rootView;
    this.itemToken = itemToken;
  }

  @Override
  @NonNull
  public TokenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    // Nullness annotations are not checked at runtime, so a null argument is caught here and
    // reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a TokenTextView.
    TokenTextView itemToken = (TokenTextView) rootView;

    return new ItemTokenBinding((TokenTextView) rootView, itemToken);
  }
}
