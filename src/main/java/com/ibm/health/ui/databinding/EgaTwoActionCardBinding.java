/*
 * Binds the two-sided card layout: for each of the left and right sides, a badge count text, an
 * icon image, the FrameLayout around the icon and a title, plus a ConstraintLayout Guideline.
 * inflate attaches the layout's views to a parent the caller supplies and binds that parent as
 * root. bind looks up all nine ids in a fixed order and throws a NullPointerException naming the
 * first one absent. The sides are held in separate fields, so the caller updates each side through
 * its own views.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_two_action_card} layout, written from the users of its views.
 */
public final class EgaTwoActionCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaLeftIconBadgeCount;

  @NonNull
  public final ImageView egaLeftIconImageView;

  @NonNull
  public final FrameLayout egaLeftIconView;

  @NonNull
  public final TextView egaLeftTitleView;

  @NonNull
  public final TextView egaRightIconBadgeCount;

  @NonNull
  public final ImageView egaRightIconImageView;

  @NonNull
  public final FrameLayout egaRightIconView;

  @NonNull
  public final TextView egaRightTitleView;

  /**
   * Guideline of the ConstraintLayout library, found by id; the caller can read or move it through
   * this field.
   */
  @NonNull
  public final Guideline egaTwoActionCardGuide;

  /**
   * Takes the root plus all nine views; it is private, so bind is the only way to build a holder.
   */
  private EgaTwoActionCardBinding(@NonNull View rootView, @NonNull TextView egaLeftIconBadgeCount, @NonNull ImageView egaLeftIconImageView, @NonNull FrameLayout egaLeftIconView, @NonNull TextView egaLeftTitleView, @NonNull TextView egaRightIconBadgeCount, @NonNull ImageView egaRightIconImageView, @NonNull FrameLayout egaRightIconView, @NonNull TextView egaRightTitleView, @NonNull Guideline egaTwoActionCardGuide) {
    this.rootView = rootView;
    this.egaLeftIconBadgeCount = egaLeftIconBadgeCount;
    this.egaLeftIconImageView = egaLeftIconImageView;
    this.egaLeftIconView = egaLeftIconView;
    this.egaLeftTitleView = egaLeftTitleView;
    this.egaRightIconBadgeCount = egaRightIconBadgeCount;
    this.egaRightIconImageView = egaRightIconImageView;
    this.egaRightIconView = egaRightIconView;
    this.egaRightTitleView = egaRightTitleView;
    this.egaTwoActionCardGuide = egaTwoActionCardGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaTwoActionCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected first, since it serves as both inflation root and binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as root attaches the views at once, so getRoot later returns this same
    // parent.
    inflater.inflate(R.layout.ega_two_action_card, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaTwoActionCardBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run left badge, left image, left icon frame, left title, then the same four on
    // the right, then the guideline; id is set before each so a break reports the first missing
    // one.
    missingId: {
      id = R.id.ega_left_icon_badge_count;
      TextView egaLeftIconBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (egaLeftIconBadgeCount == null) {
        break missingId;
      }

      id = R.id.ega_left_icon_image_view;
      ImageView egaLeftIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (egaLeftIconImageView == null) {
        break missingId;
      }

      // For example, if the left icon frame and the right title are both missing, the block breaks
      // here and only ega_left_icon_view is reported.
      id = R.id.ega_left_icon_view;
      FrameLayout egaLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (egaLeftIconView == null) {
        break missingId;
      }

      id = R.id.ega_left_title_view;
      TextView egaLeftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (egaLeftTitleView == null) {
        break missingId;
      }

      id = R.id.ega_right_icon_badge_count;
      TextView egaRightIconBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (egaRightIconBadgeCount == null) {
        break missingId;
      }

      id = R.id.ega_right_icon_image_view;
      ImageView egaRightIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (egaRightIconImageView == null) {
        break missingId;
      }

      id = R.id.ega_right_icon_view;
      FrameLayout egaRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (egaRightIconView == null) {
        break missingId;
      }

      id = R.id.ega_right_title_view;
      TextView egaRightTitleView = ViewBindings.findChildViewById(rootView, id);
      if (egaRightTitleView == null) {
        break missingId;
      }

      id = R.id.ega_two_action_card_guide;
      // The found view is cast to Guideline on assignment; a different view class under this id
      // throws ClassCastException.
      Guideline egaTwoActionCardGuide = ViewBindings.findChildViewById(rootView, id);
      if (egaTwoActionCardGuide == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; every field of the holder is then
      // non-null.
      return new EgaTwoActionCardBinding(rootView, egaLeftIconBadgeCount, egaLeftIconImageView, egaLeftIconView, egaLeftTitleView, egaRightIconBadgeCount, egaRightIconImageView, egaRightIconView, egaRightTitleView, egaTwoActionCardGuide);
    }
    // getResourceName turns the stored id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
