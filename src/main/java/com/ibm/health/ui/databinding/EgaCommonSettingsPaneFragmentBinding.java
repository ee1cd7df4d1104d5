/*
 * Binds a settings pane held in a FrameLayout root: a pane LinearLayout, a background view, an
 * icon and a RecyclerView list. inflate creates the root detached, adds it to the parent only on
 * request, and binds it. bind looks up the pane, background, icon and list in that order and
 * throws with the resource name of the first ID it cannot find. It then casts the root to
 * FrameLayout and calls the constructor.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_settings_pane_fragment} layout, written from the users of its views.
 */
public final class EgaCommonSettingsPaneFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout egaSettingsPane;

  /**
   * Typed as plain View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View egaSettingsPaneBg;

  @NonNull
  public final ImageView egaSettingsPaneIcon;

  /**
   * The binding only holds the list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView egaSettingsPaneList;

  private EgaCommonSettingsPaneFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout egaSettingsPane, @NonNull View egaSettingsPaneBg, @NonNull ImageView egaSettingsPaneIcon, @NonNull RecyclerView egaSettingsPaneList) {
    this.rootView = rootView;
    this.egaSettingsPane = egaSettingsPane;
    this.egaSettingsPaneBg = egaSettingsPaneBg;
    this.egaSettingsPaneIcon = egaSettingsPaneIcon;
    this.egaSettingsPaneList = egaSettingsPaneList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonSettingsPaneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes a parent with false still gets the parent's layout parameters on the
   * root. The root is added to the parent only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static EgaCommonSettingsPaneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_common_settings_pane_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonSettingsPaneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // When only the list is missing, the first three lookups succeed and id then holds the list's
    // ID, so the message names it.
    missingId: {
      id = R.id.ega_settings_pane;
      LinearLayout egaSettingsPane = ViewBindings.findChildViewById(rootView, id);
      if (egaSettingsPane == null) {
        break missingId;
      }

      id = R.id.ega_settings_pane_bg;
      View egaSettingsPaneBg = ViewBindings.findChildViewById(rootView, id);
      if (egaSettingsPaneBg == null) {
        break missingId;
      }

      id = R.id.ega_settings_pane_icon;
      ImageView egaSettingsPaneIcon = ViewBindings.findChildViewById(rootView, id);
      if (egaSettingsPaneIcon == null) {
        break missingId;
      }

      id = R.id.ega_settings_pane_list;
      RecyclerView egaSettingsPaneList = ViewBindings.findChildViewById(rootView, id);
      if (egaSettingsPaneList == null) {
        break missingId;
      }

      return new EgaCommonSettingsPaneFragmentBinding((FrameLayout) rootView, egaSettingsPane, egaSettingsPaneBg, egaSettingsPaneIcon, egaSettingsPaneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
