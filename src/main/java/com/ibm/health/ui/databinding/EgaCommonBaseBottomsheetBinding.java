/*
 * Binds the ega_common_base_bottomsheet layout, whose root is a BottomSheetLayout, exposing the
 * header, titles, action buttons, floating action button, rounded sheet content and side button
 * container as typed fields. inflate builds the tree and passes it to bind, which resolves the
 * children in a fixed order and stops at the first one that is missing. The background frame is
 * the only optional field. egaBottomsheetContainer is not a child at all but the root itself, so
 * getRoot and that field return the same object.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;
import com.ibm.health.ui.bottomsheet.BottomSheetLayout;
import com.ibm.health.ui.fab.EgaFloatingActionButton;

/**
 * A view binding for the {@code R.layout.ega_common_base_bottomsheet} layout.
 */
public final class EgaCommonBaseBottomsheetBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * May be null: bind stores whatever the lookup returns for this id without checking, so callers
   * must test it before use.
   */
  @Nullable
  public final FrameLayout egaBottomsheetBg;

  @NonNull
  public final FrameLayout egaBottomsheetBottombar;

  @NonNull
  public final ImageButton egaBottomsheetClose;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by an id
   * lookup.
   */
  @NonNull
  public final BottomSheetLayout egaBottomsheetContainer;

  @NonNull
  public final EgaFloatingActionButton egaBottomsheetFab;

  @NonNull
  public final ConstraintLayout egaBottomsheetHeader;

  @NonNull
  public final TextView egaBottomsheetHeaderSubtitle;

  @NonNull
  public final TextView egaBottomsheetHeaderTitle;

  @NonNull
  public final TextView egaBottomsheetHeaderTopRightText;

  @NonNull
  public final ImageButton egaBottomsheetLeftAction;

  @NonNull
  public final ImageButton egaBottomsheetRightAction;

  @NonNull
  public final TextView egaBottomsheetTitle;

  @NonNull
  public final LinearLayout egaRoundedsheet;

  @NonNull
  public final FrameLayout egaRoundedsheetContent;

  @NonNull
  public final FrameLayout sideButtonContainer;

  private EgaCommonBaseBottomsheetBinding(@NonNull BottomSheetLayout rootView,
      @Nullable FrameLayout egaBottomsheetBg, @NonNull FrameLayout egaBottomsheetBottombar,
      @NonNull ImageButton egaBottomsheetClose,
      @NonNull BottomSheetLayout egaBottomsheetContainer,
      @NonNull EgaFloatingActionButton egaBottomsheetFab,
      @NonNull ConstraintLayout egaBottomsheetHeader,
      @NonNull TextView egaBottomsheetHeaderSubtitle,
      @NonNull TextView egaBottomsheetHeaderTitle,
      @NonNull TextView egaBottomsheetHeaderTopRightText,
      @NonNull ImageButton egaBottomsheetLeftAction,
      @NonNull ImageButton egaBottomsheetRightAction, @NonNull TextView egaBottomsheetTitle,
      @NonNull LinearLayout egaRoundedsheet, @NonNull FrameLayout egaRoundedsheetContent,
      @NonNull FrameLayout sideButtonContainer) {
    this.rootView = rootView;
    this.egaBottomsheetBg = egaBottomsheetBg;
    this.egaBottomsheetBottombar = egaBottomsheetBottombar;
    this.egaBottomsheetClose = egaBottomsheetClose;
    this.egaBottomsheetContainer = egaBottomsheetContainer;
    this.egaBottomsheetFab = egaBottomsheetFab;
    this.egaBottomsheetHeader = egaBottomsheetHeader;
    this.egaBottomsheetHeaderSubtitle = egaBottomsheetHeaderSubtitle;
    this.egaBottomsheetHeaderTitle = egaBottomsheetHeaderTitle;
    this.egaBottomsheetHeaderTopRightText = egaBottomsheetHeaderTopRightText;
    this.egaBottomsheetLeftAction = egaBottomsheetLeftAction;
    this.egaBottomsheetRightAction = egaBottomsheetRightAction;
    this.egaBottomsheetTitle = egaBottomsheetTitle;
    this.egaRoundedsheet = egaRoundedsheet;
    this.egaRoundedsheetContent = egaRoundedsheetContent;
    this.sideButtonContainer = sideButtonContainer;
  }

  /**
   * Returns the BottomSheetLayout type rather than View, so callers reach sheet-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached sheet with no parent for layout params, delegating to the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ega_common_base_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonBaseBottomsheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; on a break out of the labeled block it names the
    // first required view that was not found.
    int id;
    missingId: {
      // The background view is optional and may be absent from the layout.
      FrameLayout egaBottomsheetBg = ViewBindings.findChildViewById(rootView, R.id.ega_bottomsheet_bg);

      id = R.id.ega_bottomsheet_bottombar;
      // findChildViewById searches beneath rootView, so a required view that lives elsewhere in
      // the window still counts as missing.
      FrameLayout egaBottomsheetBottombar = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetBottombar == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_close;
      ImageButton egaBottomsheetClose = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetClose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so no id is set and no null check is needed. A root of
      // another type throws ClassCastException here, after the bottombar and close lookups have
      // already succeeded.
      BottomSheetLayout egaBottomsheetContainer = (BottomSheetLayout) rootView;

      id = R.id.ega_bottomsheet_fab;
      EgaFloatingActionButton egaBottomsheetFab = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetFab == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_header;
      ConstraintLayout egaBottomsheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetHeader == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_header_subtitle;
      TextView egaBottomsheetHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_header_title;
      TextView egaBottomsheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_header_top_right_text;
      TextView egaBottomsheetHeaderTopRightText = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetHeaderTopRightText == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_left_action;
      ImageButton egaBottomsheetLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetLeftAction == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_right_action;
      ImageButton egaBottomsheetRightAction = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetRightAction == null) {
        break missingId;
      }

      id = R.id.ega_bottomsheet_title;
      TextView egaBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.ega_roundedsheet;
      LinearLayout egaRoundedsheet = ViewBindings.findChildViewById(rootView, id);
      if (egaRoundedsheet == null) {
        break missingId;
      }

      id = R.id.ega_roundedsheet_content;
      FrameLayout egaRoundedsheetContent = ViewBindings.findChildViewById(rootView, id);
      if (egaRoundedsheetContent == null) {
        break missingId;
      }

      // This lookup uses a camel-case id, unlike the others. Renaming it in the layout without
      // changing it here makes every bind throw with this name.
      id = R.id.sideButtonContainer;
      FrameLayout sideButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideButtonContainer == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; egaBottomsheetBg is passed through as
      // found, null or not.
      return new EgaCommonBaseBottomsheetBinding((BottomSheetLayout) rootView, egaBottomsheetBg,
          egaBottomsheetBottombar, egaBottomsheetClose, egaBottomsheetContainer,
          egaBottomsheetFab, egaBottomsheetHeader, egaBottomsheetHeaderSubtitle,
          egaBottomsheetHeaderTitle, egaBottomsheetHeaderTopRightText, egaBottomsheetLeftAction,
          egaBottomsheetRightAction, egaBottomsheetTitle, egaRoundedsheet, egaRoundedsheetContent,
          sideButtonContainer);
    }
    // getResourceName turns the failing id into a full name of the form package:type/entry for the
    // exception message. For example, a layout lacking the floating action button gives a message
    // ending in id/ega_bottomsheet_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
