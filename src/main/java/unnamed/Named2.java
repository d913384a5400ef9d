package unnamed;

/**
 * An Identifiable that also exposes a ScriptName through getName.
 */
public interface Named2 extends Identifiable {
    ScriptName getName();
}
