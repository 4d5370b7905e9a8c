/*
 * Wraps the item_icoming_group_text_message layout in a holder whose final fields give direct
 * access to eight child views under a RelativeLayout root. The inflate methods build the tree and
 * pass it to bind. bind finds each child by id, in the same order as the fields, and throws a
 * NullPointerException naming the first id it cannot find. Only a complete lookup reaches the
 * private constructor, so each public field is set once and is non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taldarel.ptd.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIcomingGroupTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ConstraintLayout initials;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  @NonNull
  public final TextView messageUserInitials;

  @NonNull
  public final TextView sender;

  /**
   * Called only from bind after all eight lookups succeeded, so none of these arguments is null.
   */
  private ItemIcomingGroupTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bubble, @NonNull ImageView imageView33,
      @NonNull ConstraintLayout initials, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull ShapeImageView messageUserAvatar,
      @NonNull TextView messageUserInitials, @NonNull TextView sender) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.imageView33 = imageView33;
    this.initials = initials;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.messageUserInitials = messageUserInitials;
    this.sender = sender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIcomingGroupTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent and no container layout params. The caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIcomingGroupTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because the attach flag here is fixed at
    // false. Attaching happens below, only when the caller asks for it, and with a null parent
    // that step throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_icoming_group_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIcomingGroupTextMessageBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break the message names exactly the
    // view that was absent. For example, a layout without messageTime leaves id at
    // R.id.messageTime, and avatar, initials text and sender are skipped.
    int id;
    missingId: {
      id = R.id.bubble;
      // Searches beneath rootView. A view found under this id but of another class causes a
      // ClassCastException at this assignment rather than a null.
      FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.initials;
      ConstraintLayout initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      ShapeImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.messageUserInitials;
      TextView messageUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (messageUserInitials == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      // The root is not looked up by id. It is cast to RelativeLayout here, so a root of another
      // class fails only after all eight children were found.
      return new ItemIcomingGroupTextMessageBinding((RelativeLayout) rootView, bubble, imageView33,
          initials, messageText, messageTime, messageUserAvatar, messageUserInitials, sender);
    }
    // Runs only after a break, turning the last attempted id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
