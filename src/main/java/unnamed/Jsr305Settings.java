package unnamed;

import java.util.Map;

public final class Jsr305Settings {
    public static final PropertyHandle[] DESCRIPTION_PROPERTIES = {Reflections.property(new PropertyReferenceImpl(
            Reflections.classOf(Jsr305Settings.class), "description", "getDescription()[Ljava/lang/String;"))};
    public static final Jsr305Settings IGNORE;
    public final ReportLevel globalState;
    public final ReportLevel migrationState;
    public final Map<String, ReportLevel> userOverrides;
    public final boolean enableCompatqualCheckerFrameworkAnnotations;
    // lazily computed description
    public final LazyValue jsr305Annotations;

    static {
        new Jsr305Settings(ReportLevel.WARN, null, EmptyMap.INSTANCE, false, 8);
        // IGNORE is the one instance isIgnored recognises.
        IGNORE = new Jsr305Settings(ReportLevel.IGNORE, ReportLevel.IGNORE, EmptyMap.INSTANCE, false, 8);
        new Jsr305Settings(ReportLevel.STRICT, ReportLevel.STRICT, EmptyMap.INSTANCE, false, 8);
    }

    /**
     * Bit 8 of {@code defaultsMask} replaces the given
     * {@code enableCompatqualCheckerFrameworkAnnotations} with {@code true}.
     */
    public Jsr305Settings(ReportLevel globalState, ReportLevel migrationState, Map userOverrides,
                          boolean enableCompatqualCheckerFrameworkAnnotations, int defaultsMask) {
        // Mask value 8 forces the flag on and any mask without that bit keeps the argument, so all
        // three static instances, which pass 8, have the flag set.
        boolean enabled = (defaultsMask & 8) != 0 ? true : enableCompatqualCheckerFrameworkAnnotations;
        this.globalState = globalState;
        this.migrationState = migrationState;
        this.userOverrides = userOverrides;
        this.enableCompatqualCheckerFrameworkAnnotations = enabled;
        jsr305Annotations = Lazies.lazy(new DescriptionInitializer(this));
    }

    /**
     * Identity check: a separately built object holding the same IGNORE levels is equal to IGNORE
     * but still not ignored.
     */
    public final boolean isIgnored() {
        return this == IGNORE;
    }

    @Override
    public boolean equals(Object o) {
        // The lazy description takes no part in equality; hashCode uses the same four fields, so
        // equal objects hash alike.
        if (this != o) {
            if (o instanceof Jsr305Settings) {
                Jsr305Settings other = (Jsr305Settings) o;
                if (Objects2.areEqual(globalState, other.globalState)
                        && Objects2.areEqual(migrationState, other.migrationState)
                        && Objects2.areEqual(userOverrides, other.userOverrides)
                        && enableCompatqualCheckerFrameworkAnnotations == other.enableCompatqualCheckerFrameworkAnnotations) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is ((global*31 + migration)*31 + overrides)*31 + flag, where null fields count 0
        // and the flag counts 1 or 0.
        int result = (globalState != null ? globalState.hashCode() : 0) * 31;
        result = (result + (migrationState != null ? migrationState.hashCode() : 0)) * 31;
        result = (result + (userOverrides != null ? userOverrides.hashCode() : 0)) * 31;
        return result + (enableCompatqualCheckerFrameworkAnnotations ? 1 : 0);
    }

    @Override
    public String toString() {
        return StringBuilders.builder("Jsr305State(global=").append(globalState).append(", migration=")
                .append(migrationState).append(", user=").append(userOverrides)
                .append(", enableCompatqualCheckerFrameworkAnnotations=")
                .append(enableCompatqualCheckerFrameworkAnnotations).append(")").toString();
    }
}
