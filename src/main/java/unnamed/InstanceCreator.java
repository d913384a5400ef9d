/*
 * Creates an instance for a given reflected Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {

    T createInstance(Type type);

}
