/*
 * Concrete binding for activity_full_face_pic_loading with no variables or expressions. The
 * constructor collects the layout's views into an array through mapBindings and passes them to the
 * superclass in field order. The dirty flag exists only so invalidateAll, hasPendingBindings and
 * executeBindings follow the usual binding cycle: invalidate sets it and requests a rebind, and
 * execute clears it.
 */
package com.torderio.xiaofu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public class ActivityFullFacePicLoadingBindingImpl extends ActivityFullFacePicLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root FrameLayout, so the six ids here take slots 1
        // through 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mWebView, 1);
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.ll_analytical_tip, 3);
        sViewsWithIds.put(R.id.pb_full_face_pic_loading, 4);
        sViewsWithIds.put(R.id.tv_state_full_face_pic_loading, 5);
        sViewsWithIds.put(R.id.tv_cancel_load_full_face_pic, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFullFacePicLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFullFacePicLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table: mWebView was put at 1, so bindings[1] becomes the WVJBWebView
        // argument. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.torderio.xiaofu.dsbridge.WVJBWebView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.torderio.xiaofu.view.WebViewProgressView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root so it can be looked up from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the flag begins with all bits set, and stays true until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
