// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served): the members the committed Hilt code calls.
package androidx.hilt.lifecycle;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
/** Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served by Maven Central). */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull T create(@NonNull SavedStateHandle handle);
}
