/*
 * Binds a six-box digit entry with a label and an info icon, all inflated straight into the
 * caller's parent, which becomes the root. The six HuiDigitEditText fields are independent views,
 * and nothing in this class links their focus or text. inflate rejects a null parent, inflates
 * into it and calls bind. bind resolves eight IDs and throws a NullPointerException for the first
 * one that is absent.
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
import com.ibm.health.ui.HuiDigitEditText;
import com.ibm.health.ui.R;

/**
 * A view binding for the {@code R.layout.ega_hui_can_code_input} layout, written from the users of its views.
 */
public final class EgaHuiCanCodeInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView codeInfo;

  /**
   * This is the first of six digit boxes, numbered 1 to 6 to match code_input_1 through
   * code_input_6.
   */
  @NonNull
  public final HuiDigitEditText codeInput1;

  @NonNull
  public final HuiDigitEditText codeInput2;

  @NonNull
  public final HuiDigitEditText codeInput3;

  @NonNull
  public final HuiDigitEditText codeInput4;

  @NonNull
  public final HuiDigitEditText codeInput5;

  @NonNull
  public final HuiDigitEditText codeInput6;

  @NonNull
  public final TextView codeLabel;

  private EgaHuiCanCodeInputBinding(@NonNull View rootView, @NonNull ImageView codeInfo, @NonNull HuiDigitEditText codeInput1, @NonNull HuiDigitEditText codeInput2, @NonNull HuiDigitEditText codeInput3, @NonNull HuiDigitEditText codeInput4, @NonNull HuiDigitEditText codeInput5, @NonNull HuiDigitEditText codeInput6, @NonNull TextView codeLabel) {
    this.rootView = rootView;
    this.codeInfo = codeInfo;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.codeLabel = codeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiCanCodeInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent, so it is refused explicitly with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate adds the views to parent, and bind then treats parent as the root.
    inflater.inflate(R.layout.ega_hui_can_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static EgaHuiCanCodeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run info icon, digits 1 to 6, then label; if code_input_3 and code_label are
      // both absent, the message names code_input_3 and the label is never looked up.
      id = R.id.code_info;
      ImageView codeInfo = ViewBindings.findChildViewById(rootView, id);
      if (codeInfo == null) {
        break missingId;
      }

      id = R.id.code_input_1;
      HuiDigitEditText codeInput1 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput1 == null) {
        break missingId;
      }

      id = R.id.code_input_2;
      HuiDigitEditText codeInput2 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput2 == null) {
        break missingId;
      }

      id = R.id.code_input_3;
      HuiDigitEditText codeInput3 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput3 == null) {
        break missingId;
      }

      id = R.id.code_input_4;
      HuiDigitEditText codeInput4 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput4 == null) {
        break missingId;
      }

      id = R.id.code_input_5;
      HuiDigitEditText codeInput5 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput5 == null) {
        break missingId;
      }

      id = R.id.code_input_6;
      HuiDigitEditText codeInput6 = ViewBindings.findChildViewById(rootView, id);
      if (codeInput6 == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so every field of the binding is
      // non-null.
      return new EgaHuiCanCodeInputBinding(rootView, codeInfo, codeInput1, codeInput2, codeInput3, codeInput4, codeInput5, codeInput6, codeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
