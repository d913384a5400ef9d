/*
 * A message type with two string fields, both empty on construction. It has one shared default
 * instance, which is registered with LiteMessage when the class loads.
 */
package unnamed;

public final class ProtoPayload extends LiteMessage implements LiteMessageView {
    private String value;
    private String label;

    @Override
    public final Object newMessageDispatch(final int methodToInvoke, final Object arg0, final Object arg1) {
        // Dispatch codes start at 1
        switch (methodToInvoke - 1) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2:
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        case 3:
            return new ProtoPayload();
        case 4:
            return new PayloadBuilder(0);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }

    public static ProtoPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int bitField0;
    private static final ProtoPayload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoPayload();
        LiteMessage.registerDefaultInstance(ProtoPayload.class, DEFAULT_INSTANCE);
    }

    public ProtoPayload() {
        this.label = "";
        this.value = "";
    }
}
