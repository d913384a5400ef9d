package unnamed;

/**
 * Combines sk0, sl0 and tl0 and adds L(), returning xk0.
 */
public interface pl0 extends sk0, sl0, tl0 {
    xk0 L();
}
