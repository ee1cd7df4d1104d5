/*
 * Binds a bottom-sheet layout rooted in a CoordinatorLayout, covering its header, titles, close
 * control, content frame and a nested buttons binding. Some views exist only in some variants of
 * the layout, so three lookups are optional and their fields may be null, while every other lookup
 * is required and aborts bind with the missing id's name. inflate builds the view detached,
 * optionally adds it to a parent and then binds it; the container field reuses the root instead of
 * searching for it.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiRecyclerAwareNestedScrollView;
import com.ibm.health.ui.R;

public final class EgaHuiBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout egaHuiBottomSheet;

  /**
   * Null when the inflated layout variant has no back view, so callers must check before use.
   */
  @Nullable
  public final ImageView egaHuiBottomSheetBack;

  /**
   * Wrapped in its own binding, built from the included view found under this id.
   */
  @NonNull
  public final EgaHuiBottomSheetButtonsBinding egaHuiBottomSheetButtons;

  @NonNull
  public final ImageView egaHuiBottomSheetClose;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final CoordinatorLayout egaHuiBottomSheetContainer;

  @NonNull
  public final FrameLayout egaHuiBottomSheetContent;

  /**
   * Null when the inflated layout variant lacks this content container.
   */
  @Nullable
  public final ConstraintLayout egaHuiBottomSheetContentContainer;

  @NonNull
  public final LinearLayout egaHuiBottomSheetHeader;

  @NonNull
  public final TextView egaHuiBottomSheetInnerTitle;

  /**
   * Null when the inflated layout variant has no nested scroll view.
   */
  @Nullable
  public final HuiRecyclerAwareNestedScrollView egaHuiBottomSheetNestedScroll;

  @NonNull
  public final TextView egaHuiBottomSheetSubtitle;

  @NonNull
  public final TextView egaHuiBottomSheetTitle;

  private EgaHuiBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout egaHuiBottomSheet, @Nullable ImageView egaHuiBottomSheetBack,
      @NonNull EgaHuiBottomSheetButtonsBinding egaHuiBottomSheetButtons,
      @NonNull ImageView egaHuiBottomSheetClose, @NonNull CoordinatorLayout egaHuiBottomSheetContainer,
      @NonNull FrameLayout egaHuiBottomSheetContent,
      @Nullable ConstraintLayout egaHuiBottomSheetContentContainer,
      @NonNull LinearLayout egaHuiBottomSheetHeader, @NonNull TextView egaHuiBottomSheetInnerTitle,
      @Nullable HuiRecyclerAwareNestedScrollView egaHuiBottomSheetNestedScroll,
      @NonNull TextView egaHuiBottomSheetSubtitle, @NonNull TextView egaHuiBottomSheetTitle) {
    this.rootView = rootView;
    this.egaHuiBottomSheet = egaHuiBottomSheet;
    this.egaHuiBottomSheetBack = egaHuiBottomSheetBack;
    this.egaHuiBottomSheetButtons = egaHuiBottomSheetButtons;
    this.egaHuiBottomSheetClose = egaHuiBottomSheetClose;
    this.egaHuiBottomSheetContainer = egaHuiBottomSheetContainer;
    this.egaHuiBottomSheetContent = egaHuiBottomSheetContent;
    this.egaHuiBottomSheetContentContainer = egaHuiBottomSheetContentContainer;
    this.egaHuiBottomSheetHeader = egaHuiBottomSheetHeader;
    this.egaHuiBottomSheetInnerTitle = egaHuiBottomSheetInnerTitle;
    this.egaHuiBottomSheetNestedScroll = egaHuiBottomSheetNestedScroll;
    this.egaHuiBottomSheetSubtitle = egaHuiBottomSheetSubtitle;
    this.egaHuiBottomSheetTitle = egaHuiBottomSheetTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the inflated layout's own root; attachment, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.ega_hui_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups set id first so a break leaves id naming the absent view; optional lookups
    // pass their id directly and never touch id, so they cannot change the reported name or stop
    // the binding.
    missingId: {
      id = R.id.ega_hui_bottom_sheet;
      ConstraintLayout egaHuiBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheet == null) {
        break missingId;
      }

      // Optional view, present only in some layout variants
      ImageView egaHuiBottomSheetBack = ViewBindings.findChildViewById(rootView, R.id.ega_hui_bottom_sheet_back);

      id = R.id.ega_hui_bottom_sheet_buttons;
      View egaHuiBottomSheetButtons = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetButtons == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, so any exception it throws
      // surfaces before the later lookups here are tried.
      EgaHuiBottomSheetButtonsBinding binding_egaHuiBottomSheetButtons = EgaHuiBottomSheetButtonsBinding.bind(egaHuiBottomSheetButtons);

      id = R.id.ega_hui_bottom_sheet_close;
      ImageView egaHuiBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetClose == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root that is not a CoordinatorLayout throws
      // ClassCastException.
      CoordinatorLayout egaHuiBottomSheetContainer = (CoordinatorLayout) rootView;

      id = R.id.ega_hui_bottom_sheet_content;
      FrameLayout egaHuiBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetContent == null) {
        break missingId;
      }

      // Optional view, present only in some layout variants
      ConstraintLayout egaHuiBottomSheetContentContainer = ViewBindings.findChildViewById(rootView, R.id.ega_hui_bottom_sheet_content_container);

      id = R.id.ega_hui_bottom_sheet_header;
      LinearLayout egaHuiBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.ega_hui_bottom_sheet_inner_title;
      TextView egaHuiBottomSheetInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetInnerTitle == null) {
        break missingId;
      }

      // Optional view, present only in some layout variants
      HuiRecyclerAwareNestedScrollView egaHuiBottomSheetNestedScroll = ViewBindings.findChildViewById(rootView, R.id.ega_hui_bottom_sheet_nested_scroll);

      id = R.id.ega_hui_bottom_sheet_subtitle;
      TextView egaHuiBottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_hui_bottom_sheet_title;
      TextView egaHuiBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBottomSheetTitle == null) {
        break missingId;
      }

      // Optional views are passed through as found, null or not; all others were checked above.
      return new EgaHuiBottomSheetBinding((CoordinatorLayout) rootView, egaHuiBottomSheet,
          egaHuiBottomSheetBack, binding_egaHuiBottomSheetButtons, egaHuiBottomSheetClose,
          egaHuiBottomSheetContainer, egaHuiBottomSheetContent, egaHuiBottomSheetContentContainer,
          egaHuiBottomSheetHeader, egaHuiBottomSheetInnerTitle, egaHuiBottomSheetNestedScroll,
          egaHuiBottomSheetSubtitle, egaHuiBottomSheetTitle);
    }
    // Only required lookups reach here; a layout lacking the subtitle, for example, leaves id at
    // ega_hui_bottom_sheet_subtitle, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
