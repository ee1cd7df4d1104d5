/*
 * Wraps the LinearLayout root of the web view layout with its header, its SafeWebView, a progress
 * bar and two navigation rows, top and bottom, each with back and forward images. Both inflate
 * overloads inflate without attaching, attach only on request, then call bind. bind looks up ten
 * ids in a fixed order and throws a NullPointerException naming the first one absent, so a holder
 * exists only when every view is present.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.common.security.android.webview.SafeWebView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_web_view} layout, written from the users of its views.
 */
public final class EgaWebViewBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebviewBackBottom;

  @NonNull
  public final ImageView ivWebviewBackTop;

  @NonNull
  public final ImageView ivWebviewForwardBottom;

  @NonNull
  public final ImageView ivWebviewForwardTop;

  @NonNull
  public final LinearLayout llWebviewNavigationBottom;

  @NonNull
  public final LinearLayout llWebviewNavigationTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ramenHeaderHomeImageView;

  @NonNull
  public final TextView ramenHeaderTitle;

  /**
   * View found by the web_view id and typed as SafeWebView; the caller drives page loading through
   * this field.
   */
  @NonNull
  public final SafeWebView webView;

  private EgaWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebviewBackBottom, @NonNull ImageView ivWebviewBackTop, @NonNull ImageView ivWebviewForwardBottom, @NonNull ImageView ivWebviewForwardTop, @NonNull LinearLayout llWebviewNavigationBottom, @NonNull LinearLayout llWebviewNavigationTop, @NonNull ProgressBar progressBar, @NonNull ImageView ramenHeaderHomeImageView, @NonNull TextView ramenHeaderTitle, @NonNull SafeWebView webView) {
    this.rootView = rootView;
    this.ivWebviewBackBottom = ivWebviewBackBottom;
    this.ivWebviewBackTop = ivWebviewBackTop;
    this.ivWebviewForwardBottom = ivWebviewForwardBottom;
    this.ivWebviewForwardTop = ivWebviewForwardTop;
    this.llWebviewNavigationBottom = llWebviewNavigationBottom;
    this.llWebviewNavigationTop = llWebviewNavigationTop;
    this.progressBar = progressBar;
    this.ramenHeaderHomeImageView = ramenHeaderHomeImageView;
    this.ramenHeaderTitle = ramenHeaderTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not applied by the inflater, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, while false keeps inflation from
    // attaching so the flag below decides.
    View root = inflater.inflate(R.layout.ega_web_view, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run bottom back, top back, bottom forward, top forward, bottom row, top row,
    // progress bar, header image, header title, web view; id is reassigned before each so a break
    // reports the first missing one.
    missingId: {
      id = R.id.iv_webview_back_bottom;
      ImageView ivWebviewBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWebviewBackBottom == null) {
        break missingId;
      }

      id = R.id.iv_webview_back_top;
      ImageView ivWebviewBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWebviewBackTop == null) {
        break missingId;
      }

      id = R.id.iv_webview_forward_bottom;
      ImageView ivWebviewForwardBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWebviewForwardBottom == null) {
        break missingId;
      }

      id = R.id.iv_webview_forward_top;
      ImageView ivWebviewForwardTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWebviewForwardTop == null) {
        break missingId;
      }

      id = R.id.ll_webview_navigation_bottom;
      LinearLayout llWebviewNavigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewNavigationBottom == null) {
        break missingId;
      }

      id = R.id.ll_webview_navigation_top;
      LinearLayout llWebviewNavigationTop = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewNavigationTop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ramen_header_home_image_view;
      ImageView ramenHeaderHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ramenHeaderHomeImageView == null) {
        break missingId;
      }

      id = R.id.ramen_header_title;
      TextView ramenHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (ramenHeaderTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The found view is cast to SafeWebView on assignment, so a plain view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      SafeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and all ten views must have been found to reach
      // this line.
      return new EgaWebViewBinding((LinearLayout) rootView, ivWebviewBackBottom, ivWebviewBackTop, ivWebviewForwardBottom, ivWebviewForwardTop, llWebviewNavigationBottom, llWebviewNavigationTop, progressBar, ramenHeaderHomeImageView, ramenHeaderTitle, webView);
    }
    // If the progress bar and web view were both absent, only the progress bar is reported, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
