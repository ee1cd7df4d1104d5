/*
 * Holds the count text, icon and title views of the list picker layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up every child by ID and either
 * returns a fully filled binding or throws, so no field is left null.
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
 * A view binding for the {@code R.layout.ega_common_component_fs_list_picker} layout, written from the users of its views.
 */
public final class EgaCommonComponentFsListPickerBinding implements ViewBinding {
  /**
   * Kept as the concrete LinearLayout so getRoot can return that type; bind casts the view it is
   * given, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView egaComponentFsListPickerCount;

  @NonNull
  public final ImageView egaComponentFsListPickerIcon;

  @NonNull
  public final TextView egaComponentFsListPickerTitle;

  private EgaCommonComponentFsListPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView egaComponentFsListPickerCount, @NonNull ImageView egaComponentFsListPickerIcon, @NonNull TextView egaComponentFsListPickerTitle) {
    this.rootView = rootView;
    this.egaComponentFsListPickerCount = egaComponentFsListPickerCount;
    this.egaComponentFsListPickerIcon = egaComponentFsListPickerIcon;
    this.egaComponentFsListPickerTitle = egaComponentFsListPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonComponentFsListPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonComponentFsListPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params
    // matching the parent's type, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.ega_common_component_fs_list_picker, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonComponentFsListPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; if only the title is absent, id still holds its ID at the
      // break and the exception names ega_component_fs_list_picker_title.
      id = R.id.ega_component_fs_list_picker_count;
      TextView egaComponentFsListPickerCount = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsListPickerCount == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_list_picker_icon;
      ImageView egaComponentFsListPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsListPickerIcon == null) {
        break missingId;
      }

      id = R.id.ega_component_fs_list_picker_title;
      TextView egaComponentFsListPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaComponentFsListPickerTitle == null) {
        break missingId;
      }

      return new EgaCommonComponentFsListPickerBinding((LinearLayout) rootView, egaComponentFsListPickerCount, egaComponentFsListPickerIcon, egaComponentFsListPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
