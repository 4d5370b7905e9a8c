/*
 * Binds the item_incoming_text_message layout to four child views and a RelativeLayout root. The
 * inflate methods create the tree and pass it to bind, which resolves the children by id in field
 * order and stops at the first one missing with a NullPointerException naming it. A complete
 * lookup reaches the private constructor, which stores each view once in a final public field.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.taldarel.ptd.R;
import com.stfalcon.chatkit.utils.ShapeImageView;

public final class ItemIncomingTextMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapeImageView messageUserAvatar;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ItemIncomingTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bubble, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull ShapeImageView messageUserAvatar) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the layout root, not the parent, is returned for bind.
    // A true flag with a null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_incoming_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingTextMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was absent. If
    // messageTime is missing, id stays R.id.messageTime and messageUserAvatar is not searched.
    int id;
    missingId: {
      id = R.id.bubble;
      // Looks only among descendants of rootView. A view of another class under this id fails with
      // ClassCastException at this assignment.
      FlexboxLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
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

      // Reached only when all four children were found. A root that is not a RelativeLayout fails
      // at this cast.
      return new ItemIncomingTextMessageBinding((RelativeLayout) rootView, bubble, messageText,
          messageTime, messageUserAvatar);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
