package androidx.databinding;

/**
 * The app's binding-adapter component, as the data-binding generator writes it; the app declares
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
