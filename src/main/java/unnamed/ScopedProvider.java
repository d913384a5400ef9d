package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/** A provider that makes its value once and then hands out the same one (Dagger's DoubleCheck). */
public final class ScopedProvider<T> implements Factory<T> {
    public static final Object UNINITIALIZED = new Object();

    private final dagger.internal.Provider<T> delegate;

    public ScopedProvider(javax.inject.Provider<T> provider) {
        delegate = DoubleCheck.provider(provider::get);
    }

    public static <T> Provider<T> of(javax.inject.Provider<T> provider) {
        return provider instanceof ScopedProvider ? (ScopedProvider<T>) provider : new ScopedProvider<>(provider);
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
