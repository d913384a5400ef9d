package androidx.databinding;

/**
 * What the data binding compiler writes into the app: the component through which bindings reach
 * instance binding adapters. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
