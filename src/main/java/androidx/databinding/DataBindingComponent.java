package androidx.databinding;

/**
 * The component that binding adapters would be fetched from; this app's layouts use none.
 */
public interface DataBindingComponent {
}
