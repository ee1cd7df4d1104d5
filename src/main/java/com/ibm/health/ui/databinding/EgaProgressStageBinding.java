/*
 * Collects the progress bar, progress label, title and subtitle of the progress stage layout under
 * a parent supplied by the caller. inflate attaches the layout's views to that parent and binds
 * the parent itself as root. bind resolves four ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a holder is built only when every
 * view is present.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_progress_stage} layout, written from the users of its views.
 */
public final class EgaProgressStageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ProgressBar found by id; the caller sets its progress through this field.
   */
  @NonNull
  public final ProgressBar egaProgressStageProgressBar;

  /**
   * TextView found by the progress label id, separate from the title and subtitle texts.
   */
  @NonNull
  public final TextView egaProgressStageProgressLabel;

  @NonNull
  public final TextView egaProgressStageSubtitle;

  @NonNull
  public final TextView egaProgressStageTitle;

  private EgaProgressStageBinding(@NonNull View rootView, @NonNull ProgressBar egaProgressStageProgressBar, @NonNull TextView egaProgressStageProgressLabel, @NonNull TextView egaProgressStageSubtitle, @NonNull TextView egaProgressStageTitle) {
    this.rootView = rootView;
    this.egaProgressStageProgressBar = egaProgressStageProgressBar;
    this.egaProgressStageProgressLabel = egaProgressStageProgressLabel;
    this.egaProgressStageSubtitle = egaProgressStageSubtitle;
    this.egaProgressStageTitle = egaProgressStageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaProgressStageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Both inflating into the parent and binding against it need a non-null parent, so null is
    // rejected first.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views become children of parent here; calling this again on the same parent
    // adds a second set.
    inflater.inflate(R.layout.ega_progress_stage, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaProgressStageBinding bind(@NonNull View rootView) {
    int id;
    // Order is bar, label, subtitle, title; id is reassigned before each lookup so a break carries
    // the first missing one.
    missingId: {
      id = R.id.ega_progress_stage_progress_bar;
      // The found view is cast to ProgressBar on assignment, so a different class under this id
      // throws ClassCastException.
      ProgressBar egaProgressStageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressStageProgressBar == null) {
        break missingId;
      }

      id = R.id.ega_progress_stage_progress_label;
      TextView egaProgressStageProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressStageProgressLabel == null) {
        break missingId;
      }

      id = R.id.ega_progress_stage_subtitle;
      TextView egaProgressStageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressStageSubtitle == null) {
        break missingId;
      }

      id = R.id.ega_progress_stage_title;
      TextView egaProgressStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (egaProgressStageTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the parent passed to bind is stored as root.
      return new EgaProgressStageBinding(rootView, egaProgressStageProgressBar, egaProgressStageProgressLabel, egaProgressStageSubtitle, egaProgressStageTitle);
    }
    // If both subtitle and title were missing, only the subtitle is reported, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
