/*
 * Contract that turns a stack trace into a filtered array of elements.
 */
package unnamed;

public interface StackTraceFilter {
  StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
