package android.databinding;

/**
 * What the data binding compiler generates: the bindings use no instance binding adapters.
 */
public interface DataBindingComponent {
}
