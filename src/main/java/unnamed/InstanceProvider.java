package unnamed;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

/** A provider of the dependency graph; [of] binds one instance (Dagger's InstanceFactory). */
public interface InstanceProvider<T> extends Factory<T> {
    static <T> InstanceProvider<T> of(T instance) {
        dagger.internal.Factory<T> factory = InstanceFactory.create(instance);
        return factory::get;
    }
}
