/*
 * Holds typed references to a title bar layout: a back ImageView, a main title TextView, two
 * right-side TextViews, a container for right-side images, an inner FrameLayout and the root
 * FrameLayout. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and call bind. bind looks up six children by id in a fixed order, stops at the first
 * missing one, and throws NullPointerException naming its resource, so a returned binding has
 * every field set.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class WidgetBaseTitleBarLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView baseTitleBarLayoutBackIv;

    @NonNull
    public final FrameLayout baseTitleBarLayoutContentFl;

    @NonNull
    public final FrameLayout baseTitleBarLayoutFl;

    @NonNull
    public final TextView baseTitleBarLayoutRightTv;

    @NonNull
    public final TextView baseTitleBarLayoutRightTv2;

    @NonNull
    public final TextView baseTitleBarLayoutTv;

    @NonNull
    public final LinearLayout llRightImgContainerBaseTitleBar;

    private WidgetBaseTitleBarLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView baseTitleBarLayoutBackIv,
            @NonNull FrameLayout baseTitleBarLayoutContentFl,
            @NonNull FrameLayout baseTitleBarLayoutFl,
            @NonNull TextView baseTitleBarLayoutRightTv,
            @NonNull TextView baseTitleBarLayoutRightTv2,
            @NonNull TextView baseTitleBarLayoutTv,
            @NonNull LinearLayout llRightImgContainerBaseTitleBar) {
        this.rootView = rootView;
        this.baseTitleBarLayoutBackIv = baseTitleBarLayoutBackIv;
        this.baseTitleBarLayoutContentFl = baseTitleBarLayoutContentFl;
        this.baseTitleBarLayoutFl = baseTitleBarLayoutFl;
        this.baseTitleBarLayoutRightTv = baseTitleBarLayoutRightTv;
        this.baseTitleBarLayoutRightTv2 = baseTitleBarLayoutRightTv2;
        this.baseTitleBarLayoutTv = baseTitleBarLayoutTv;
        this.llRightImgContainerBaseTitleBar = llRightImgContainerBaseTitleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBaseTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetBaseTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root, which bind casts
        // to FrameLayout. Attaching happens separately, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.widget_base_title_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetBaseTitleBarLayoutBinding bind(@NonNull View rootView) {
        // When a lookup fails, id holds the id of the missing view.
        int id;
        // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
        // base_title_bar_layout_right_tv_2 is absent, the first three checks succeed and the
        // message carries that view's resource name.
        missingId: {
            id = R.id.base_title_bar_layout_back_iv;
            ImageView baseTitleBarLayoutBackIv = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBarLayoutBackIv == null) {
                break missingId;
            }

            // No lookup is done for this field: it is the root view itself, so
            // baseTitleBarLayoutContentFl and rootView refer to the same FrameLayout. id is left
            // unchanged at this step.
            FrameLayout baseTitleBarLayoutContentFl = (FrameLayout) rootView;

            id = R.id.base_title_bar_layout_fl;
            FrameLayout baseTitleBarLayoutFl = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBarLayoutFl == null) {
                break missingId;
            }

            id = R.id.base_title_bar_layout_right_tv;
            TextView baseTitleBarLayoutRightTv = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBarLayoutRightTv == null) {
                break missingId;
            }

            id = R.id.base_title_bar_layout_right_tv_2;
            TextView baseTitleBarLayoutRightTv2 = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBarLayoutRightTv2 == null) {
                break missingId;
            }

            id = R.id.base_title_bar_layout_tv;
            TextView baseTitleBarLayoutTv = ViewBindings.findChildViewById(rootView, id);
            if (baseTitleBarLayoutTv == null) {
                break missingId;
            }

            id = R.id.ll_right_img_container_base_title_bar;
            LinearLayout llRightImgContainerBaseTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llRightImgContainerBaseTitleBar == null) {
                break missingId;
            }

            // The root is cast a second time here. Both casts assume the view handed to bind is a
            // FrameLayout; otherwise bind throws ClassCastException at the earlier cast, before
            // the remaining lookups run.
            return new WidgetBaseTitleBarLayoutBinding((FrameLayout) rootView,
                    baseTitleBarLayoutBackIv, baseTitleBarLayoutContentFl, baseTitleBarLayoutFl,
                    baseTitleBarLayoutRightTv, baseTitleBarLayoutRightTv2, baseTitleBarLayoutTv,
                    llRightImgContainerBaseTitleBar);
        }
        // getResourceName gives the full package:type/name form of the id, so the message
        // identifies exactly which layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
