package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin standard-library iterable helpers under the names the Java code calls. */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
