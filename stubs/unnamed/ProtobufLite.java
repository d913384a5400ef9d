// Stand-ins for protobuf-lite runtime internals (com.google.protobuf, and Tink's shaded copy of it) that the
// generated message unnamed/ProtoPayload and the schema registry unnamed/SchemaRegistry use: the message base with
// its registry of default instances, the message info that generated code builds, and the schema factory that
// looks it up.
package unnamed;

import com.google.crypto.tink.shaded.protobuf.k;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A generated message: its generated code answers the runtime through newMessageDispatch. */
abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /**
     * Gives null for any type whose default instance has not been registered yet, so
     * messageInfoFor then throws; protobuf's GeneratedMessageLite instead first initializes the
     * class, which runs the static block that registers it.
     */
    static LiteMessage defaultInstanceFor(Class<?> type) {
        return DEFAULT_INSTANCES.get(type);
    }

    /** Method 3 builds the message info, as the generated code numbers them from 1. */
    abstract Object newMessageDispatch(int method, Object arg0, Object arg1);
}

interface LiteMessageView {
}

/** The builder of a generated message. */
final class PayloadBuilder {
    PayloadBuilder(int unused) {
    }
}

/**
 * A message's schema as its generated code describes it: the default instance, the info string whose first char
 * holds the flags (bit 0 proto2, bit 1 MessageSet wire format) and the field objects.
 */
final class MessageSchemaInfo {
    private final Object defaultInstance;
    private final String info;

    MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
    }

    /**
     * Only the first char is read here, while protobuf's RawMessageInfo also decodes a flags value
     * of 0xD800 or more from the chars that follow it.
     */
    private int flags() {
        return info.isEmpty() ? 0 : info.charAt(0);
    }

    Object getDefaultInstance() {
        return defaultInstance;
    }

    /** 1 for proto2, 2 for proto3. */
    int getSyntax() {
        return (flags() & 1) == 1 ? 1 : 2;
    }

    boolean isMessageSetWireFormat() {
        return (flags() & 2) == 2;
    }
}

interface SchemaFactoryBase {
}

/** Makes schemas from the message info of the generated messages' default instances. */
final class DefaultSchemaFactory implements SchemaFactoryBase {
    final InfoFactory messageInfoFactory = new InfoFactory();

    static final class InfoFactory {
        MessageSchemaInfo messageInfoFor(Class<?> type) {
            LiteMessage defaultInstance = LiteMessage.defaultInstanceFor(type);
            if (defaultInstance == null) {
                throw new IllegalArgumentException("Unsupported message type: " + type.getName());
            }
            return (MessageSchemaInfo) defaultInstance.newMessageDispatch(3, null, null);
        }
    }
}

/** The extension schemas: the lite runtime has no full one. */
final class ExtensionSchemaHolder {
    static final k lite = new k();
    static final k full = null;
}

/** Which runtime's new-instance schema a schema uses. */
enum InstanceFactories {
    lite,
    full
}

/** Which runtime's map field schema a schema uses. */
enum MapSchemaHolder {
    lite,
    full
}
