package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so it can be read by reflection; generateAdapter has no default and must be
 * given.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface GenerateAdapter {
    /** Whether an adapter is generated for the annotated type. */
    boolean generateAdapter();

}
