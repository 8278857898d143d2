/*
 * Declares the Dagger component tree Hilt uses for the app. ApplicationC is the singleton root,
 * with ActivityRetainedC and ServiceC beneath it. ActivityRetainedC holds the ViewModel modules
 * and parents ActivityC, which injects eight activities and parents FragmentC and ViewC; FragmentC
 * in turn parents ViewWithFragmentC. Each builder module names one subcomponent and binds its
 * Builder to Hilt's matching builder interface. The component managers reach those builders
 * through the entry-point interfaces the parent components implement. Dagger supplies the
 * implementations of these abstract classes.
 */
package com.torderio.xiaofu.base;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.torderio.xiaofu.ui.activity.AppWebActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.FullFaceAnalyticalActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.FullFacePicBrowserActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.FullFacePicLoadingActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.LoginBySFActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.MainActivity_GeneratedInjector;
import com.torderio.xiaofu.ui.activity.SplashActivity_GeneratedInjector;
import com.torderio.xiaofu.viewmodels.FullFacePicViewModel_HiltModule;
import com.torderio.xiaofu.viewmodels.MainViewModel_HiltModule;
import com.torderio.xiaofu.viewmodels.SplashViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BaseApplication_HiltComponents {
  /**
   * Holder for the nested declarations; never instantiated.
   */
  private BaseApplication_HiltComponents() {  }

  /**
   * Installed in ApplicationC, which makes ServiceC its child and exposes ServiceC.Builder as
   * ServiceComponentBuilder.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ApplicationC; ActivityRetainedComponentManager builds ActivityRetainedC through
   * the lifecycle entry point that ApplicationC implements.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created beneath a retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, whose FragmentComponentBuilderEntryPoint hands out this builder.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, for views attached directly to an activity.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, for views created within a fragment.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The three ViewModel modules live here, above ActivityC, so their bindings are visible to every
   * activity component created beneath this one.
   */
  @Subcomponent(modules = {
      ActivityCBuilderModule.class,
      FullFacePicViewModel_HiltModule.class,
      MainViewModel_HiltModule.class,
      SplashViewModel_HiltModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing each activity's injector interface gives this component one injection method per
   * activity; an activity whose injector is not listed cannot be injected through it.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      DefaultViewModelFactories.ActivityModule.class,
      HiltWrapper_ActivityModule.class,
      ViewModelFactoryModules.ActivityModule.class
  })
  public abstract static class ActivityC implements AppWebActivity_GeneratedInjector,
      FullFaceAnalyticalActivity_GeneratedInjector,
      FullFacePicBrowserActivity_GeneratedInjector,
      FullFacePicLoadingActivity_GeneratedInjector,
      LoginByOauthPageActivity_GeneratedInjector,
      LoginBySFActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lists no fragment injectors, so it contributes only ViewModel factory support and the builder
   * for views inside fragments.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class,
      DefaultViewModelFactories.FragmentModule.class,
      ViewModelFactoryModules.FragmentModule.class
  })
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules, so a view sees only the bindings of its parent components.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ApplicationC with no modules, so services see only application-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class
  })
  @Singleton
  public abstract static class ApplicationC implements BaseApplication_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }
}
