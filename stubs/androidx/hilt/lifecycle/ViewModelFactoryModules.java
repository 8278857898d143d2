// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served): the members the committed Hilt code calls.
package androidx.hilt.lifecycle;
import android.app.Activity;
import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;
/** Stand-in for the hilt-lifecycle-viewmodel modules referenced by BaseApplication_HiltComponents. */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactoriesMap();

    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      ComponentActivity owner = (ComponentActivity) activity;
      // Delegate is AndroidViewModelFactory, so unmapped view models get no SavedStateHandle; the
      // library uses a SavedStateViewModelFactory over this owner and extras.
      ViewModelProvider.Factory delegate = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
      return new HiltViewModelFactory(owner, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegate, viewModelFactories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      // Likewise AndroidViewModelFactory, not the library's SavedStateViewModelFactory.
      ViewModelProvider.Factory delegate = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
      return new HiltViewModelFactory(fragment, fragment.getArguments(), delegate, viewModelFactories);
    }
  }
}
