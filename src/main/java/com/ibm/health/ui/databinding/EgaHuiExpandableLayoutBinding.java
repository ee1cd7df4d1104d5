/*
 * Binds an expandable section layout, inflated directly into the given parent, to its content
 * LinearLayout and its HuiHeadline title. inflate requires a parent, adds the layout to it and
 * binds the parent; bind throws naming whichever of the two ids is not found first.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.HuiHeadline;
import com.ibm.health.ui.R;

public final class EgaHuiExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout egaExpandableContent;

  @NonNull
  public final HuiHeadline egaTitle;

  private EgaHuiExpandableLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout egaExpandableContent, @NonNull HuiHeadline egaTitle) {
    this.rootView = rootView;
    this.egaExpandableContent = egaExpandableContent;
    this.egaTitle = egaTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because it is both the attach target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_hui_expandable_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiExpandableLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Content is checked before the title, so when both are absent the message names
    // ega_expandable_content.
    missingId: {
      id = R.id.ega_expandable_content;
      LinearLayout egaExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (egaExpandableContent == null) {
        break missingId;
      }

      id = R.id.ega_title;
      HuiHeadline egaTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaTitle == null) {
        break missingId;
      }

      return new EgaHuiExpandableLayoutBinding(rootView, egaExpandableContent, egaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
