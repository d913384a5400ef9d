package unnamed;

import dagger.internal.DaggerCollections;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/** Collection helpers of Dagger and the Kotlin standard library under the names the Java code calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <K, V> Map<K, V> newMapWithExpectedSize(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
