/*
 * Binds a text row whose icon, text and title views are inflated directly into a caller's parent,
 * which then serves as the binding's root. Callers either inflate into a parent or bind a view
 * that already holds the three children. Both paths end in bind, which throws a
 * NullPointerException naming the first missing ID.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_base_text_row} layout, written from the users of its views.
 */
public final class EgaHuiBaseTextRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView egaHuiBaseTextRowIcon;

  @NonNull
  public final TextView egaHuiBaseTextRowText;

  @NonNull
  public final TextView egaHuiBaseTextRowTitle;

  private EgaHuiBaseTextRowBinding(@NonNull View rootView, @NonNull ImageView egaHuiBaseTextRowIcon, @NonNull TextView egaHuiBaseTextRowText, @NonNull TextView egaHuiBaseTextRowTitle) {
    this.rootView = rootView;
    this.egaHuiBaseTextRowIcon = egaHuiBaseTextRowIcon;
    this.egaHuiBaseTextRowText = egaHuiBaseTextRowText;
    this.egaHuiBaseTextRowTitle = egaHuiBaseTextRowTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiBaseTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent becomes both the root and the search scope, so a null one is refused up front
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; bind(parent) searches the whole parent, so the row's views
    // must be reachable there under their IDs.
    inflater.inflate(R.layout.ega_hui_base_text_row, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiBaseTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is icon, text, title; with all three absent, the error names
      // ega_hui_base_text_row_icon.
      id = R.id.ega_hui_base_text_row_icon;
      ImageView egaHuiBaseTextRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBaseTextRowIcon == null) {
        break missingId;
      }

      id = R.id.ega_hui_base_text_row_text;
      TextView egaHuiBaseTextRowText = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBaseTextRowText == null) {
        break missingId;
      }

      id = R.id.ega_hui_base_text_row_title;
      TextView egaHuiBaseTextRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiBaseTextRowTitle == null) {
        break missingId;
      }

      return new EgaHuiBaseTextRowBinding(rootView, egaHuiBaseTextRowIcon, egaHuiBaseTextRowText, egaHuiBaseTextRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
