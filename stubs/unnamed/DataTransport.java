// Stand-ins for Google's data transport library (com.google.android.datatransport, not served): the priorities
// its PriorityMapping maps, and the class AutoValue generates for RetryDelay (no annotation processor runs here).
package unnamed;

enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

/**
 * Lacks the equals, hashCode and toString that AutoValue generates.
 */
final class AutoValue_RetryDelay extends RetryDelay {
    private final long nextRequestWaitMillis;

    AutoValue_RetryDelay(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
