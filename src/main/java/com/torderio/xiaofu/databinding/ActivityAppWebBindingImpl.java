/*
 * Binds activity_app_web, which declares no variables. It maps the root and two views with ids
 * into slots and passes those views to ActivityAppWebBinding. It also keeps a dirty flag that
 * executeBindings only clears.
 */
package com.torderio.xiaofu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

/**
 * Concrete binding of R.layout.activity_app_web, as the data binding compiler writes it.
 */
public class ActivityAppWebBindingImpl extends ActivityAppWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, 1 the container and 2 the webview; the 3 passed to mapBindings is
        // this slot count.
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }

    public ActivityAppWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAppWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (wendu.dsbridge.DWebView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // binding pass that has nothing to set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * It starts with all bits set, so bindings count as pending until the first pass clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
