/*
 * Binds the PDF viewer layout, which has a ConstraintLayout root holding a WebView and a
 * LoadingOverlay. inflate builds the view tree and hands it to bind. bind either returns both
 * children plus the root, or throws naming the first missing id.
 */
package com.taldarel.ptd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taldarel.ptd.R;

import taldarel.shared.ui.LoadingOverlay;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView coachingPdfWebview;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  /**
   * Same object as rootView, reached by casting the root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView coachingPdfWebview, @NonNull LoadingOverlay loadingOverlay,
      @NonNull ConstraintLayout relativeLayout4) {
    this.rootView = rootView;
    this.coachingPdfWebview = coachingPdfWebview;
    this.loadingOverlay = loadingOverlay;
    this.relativeLayout4 = relativeLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, and only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The web view is checked first. If it and the overlay are both absent, only
      // coaching_pdf_webview appears in the message.
      id = R.id.coaching_pdf_webview;
      WebView coachingPdfWebview = ViewBindings.findChildViewById(rootView, id);
      if (coachingPdfWebview == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, coachingPdfWebview,
          loadingOverlay, relativeLayout4);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
