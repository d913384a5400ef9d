package unnamed;

import java.util.Map;

public final class MapsKt extends MapExtensionsBase {
    /**
     * Exposes the map's entry set as a sequence of Map.Entry values.
     */
    public static final LazySequence asSequence(Map map) {
        return IterableExtensions.asSequence(map.entrySet());
    }
}
