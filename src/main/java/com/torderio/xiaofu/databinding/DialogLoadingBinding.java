/*
 * Holds typed references to the progress bar and text view of the loading dialog layout, whose
 * root is a FrameLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then hand the root to bind. bind resolves each child by id
 * and fails fast if one is absent.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final TextView loadingTv;

    private DialogLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar loadingPb, @NonNull TextView loadingTv) {
        this.rootView = rootView;
        this.loadingPb = loadingPb;
        this.loadingTv = loadingTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is the view bind needs. Attaching is done separately below, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // When a lookup fails, id holds the id of the missing view.
        int id;
        // Lookups run in a fixed order, and the first absent view breaks out with id still set to
        // it, so the exception names that view. For example, a layout lacking loading_tv passes
        // the first check and then exits with id equal to R.id.loading_tv.
        missingId: {
            id = R.id.loading_pb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }

            return new DialogLoadingBinding((FrameLayout) rootView, loadingPb, loadingTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
