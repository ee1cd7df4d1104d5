/*
 * Holds typed references to the seven views of the confirm layout: a bullet list container, an
 * icon and five text views. inflate places the layout's views into a required parent and binds
 * that parent, so the parent is the root. bind resolves the ids one after another and returns an
 * instance only if none is missing. Otherwise it throws a NullPointerException whose message
 * carries the resource name of the first id not found.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_component_confirm} layout, written from the users of its views.
 */
public final class EgaCommonComponentConfirmBinding implements ViewBinding {
  /**
   * The container the views were inflated into, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout egaConfirmBulletListContainer;

  @NonNull
  public final ImageView egaConfirmIcon;

  @NonNull
  public final TextView egaConfirmPopupSubtitle;

  @NonNull
  public final TextView egaConfirmPopupTitle;

  @NonNull
  public final TextView egaConfirmSubtitle;

  @NonNull
  public final TextView egaConfirmText;

  @NonNull
  public final TextView egaConfirmTitle;

  private EgaCommonComponentConfirmBinding(@NonNull View rootView, @NonNull LinearLayout egaConfirmBulletListContainer, @NonNull ImageView egaConfirmIcon, @NonNull TextView egaConfirmPopupSubtitle, @NonNull TextView egaConfirmPopupTitle, @NonNull TextView egaConfirmSubtitle, @NonNull TextView egaConfirmText, @NonNull TextView egaConfirmTitle) {
    this.rootView = rootView;
    this.egaConfirmBulletListContainer = egaConfirmBulletListContainer;
    this.egaConfirmIcon = egaConfirmIcon;
    this.egaConfirmPopupSubtitle = egaConfirmPopupSubtitle;
    this.egaConfirmPopupTitle = egaConfirmPopupTitle;
    this.egaConfirmSubtitle = egaConfirmSubtitle;
    this.egaConfirmText = egaConfirmText;
    this.egaConfirmTitle = egaConfirmTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentConfirmBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against null at run time, where the @NonNull annotation gives no protection; the
    // exception message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload adds the layout's views to parent directly.
    inflater.inflate(R.layout.ega_common_component_confirm, parent);
    // Binds parent, so the lookups below run over the views now inside it.
    return bind(parent);
  }

  @NonNull
  public static EgaCommonComponentConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so breaking out leaves it on the first view
    // that was missing.
    missingId: {
      id = R.id.ega_confirm_bullet_list_container;
      LinearLayout egaConfirmBulletListContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmBulletListContainer == null) {
        break missingId;
      }

      id = R.id.ega_confirm_icon;
      ImageView egaConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmIcon == null) {
        break missingId;
      }

      id = R.id.ega_confirm_popup_subtitle;
      TextView egaConfirmPopupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_confirm_popup_title;
      TextView egaConfirmPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmPopupTitle == null) {
        break missingId;
      }

      id = R.id.ega_confirm_subtitle;
      TextView egaConfirmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_confirm_text;
      TextView egaConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmText == null) {
        break missingId;
      }

      id = R.id.ega_confirm_title;
      TextView egaConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaConfirmTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the order of the arguments matches
      // the constructor's parameters.
      return new EgaCommonComponentConfirmBinding(rootView, egaConfirmBulletListContainer, egaConfirmIcon, egaConfirmPopupSubtitle, egaConfirmPopupTitle, egaConfirmSubtitle, egaConfirmText, egaConfirmTitle);
    }
    // If, for example, the popup title and the text are both missing, only the popup title is
    // reported, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
