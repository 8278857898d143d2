/*
 * Base that FullFacePicBrowserActivity extends, directly on BaseActivity, so Hilt fills its
 * injected fields. onCreate injects through the activity component before calling super, so the
 * fields are ready when BaseActivity's setup runs. View models get Hilt's activity factory when it
 * exists, else the superclass factory.
 */
package com.torderio.xiaofu.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import com.torderio.xiaofu.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written as Hilt's generated base of FullFacePicBrowserActivity: injects it before onCreate and gives it the
 * Hilt view model factory.
 */
public abstract class Hilt_FullFacePicBrowserActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FullFacePicBrowserActivity_GeneratedInjector) generatedComponent()).injectFullFacePicBrowserActivity(UnsafeCasts.<FullFacePicBrowserActivity>unsafeCast(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        // Built lazily on the first call. The injection in onCreate is normally that first call,
        // and later calls reuse the same manager.
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
