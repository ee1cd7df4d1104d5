/*
 * Binds an empty-list placeholder layout whose LinearLayout root has four children found beneath
 * it. Either inflate overload creates a fresh view tree, optionally attaches it to a parent, and
 * passes its root to bind. bind looks up the four IDs in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_empty_list} layout.
 */
public final class EgaHuiEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is resolved by a child lookup like the other fields, so it is a view beneath the root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout emptyListContainer;

  @NonNull
  public final ImageView emptyListIcon;

  @NonNull
  public final TextView emptyListTitle;

  @NonNull
  public final TextView emptyListSubtitle;

  private EgaHuiEmptyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyListContainer, @NonNull ImageView emptyListIcon, @NonNull TextView emptyListTitle, @NonNull TextView emptyListSubtitle) {
    this.rootView = rootView;
    this.emptyListContainer = emptyListContainer;
    this.emptyListIcon = emptyListIcon;
    this.emptyListTitle = emptyListTitle;
    this.emptyListSubtitle = emptyListSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout attributes have no container to
    // turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching separately through addView lets the method return the
    // inflated root instead of parent.
    View root = inflater.inflate(R.layout.ega_hui_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is container, icon, title, subtitle; if the title and subtitle are both absent,
      // the message names empty_list_title.
      id = R.id.empty_list_container;
      LinearLayout emptyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.empty_list_icon;
      ImageView emptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyListIcon == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.empty_list_subtitle;
      TextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      return new EgaHuiEmptyListBinding((LinearLayout) rootView, emptyListContainer, emptyListIcon, emptyListTitle, emptyListSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
