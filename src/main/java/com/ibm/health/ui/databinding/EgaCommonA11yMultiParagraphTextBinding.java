package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_common_a11y_multi_paragraph_text} layout.
 */
public final class EgaCommonA11yMultiParagraphTextBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view from the layout, because the layout is
   * inflated directly into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout multiParagraphTextView;

  private EgaCommonA11yMultiParagraphTextBinding(@NonNull View rootView,
      @NonNull LinearLayout multiParagraphTextView) {
    this.rootView = rootView;
    this.multiParagraphTextView = multiParagraphTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view and include it in the specified parent view {@code parent}.
   *
   * <p>The root view of the inflated layout will be {@code parent}.
   */
  @NonNull
  public static EgaCommonA11yMultiParagraphTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout goes straight into parent, which then becomes the binding root, so a null parent
    // is rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ega_common_a11y_multi_paragraph_text, parent);
    return bind(parent);
  }

  /**
   * Bind the required views, use the {@code rootView} as root of the hierarchy.
   */
  @NonNull
  public static EgaCommonA11yMultiParagraphTextBinding bind(@NonNull View rootView) {
    String missingId;
    LinearLayout multiParagraphTextView = ViewBindings.findChildViewById(rootView, R.id.multi_paragraph_text_view);
    if (multiParagraphTextView == null)
    {
      // The resource name is looked up only on failure, so the exception names the view instead of
      // giving its raw integer ID.
      missingId = rootView.getResources().getResourceName(R.id.multi_paragraph_text_view);
    }
    else
    {
      return new EgaCommonA11yMultiParagraphTextBinding(rootView, multiParagraphTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
