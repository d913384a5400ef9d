package unnamed;

public final class IntPredicateImpl implements IntVerifier {

    public static final IntVerifier INSTANCE = new IntPredicateImpl();

    /**
     * True when CallFeature.fromNumber returns a non-zero value for the given number.
     */
    @Override
    public final boolean isNonZero(int i) {
        return (CallFeature.fromNumber(i)) != 0;
    }

}
