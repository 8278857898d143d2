/*
 * Holds typed references to three ImageViews inside the include_camera_testing layout, whose root
 * is a RelativeLayout. The inflate overloads inflate without attaching, optionally add the root to
 * the parent, and pass it to bind. bind resolves the three children by id in a fixed order and
 * throws NullPointerException naming the first one it cannot find, so a returned binding has every
 * field non-null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class IncludeCameraTestingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivFaceDistance;

    @NonNull
    public final ImageView ivLightSource;

    @NonNull
    public final ImageView ivLookCamera;

    private IncludeCameraTestingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivFaceDistance, @NonNull ImageView ivLightSource,
            @NonNull ImageView ivLookCamera) {
        this.rootView = rootView;
        this.ivFaceDistance = ivFaceDistance;
        this.ivLightSource = ivLightSource;
        this.ivLookCamera = ivLookCamera;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCameraTestingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCameraTestingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of the parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.include_camera_testing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCameraTestingBinding bind(@NonNull View rootView) {
        // When a lookup fails, id holds the id of the missing view.
        int id;
        // id is reassigned before each lookup so that after a break it names the failing view. For
        // example, if ivLightSource is missing, ivFaceDistance passes and the break leaves id at
        // R.id.ivLightSource, which getResourceName turns into the message.
        missingId: {
            id = R.id.ivFaceDistance;
            ImageView ivFaceDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceDistance == null) {
                break missingId;
            }

            id = R.id.ivLightSource;
            ImageView ivLightSource = ViewBindings.findChildViewById(rootView, id);
            if (ivLightSource == null) {
                break missingId;
            }

            id = R.id.ivLookCamera;
            ImageView ivLookCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivLookCamera == null) {
                break missingId;
            }

            // The cast assumes the view given to bind is a RelativeLayout; any other root type
            // fails here with ClassCastException.
            return new IncludeCameraTestingBinding((RelativeLayout) rootView, ivFaceDistance,
                    ivLightSource, ivLookCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
