package androidx.databinding;

/**
 * The component interface the data-binding compiler would generate; the app's adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
