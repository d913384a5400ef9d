// Stand-in for the helper R8 writes when it unboxes an enum into an int (1 for the first constant, 2 for the
// next, ...): the constant's ordinal, under the two names the code in unnamed/ calls it by.
package unnamed;

final class OrdinalMapper {
    private OrdinalMapper() {
    }

    static int ordinalOf(int value) {
        return ordinal(value);
    }

    static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
