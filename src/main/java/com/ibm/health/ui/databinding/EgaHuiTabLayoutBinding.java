/*
 * Binds the tab layout, its left and right indicator arrows and the FrameLayout container named
 * for accessibility, all found under a parent the caller supplies. inflate adds the layout's views
 * into that parent and then binds the parent itself. bind checks four ids in a fixed order and
 * throws a NullPointerException naming the first one absent, so a holder exists only when all four
 * views do.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_tab_layout} layout, written from the users of its views.
 */
public final class EgaHuiTabLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout engineTabLayout;

  @NonNull
  public final ImageView tabIndicatorLeftArrow;

  @NonNull
  public final ImageView tabIndicatorRightArrow;

  /**
   * FrameLayout found by the tab_layout_a11y_container id; like the other fields, it is set once
   * in the constructor.
   */
  @NonNull
  public final FrameLayout tabLayoutA11yContainer;

  private EgaHuiTabLayoutBinding(@NonNull View rootView, @NonNull TabLayout engineTabLayout, @NonNull ImageView tabIndicatorLeftArrow, @NonNull ImageView tabIndicatorRightArrow, @NonNull FrameLayout tabLayoutA11yContainer) {
    this.rootView = rootView;
    this.engineTabLayout = engineTabLayout;
    this.tabIndicatorLeftArrow = tabIndicatorLeftArrow;
    this.tabIndicatorRightArrow = tabIndicatorRightArrow;
    this.tabLayoutA11yContainer = tabLayoutA11yContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the parent becomes both the inflation root and the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached here; inflating twice into one parent duplicates them and the lookups
    // then return the first match found.
    inflater.inflate(R.layout.ega_hui_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab layout, left arrow, right arrow, container; id is updated before each one so
    // a break reports the right view.
    missingId: {
      id = R.id.engine_tab_layout;
      // The found view is cast to TabLayout on assignment, so a different view class with this id
      // fails with ClassCastException.
      TabLayout engineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_indicator_left_arrow;
      ImageView tabIndicatorLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorLeftArrow == null) {
        break missingId;
      }

      id = R.id.tab_indicator_right_arrow;
      ImageView tabIndicatorRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorRightArrow == null) {
        break missingId;
      }

      id = R.id.tab_layout_a11y_container;
      FrameLayout tabLayoutA11yContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutA11yContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is stored as a plain View.
      return new EgaHuiTabLayoutBinding(rootView, engineTabLayout, tabIndicatorLeftArrow, tabIndicatorRightArrow, tabLayoutA11yContainer);
    }
    // For example, if only the right arrow is missing, id holds R.id.tab_indicator_right_arrow and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
