/*
 * Binds a picker field made of four labels and an icon, inflated straight into the caller's
 * parent, which then acts as the binding's root. inflate guards against a null parent, attaches
 * the views and calls bind. bind resolves the five IDs in a fixed order. It either builds the
 * binding with every field set or throws a NullPointerException naming the first ID not found.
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
 * A view binding for the {@code R.layout.ega_hui_fs_picker_field} layout, written from the users of its views.
 */
public final class EgaHuiFsPickerFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView egaHuiFsPickerFieldHint;

  /**
   * This is the only non-TextView child, so a TextView placed under this ID would fail the
   * assignment with ClassCastException.
   */
  @NonNull
  public final ImageView egaHuiFsPickerFieldIcon;

  @NonNull
  public final TextView egaHuiFsPickerFieldSubtitle;

  @NonNull
  public final TextView egaHuiFsPickerFieldText;

  @NonNull
  public final TextView egaHuiFsPickerFieldTitle;

  private EgaHuiFsPickerFieldBinding(@NonNull View rootView, @NonNull TextView egaHuiFsPickerFieldHint, @NonNull ImageView egaHuiFsPickerFieldIcon, @NonNull TextView egaHuiFsPickerFieldSubtitle, @NonNull TextView egaHuiFsPickerFieldText, @NonNull TextView egaHuiFsPickerFieldTitle) {
    this.rootView = rootView;
    this.egaHuiFsPickerFieldHint = egaHuiFsPickerFieldHint;
    this.egaHuiFsPickerFieldIcon = egaHuiFsPickerFieldIcon;
    this.egaHuiFsPickerFieldSubtitle = egaHuiFsPickerFieldSubtitle;
    this.egaHuiFsPickerFieldText = egaHuiFsPickerFieldText;
    this.egaHuiFsPickerFieldTitle = egaHuiFsPickerFieldTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiFsPickerFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The guard gives a NullPointerException with the message "parent" instead of letting
    // inflation proceed without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent by this call, and parent, not the return value, is what bind
    // searches.
    inflater.inflate(R.layout.ega_hui_fs_picker_field, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiFsPickerFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is hint, icon, subtitle, text, title; with the subtitle and title both missing,
      // the message names ega_hui_fs_picker_field_subtitle.
      id = R.id.ega_hui_fs_picker_field_hint;
      TextView egaHuiFsPickerFieldHint = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFsPickerFieldHint == null) {
        break missingId;
      }

      id = R.id.ega_hui_fs_picker_field_icon;
      ImageView egaHuiFsPickerFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFsPickerFieldIcon == null) {
        break missingId;
      }

      id = R.id.ega_hui_fs_picker_field_subtitle;
      TextView egaHuiFsPickerFieldSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFsPickerFieldSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_hui_fs_picker_field_text;
      TextView egaHuiFsPickerFieldText = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFsPickerFieldText == null) {
        break missingId;
      }

      id = R.id.ega_hui_fs_picker_field_title;
      TextView egaHuiFsPickerFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiFsPickerFieldTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so bind works on any container holding all five
      // IDs.
      return new EgaHuiFsPickerFieldBinding(rootView, egaHuiFsPickerFieldHint, egaHuiFsPickerFieldIcon, egaHuiFsPickerFieldSubtitle, egaHuiFsPickerFieldText, egaHuiFsPickerFieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
