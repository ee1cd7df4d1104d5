/*
 * Wraps a time-input layout whose root view is itself a HuiFsTimeInput, so the binding has no
 * child fields and getRoot returns that view. Both inflate overloads turn the layout into a view
 * and hand it to bind.
 */
package com.ibm.health.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ibm.health.ui.HuiFsTimeInput;
import com.ibm.health.ui.R;

public final class EgaHuiFsSelectTextTimeBinding implements ViewBinding {
    @NonNull
    private final HuiFsTimeInput rootView;

    private EgaHuiFsSelectTextTimeBinding(@NonNull HuiFsTimeInput rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HuiFsTimeInput getRoot() {
        return rootView;
    }

    @NonNull
    public static EgaHuiFsSelectTextTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EgaHuiFsSelectTextTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root instead of the parent, while a non-null
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.ega_hui_fs_select_text_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EgaHuiFsSelectTextTimeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view is not a HuiFsTimeInput.
        return new EgaHuiFsSelectTextTimeBinding((HuiFsTimeInput) rootView);
    }
}
