package unnamed;

/**
 * An ItemBase that also exposes a name.
 */
public interface NamedItem extends ItemBase {
    String getName();
}
