/*
 * Holds direct references to the login screen's views: the username and password fields with their
 * containers, the login and forgot-password buttons, a progress bar and two images. inflate builds
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one missing. Only a complete set reaches the private constructor, so every
 * public field is non-null.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forgotPasswordBtn;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView loginBackgroundImage;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final EditText username;

  @NonNull
  public final ConstraintLayout usernameContainer;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button forgotPasswordBtn,
      @NonNull ImageView imageView3, @NonNull ProgressBar loading, @NonNull Button login,
      @NonNull ImageView loginBackgroundImage, @NonNull EditText password,
      @NonNull ConstraintLayout passwordContainer, @NonNull EditText username,
      @NonNull ConstraintLayout usernameContainer) {
    this.rootView = rootView;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.imageView3 = imageView3;
    this.loading = loading;
    this.login = login;
    this.loginBackgroundImage = loginBackgroundImage;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.username = username;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching stays a separate step
    // below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a lookup fails, it still holds the missing view's id
    // for the error message.
    int id;
    // Each break leaves this labelled block and skips the constructor, jumping straight to the
    // error path after it.
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.forgotPasswordBtn;
      Button forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_background_image;
      ImageView loginBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (loginBackgroundImage == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.usernameContainer;
      ConstraintLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, forgotPasswordBtn, imageView3,
          loading, login, loginBackgroundImage, password, passwordContainer, username,
          usernameContainer);
    }
    // getResourceName turns the numeric id into its resource name. For example, if the password
    // field were absent, the message would carry the password id's name, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so callers cannot get a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
