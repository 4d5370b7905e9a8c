/*
 * Binds the dialog version of the PDF viewer layout: a ConstraintLayout root containing an app
 * bar, a toolbar, a WebView and a LoadingOverlay. inflate creates the view tree and passes it to
 * bind. bind resolves each child by id and throws on the first one it cannot find. Apart from the
 * toolbar, it matches the plain PDF viewer binding. Its toolbar id is read from the kformmaster
 * library's R class instead of the app's.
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

public final class FragmentPdfDialogViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView coachingPdfWebview;

  /**
   * Overlay type from taldarel.shared.ui. Showing or hiding it is up to the caller.
   */
  @NonNull
  public final LoadingOverlay loadingOverlay;

  /**
   * Despite its name, this is the ConstraintLayout root itself.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  /**
   * Resolved through the library id noted in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentPdfDialogViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView coachingPdfWebview,
      @NonNull LoadingOverlay loadingOverlay, @NonNull ConstraintLayout relativeLayout4,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coachingPdfWebview = coachingPdfWebview;
    this.loadingOverlay = loadingOverlay;
    this.relativeLayout4 = relativeLayout4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfDialogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfDialogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only lends its layout params, and attachToParent
    // decides whether addView runs, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_dialog_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfDialogViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run app bar, web view, overlay, toolbar. The first absent one is the id reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      // The root cast comes after three lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      // This id is read from the com.seldato.kformmaster R class, not from the app's own R. The
      // layout's toolbar must resolve to that same id, or the lookup fails.
      id = com.seldato.kformmaster.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPdfDialogViewerBinding((ConstraintLayout) rootView, appBarLayout,
          coachingPdfWebview, loadingOverlay, relativeLayout4, toolbar);
    }
    // For a missing toolbar, this resolves the library-declared id through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
