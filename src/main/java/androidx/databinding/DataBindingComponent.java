package androidx.databinding;

/**
 * The per-app component that binding classes take. Its getters would hand out instance binding
 * adapters; the app's only adapter (WorkLogBindingAdapter's set_selection) is static, so it has none.
 */
public interface DataBindingComponent {
}
