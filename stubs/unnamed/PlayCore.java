// Stand-ins for Play Core internals (com.google.android.play:core, not served) that the providers in unnamed/ name:
// the holders and sources they read, the component they build, and the chat pipeline's Dagger-style providers.
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/** Holds the context and the value a provider hands on. */
interface Holder {
    Object getContext();

    Object getValue();
}

interface Source {
}

interface SortedComponent {
}

interface ComponentValidator {
}

/** The component made of a context, its source, its sorted parts and their validator; nothing here reads them. */
final class ProvidedComponent {
    ProvidedComponent(Object context, Source source, SortedComponent sorted, ComponentValidator validator) {
    }
}

/** Hands on a provided value, which must not be null. */
final class Wrapper {
    static Object wrap(Object value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}

/** The application's component that the chat pipeline's module is made from. */
interface ApplicationComponent {
}

/** The chat pipeline's module. */
final class DataModule {
    final ApplicationComponent component;

    DataModule(ApplicationComponent component) {
        this.component = component;
    }
}

/** Makes its provider's value once and then hands out the same one (Dagger's DoubleCheck). */
final class DoubleCheckProvider implements Provider {
    static final Object UNINITIALIZED = new Object();
    private final dagger.internal.Provider<Object> delegate;

    DoubleCheckProvider(Provider provider) {
        delegate = DoubleCheck.provider(provider::get);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}

/** Provides one of the module's values by its id, as Dagger's switching providers do. */
final class ModuleSwitchingProvider implements Provider {
    private final DataModule module;
    private final int id;

    ModuleSwitchingProvider(DataModule module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 2) {
            return module.component;
        }
        throw new AssertionError(id);
    }
}

/** Provides the value of the provider the module delegates to. */
final class ModuleDelegateProvider implements Provider {
    private final Provider delegate;

    ModuleDelegateProvider(DataModule module, Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}

/** Provides the module itself. */
final class ModuleInstanceProvider implements Provider {
    private final DataModule module;

    ModuleInstanceProvider(DataModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module;
    }
}

/** Provides the values of two providers as a pair. */
final class PairedDelegateProvider implements Provider {
    private final Provider first;
    private final Provider second;

    PairedDelegateProvider(Provider first, Provider second, DataModule module) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return new kotlin.Pair<>(first.get(), second.get());
    }
}

/** Provides a delegate's value by its id, as Dagger's switching providers do. */
final class DelegateSwitchingProvider implements Provider {
    private final Provider delegate;
    private final int id;

    DelegateSwitchingProvider(Provider delegate, int id) {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 0) {
            return delegate.get();
        }
        throw new AssertionError(id);
    }
}
