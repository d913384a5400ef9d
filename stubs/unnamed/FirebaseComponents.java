// Stand-ins for Firebase's component runtime (com.google.firebase.components, not served) and for the values
// helper R8 writes for an unboxed enum, as unnamed/CallTypeUtil uses them.
package unnamed;

/** Makes a component from the container of the others. */
interface RemoteConfigHandler {
    Object create(ComponentLookup container);
}

interface ComponentLookup {
}

final class EnumSupport {
    private EnumSupport() {
    }

    /** The values of an unboxed enum with count constants: 1 to count. */
    static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
