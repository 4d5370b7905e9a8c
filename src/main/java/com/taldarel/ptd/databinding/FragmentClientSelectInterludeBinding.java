/*
 * Holds typed references to the client-select interlude layout, so callers avoid repeated view
 * lookups. The layout's root ConstraintLayout and three child views are exposed as final fields.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each required
 * child by id and throws if one is absent. bind can also be called directly on a view tree
 * inflated elsewhere.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentClientSelectInterludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout frameLayout28;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final ImageView userProfileImage;

  private FragmentClientSelectInterludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout28, @NonNull TextView fullname,
      @NonNull TextView textView32, @NonNull ImageView userProfileImage) {
    this.rootView = rootView;
    this.frameLayout28 = frameLayout28;
    this.fullname = fullname;
    this.textView32 = textView32;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientSelectInterludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientSelectInterludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // happens separately below, which means passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_client_select_interlude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientSelectInterludeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null and control breaks out of
    // the labelled block, the exception below can name the first missing view.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout frameLayout28 = (ConstraintLayout) rootView;

      id = com.bhappdevelopment.danekoengeter.R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.user_profile_image;
      ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new FragmentClientSelectInterludeBinding((ConstraintLayout) rootView, frameLayout28,
          fullname, textView32, userProfileImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
