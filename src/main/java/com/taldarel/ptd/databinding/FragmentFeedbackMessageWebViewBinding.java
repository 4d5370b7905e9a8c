/*
 * Holds direct references to the feedback screen's app bar, web view, loading overlay and toolbar,
 * each found once by id. inflate always inflates without attaching and adds the root to the parent
 * itself when asked, then passes it to bind. bind looks up the four children in order and stops at
 * the first one that is absent. If a view is missing it throws a NullPointerException that names
 * that id; otherwise it casts the root to ConstraintLayout, so the layout's root has to be one.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

/**
 * Plain view binding with no variables and no observers: the references are fixed when the object
 * is built.
 */
public final class FragmentFeedbackMessageWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView feedbackWebview;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeedbackMessageWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView feedbackWebview,
      @NonNull LoadingOverlay loadingOverlay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.feedbackWebview = feedbackWebview;
    this.loadingOverlay = loadingOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackMessageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_feedback_message_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackMessageWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.bhappdevelopment.danekoengeter.R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.feedback_webview;
      WebView feedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWebview == null) {
        break missingId;
      }

      id = com.bhappdevelopment.danekoengeter.R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFeedbackMessageWebViewBinding((ConstraintLayout) rootView, appBarLayout,
          feedbackWebview, loadingOverlay, toolbar);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
