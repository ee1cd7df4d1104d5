/*
 * Holds typed references to the seven views of the action card layout: the card, its
 * ConstraintLayout container, a guideline, an icon and three text views. The layout is inflated
 * into a caller's parent, which then acts as the root for the bind step. bind walks the ids in a
 * fixed order, stops at the first one it does not find and throws with that id's resource name. It
 * returns an instance only when all seven are present.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_action_card} layout, written from the users of its views.
 */
public final class EgaCommonComponentActionCardBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind; it is not the card view itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView egaActionCard;

  @NonNull
  public final ConstraintLayout egaActionCardContainer;

  /**
   * A Guideline is a ConstraintLayout helper used only for positioning, so it is held like any
   * other view but shows no content.
   */
  @NonNull
  public final Guideline egaActionCardGuideline;

  @NonNull
  public final ImageView egaActionCardIcon;

  @NonNull
  public final TextView egaActionCardMessageCountText;

  @NonNull
  public final TextView egaActionCardSubtitle;

  @NonNull
  public final TextView egaActionCardTitle;

  private EgaCommonComponentActionCardBinding(@NonNull View rootView, @NonNull CardView egaActionCard, @NonNull ConstraintLayout egaActionCardContainer, @NonNull Guideline egaActionCardGuideline, @NonNull ImageView egaActionCardIcon, @NonNull TextView egaActionCardMessageCountText, @NonNull TextView egaActionCardSubtitle, @NonNull TextView egaActionCardTitle) {
    this.rootView = rootView;
    this.egaActionCard = egaActionCard;
    this.egaActionCardContainer = egaActionCardContainer;
    this.egaActionCardGuideline = egaActionCardGuideline;
    this.egaActionCardIcon = egaActionCardIcon;
    this.egaActionCardMessageCountText = egaActionCardMessageCountText;
    this.egaActionCardSubtitle = egaActionCardSubtitle;
    this.egaActionCardTitle = egaActionCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentActionCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, with the message parent, because the annotation is not
    // enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the card's views to it immediately.
    inflater.inflate(R.layout.ega_common_component_action_card, parent);
    // Binds the parent so the lookups search the views now placed under it.
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentActionCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.ega_action_card;
      CardView egaActionCard = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCard == null) {
        break missingId;
      }

      id = R.id.ega_action_card_container;
      ConstraintLayout egaActionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardContainer == null) {
        break missingId;
      }

      id = R.id.ega_action_card_guideline;
      Guideline egaActionCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardGuideline == null) {
        break missingId;
      }

      id = R.id.ega_action_card_icon;
      ImageView egaActionCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardIcon == null) {
        break missingId;
      }

      id = R.id.ega_action_card_message_count_text;
      TextView egaActionCardMessageCountText = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardMessageCountText == null) {
        break missingId;
      }

      id = R.id.ega_action_card_subtitle;
      TextView egaActionCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_action_card_title;
      TextView egaActionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaActionCardTitle == null) {
        break missingId;
      }

      // Only reached once all seven lookups have found a view.
      return new EgaCommonComponentActionCardBinding(rootView, egaActionCard, egaActionCardContainer, egaActionCardGuideline, egaActionCardIcon, egaActionCardMessageCountText, egaActionCardSubtitle, egaActionCardTitle);
    }
    // A missing message count text, for example, leaves id at
    // R.id.ega_action_card_message_count_text, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
