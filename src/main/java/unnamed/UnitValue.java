package unnamed;

/** Kotlin's Unit, as the Java lambda classes return it. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
