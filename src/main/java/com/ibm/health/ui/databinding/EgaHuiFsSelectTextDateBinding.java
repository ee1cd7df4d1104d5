/*
 * Wraps a layout whose root is itself a HuiFsDateInput, with no child views to resolve. inflate
 * creates it detached, optionally adds it to a parent, and bind only checks for null and casts.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.HuiFsDateInput;
import com.ibm.health.ui.R;

public final class EgaHuiFsSelectTextDateBinding implements ViewBinding {
  @NonNull
  private final HuiFsDateInput rootView;

  private EgaHuiFsSelectTextDateBinding(@NonNull HuiFsDateInput rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuiFsDateInput getRoot() {
    return rootView;
  }

  @NonNull
  public static EgaHuiFsSelectTextDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgaHuiFsSelectTextDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ega_hui_fs_select_text_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgaHuiFsSelectTextDateBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView; without it a null would
    // pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new EgaHuiFsSelectTextDateBinding((HuiFsDateInput) rootView);
  }
}
