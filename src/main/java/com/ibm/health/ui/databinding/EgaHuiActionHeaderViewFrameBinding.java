/*
 * Binds an action header view frame whose views are inflated straight into a caller's parent
 * instead of under a root of their own. The binding keeps that parent as its root, and bind
 * searches it for seven children of mixed framework, library and project types. Two of these are
 * ViewStubs, which this class finds but does not inflate. Callers either inflate into a parent or
 * bind a view that already holds the children. In both cases the first missing ID raises a
 * NullPointerException.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.ibm.health.ui.HuiCenteredToolbar;
import com.ibm.health.ui.HuiRecyclerAwareNestedScrollView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_action_header_view_frame} layout, written from the users of its views.
 */
public final class EgaHuiActionHeaderViewFrameBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was given, not a view this layout creates,
   * so no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout egaHuiActionHeaderViewFrameLayout;

  @NonNull
  public final HuiRecyclerAwareNestedScrollView egaHuiActionHeaderViewFrameNestedScroll;

  @NonNull
  public final HuiCenteredToolbar egaHuiActionHeaderViewFrameToolbar;

  @NonNull
  public final SwipeRefreshLayout egaHuiPullRefreshLayout;

  @NonNull
  public final LottieAnimationView egaLoadingAnimationView;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated or made visible, so this
   * reference stops pointing at a view in the tree after that happens.
   */
  @NonNull
  public final ViewStub viewstubContentInsideScrollview;

  @NonNull
  public final ViewStub viewstubContentOutsideScrollview;

  private EgaHuiActionHeaderViewFrameBinding(@NonNull View rootView, @NonNull LinearLayout egaHuiActionHeaderViewFrameLayout, @NonNull HuiRecyclerAwareNestedScrollView egaHuiActionHeaderViewFrameNestedScroll, @NonNull HuiCenteredToolbar egaHuiActionHeaderViewFrameToolbar, @NonNull SwipeRefreshLayout egaHuiPullRefreshLayout, @NonNull LottieAnimationView egaLoadingAnimationView, @NonNull ViewStub viewstubContentInsideScrollview, @NonNull ViewStub viewstubContentOutsideScrollview) {
    this.rootView = rootView;
    this.egaHuiActionHeaderViewFrameLayout = egaHuiActionHeaderViewFrameLayout;
    this.egaHuiActionHeaderViewFrameNestedScroll = egaHuiActionHeaderViewFrameNestedScroll;
    this.egaHuiActionHeaderViewFrameToolbar = egaHuiActionHeaderViewFrameToolbar;
    this.egaHuiPullRefreshLayout = egaHuiPullRefreshLayout;
    this.egaLoadingAnimationView = egaLoadingAnimationView;
    this.viewstubContentInsideScrollview = viewstubContentInsideScrollview;
    this.viewstubContentOutsideScrollview = viewstubContentOutsideScrollview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiActionHeaderViewFrameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the new views to it, which is why
    // bind searches parent instead of the returned view.
    inflater.inflate(R.layout.ega_hui_action_header_view_frame, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiActionHeaderViewFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven checks run in field order; if both stubs are missing, the message names
      // viewstub_content_inside_scrollview because it is checked sixth.
      id = R.id.ega_hui_action_header_view_frame_layout;
      LinearLayout egaHuiActionHeaderViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiActionHeaderViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.ega_hui_action_header_view_frame_nested_scroll;
      HuiRecyclerAwareNestedScrollView egaHuiActionHeaderViewFrameNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiActionHeaderViewFrameNestedScroll == null) {
        break missingId;
      }

      id = R.id.ega_hui_action_header_view_frame_toolbar;
      HuiCenteredToolbar egaHuiActionHeaderViewFrameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiActionHeaderViewFrameToolbar == null) {
        break missingId;
      }

      id = R.id.ega_hui_pull_refresh_layout;
      SwipeRefreshLayout egaHuiPullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiPullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ega_loading_animation_view;
      LottieAnimationView egaLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (egaLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.viewstub_content_inside_scrollview;
      ViewStub viewstubContentInsideScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewstubContentInsideScrollview == null) {
        break missingId;
      }

      id = R.id.viewstub_content_outside_scrollview;
      ViewStub viewstubContentOutsideScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewstubContentOutsideScrollview == null) {
        break missingId;
      }

      // No cast on rootView: any View works as the root as long as all seven IDs resolve beneath
      // it.
      return new EgaHuiActionHeaderViewFrameBinding(rootView, egaHuiActionHeaderViewFrameLayout, egaHuiActionHeaderViewFrameNestedScroll, egaHuiActionHeaderViewFrameToolbar, egaHuiPullRefreshLayout, egaLoadingAnimationView, viewstubContentInsideScrollview, viewstubContentOutsideScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
