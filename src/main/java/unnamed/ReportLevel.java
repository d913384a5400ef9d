package unnamed;

/**
 * Three reporting levels, each carrying a lowercase description; isWarn is true only for WARN.
 */
public enum ReportLevel {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public final String description;

    ReportLevel(String description) {
        this.description = description;
    }

    public final boolean isWarn() {
        return this == WARN;
    }
}
