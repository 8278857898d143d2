package androidx.databinding;

/**
 * Written as the data binding compiler generates it: the app has no binding adapters that need
 * a component, so it has no members.
 */
public interface DataBindingComponent {
}
