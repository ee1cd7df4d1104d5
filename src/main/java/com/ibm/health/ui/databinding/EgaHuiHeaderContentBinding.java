/*
 * Binds a header-plus-content layout whose LinearLayout root doubles as the content field, with a
 * HuiActionHeaderView found beneath it. Each inflate overload creates the tree, optionally
 * attaches it, and calls bind. bind needs only one ID lookup, so the only missing-ID error it can
 * raise names the header.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.HuiActionHeaderView;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_header_content} layout, written from the users of its views.
 */
public final class EgaHuiHeaderContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the same object as rootView, because bind assigns the cast root here instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout egaHuiActionHeaderViewFrameContent;

  @NonNull
  public final HuiActionHeaderView egaHuiActionHeaderViewFrameHeader;

  private EgaHuiHeaderContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout egaHuiActionHeaderViewFrameContent, @NonNull HuiActionHeaderView egaHuiActionHeaderViewFrameHeader) {
    this.rootView = rootView;
    this.egaHuiActionHeaderViewFrameContent = egaHuiActionHeaderViewFrameContent;
    this.egaHuiActionHeaderViewFrameHeader = egaHuiActionHeaderViewFrameHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiHeaderContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the root, not parent, comes back; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ega_hui_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiHeaderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than a lookup, so it can never trigger the missing-ID path; a
      // root that is not a LinearLayout fails here with ClassCastException before the header is
      // searched.
      LinearLayout egaHuiActionHeaderViewFrameContent = (LinearLayout) rootView;

      id = R.id.ega_hui_action_header_view_frame_header;
      HuiActionHeaderView egaHuiActionHeaderViewFrameHeader = ViewBindings.findChildViewById(rootView, id);
      if (egaHuiActionHeaderViewFrameHeader == null) {
        break missingId;
      }

      // The second cast of the same root means the root and content fields refer to one
      // LinearLayout.
      return new EgaHuiHeaderContentBinding((LinearLayout) rootView, egaHuiActionHeaderViewFrameContent, egaHuiActionHeaderViewFrameHeader);
    }
    // Only the header ID can reach this point, since it is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
