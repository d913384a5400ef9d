package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.collection.internal.ContainerHelpersKt;
import androidx.core.util.Pools;

import com.google.common.base.Strings;
import com.google.common.collect.UnmodifiableIterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.random.Random;

/*
 * The names the library code in this package gives to classes of the served libraries: each one is that class,
 * or forwards to it.
 */

/** Guava's UnmodifiableIterator. */
abstract class ReadOnlyIterator<E> extends UnmodifiableIterator<E> {
}

/** Guava's lenient "%s" formatting, as its Preconditions use it. */
final class Formatting {
    static String format(String template, Object[] args) {
        return Strings.lenientFormat(template, args);
    }
}

/** AndroidX collection's array helpers. */
final class ArrayHelpers {
    static final int[] EMPTY_INTS = ContainerHelpersKt.EMPTY_INTS;
    static final Object[] EMPTY_OBJECTS = ContainerHelpersKt.EMPTY_OBJECTS;

    static int binarySearch(int[] array, int size, int value) {
        return ContainerHelpersKt.binarySearch(array, size, value);
    }
}

/** Kotlin's marker of a read-only collection type. */
interface ReadOnlyMarker extends KMappedMarker {
}

/** Kotlin's Random. */
abstract class RandomSource extends Random {
}

/** AndroidX core's pool of reusable objects. */
class ObjectPool<T> extends Pools.SimplePool<T> {
    ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}

/** AppCompat's menu inflater. */
final class CompatMenuInflater extends SupportMenuInflater {
    CompatMenuInflater(Context context) {
        super(context);
    }
}
