/*
 * Binds the views of the ega_common_attachment layout, whose root is a LinearLayout, into typed
 * final fields. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * four required children by id and reuses the root itself as egaCommonAttachmentRootView. The
 * resulting binding never changes, and getRoot returns that same root.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_attachment} layout.
 */
public final class EgaCommonAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView egaAttachmentRightTitle;

  @NonNull
  public final LinearLayout egaAttachmentType;

  @NonNull
  public final TextView egaAttachmentTypeLeftTitle;

  @NonNull
  public final LinearLayout egaAttachmentsContainer;

  @NonNull
  public final LinearLayout egaCommonAttachmentRootView;

  private EgaCommonAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView egaAttachmentRightTitle, @NonNull LinearLayout egaAttachmentType,
      @NonNull TextView egaAttachmentTypeLeftTitle, @NonNull LinearLayout egaAttachmentsContainer,
      @NonNull LinearLayout egaCommonAttachmentRootView) {
    this.rootView = rootView;
    this.egaAttachmentRightTitle = egaAttachmentRightTitle;
    this.egaAttachmentType = egaAttachmentType;
    this.egaAttachmentTypeLeftTitle = egaAttachmentTypeLeftTitle;
    this.egaAttachmentsContainer = egaAttachmentsContainer;
    this.egaCommonAttachmentRootView = egaCommonAttachmentRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaCommonAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaCommonAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The add happens only below, so the view passed to bind is the
    // inflated layout itself, never parent.
    View root = inflater.inflate(R.layout.ega_common_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaCommonAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. The lookups run in a fixed order and stop at the
    // first absent one.
    missingId: {
      id = R.id.ega_attachment_right_title;
      TextView egaAttachmentRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentRightTitle == null) {
        break missingId;
      }

      id = R.id.ega_attachment_type;
      LinearLayout egaAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentType == null) {
        break missingId;
      }

      id = R.id.ega_attachment_type_left_title;
      TextView egaAttachmentTypeLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentTypeLeftTitle == null) {
        break missingId;
      }

      id = R.id.ega_attachments_container;
      LinearLayout egaAttachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (egaAttachmentsContainer == null) {
        break missingId;
      }

      // The root doubles as a named field; a root that is not a LinearLayout fails here with a
      // ClassCastException rather than the missing-view exception.
      LinearLayout egaCommonAttachmentRootView = (LinearLayout) rootView;

      return new EgaCommonAttachmentBinding((LinearLayout) rootView, egaAttachmentRightTitle,
          egaAttachmentType, egaAttachmentTypeLeftTitle, egaAttachmentsContainer,
          egaCommonAttachmentRootView);
    }
    // Reached only after a break. getResourceName turns the failing id into a name of the form
    // package:type/entry, so a missing right title gives a message ending in
    // id/ega_attachment_right_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
