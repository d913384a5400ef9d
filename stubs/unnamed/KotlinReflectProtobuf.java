// Stand-ins for kotlin-reflect's protobuf runtime (kotlin.reflect.jvm.internal.impl.protobuf) under the names and
// member names that unnamed/NestedMessageList uses: the message and builder bases are the served
// GeneratedMessageLite ones, the input and the extension registry wrap the served CodedInputStream and
// ExtensionRegistryLite, and the unknown fields are kept as bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

/** A message whose builder reads it from a ProtoInput and merges other messages into it. */
interface ProtoMessage extends MessageLite {
    static ProtoMessage.Builder newBuilder(ProtoMessage message) {
        return (ProtoMessage.Builder) message.toBuilder();
    }

    interface Builder extends MessageLite.Builder {
        ProtoMessage.Builder mergeFromInput(ProtoInput input, ExtensionLookup extensionRegistry) throws IOException;

        ProtoMessage.Builder mergeFrom(ProtoMessage other);

        @Override
        ProtoMessage build();
    }
}

interface AbstractProtoMessage {
    interface Builder {
        AbstractProtoMessage.Builder mergePartialFromInput(ProtoInput input, ExtensionLookup extensionRegistry)
                throws IOException;
    }
}

interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}

/** A generated message; its default instance is its class's DEFAULT_INSTANCE. */
abstract class GeneratedLiteMessage extends GeneratedMessageLite implements ProtoMessage {
    GeneratedLiteMessage() {
    }

    GeneratedLiteMessage(Builder builder) {
        super(builder);
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        return defaultInstanceOf(getClass());
    }

    static GeneratedMessageLite defaultInstanceOf(Class<?> type) {
        try {
            return (GeneratedMessageLite) type.getField("DEFAULT_INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " has no default instance", e);
        }
    }

    /** A generated message's builder, nested in the message's class; it keeps the unknown fields it merges. */
    abstract static class Builder extends GeneratedMessageLite.Builder
            implements ProtoMessage.Builder, AbstractProtoMessage.Builder {
        ByteSequence unknownFields = ByteSequence.EMPTY;

        abstract Builder cloneBuilder();

        abstract Builder mergeFromMessage(GeneratedLiteMessage other);

        abstract GeneratedLiteMessage buildPartial();

        @Override
        public GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((GeneratedLiteMessage) other);
        }

        @Override
        public ProtoMessage.Builder mergeFrom(ProtoMessage other) {
            return mergeFromMessage((GeneratedLiteMessage) other);
        }

        @Override
        public GeneratedMessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            mergePartialFromInput(new ProtoInput(input), new ExtensionLookup(extensionRegistry));
            return this;
        }

        @Override
        public GeneratedMessageLite getDefaultInstanceForType() {
            return defaultInstanceOf(getClass().getEnclosingClass());
        }

        @Override
        public boolean isInitialized() {
            return buildPartial().isInitialized();
        }
    }
}

interface MessageParser<T> {
    Object parsePartialFrom(ProtoInput input, ExtensionLookup extensionRegistry) throws InvalidProtocolBufferException;
}

abstract class BaseMessageParser<T> implements MessageParser<T> {
}

/** Reads a message's fields from kotlin-reflect's CodedInputStream. */
final class ProtoInput {
    private final CodedInputStream input;

    ProtoInput(CodedInputStream input) {
        this.input = input;
    }

    int readTag() throws IOException {
        return input.readTag();
    }

    boolean skipField(int tag, CodedOutputStream unknownFields) throws IOException {
        return input.skipField(tag, unknownFields);
    }

    <T extends MessageLite> T readMessage(Parser<T> parser, ExtensionLookup extensionRegistry) throws IOException {
        return input.readMessage(parser, extensionRegistry.registry);
    }
}

/** The extensions known while parsing. */
final class ExtensionLookup {
    final ExtensionRegistryLite registry;

    ExtensionLookup(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}

/** Bytes that don't change: the unknown fields a message keeps. */
final class ByteSequence {
    static final ByteSequence EMPTY = new ByteSequence(new byte[0]);
    /**
     * ByteSequence has no equals or hashCode, so two sequences with the same bytes are unequal,
     * unlike protobuf's ByteString, which compares by content.
     */
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    static Output newOutput() {
        return new Output();
    }

    int size() {
        return bytes.length;
    }

    ByteSequence concat(ByteSequence other) {
        // Each concat copies both arrays, where ByteString.concat builds a rope. A combined length
        // past Integer.MAX_VALUE wraps negative and fails as NegativeArraySizeException, where
        // ByteString throws IllegalArgumentException.
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteSequence(joined);
    }

    byte[] toByteArray() {
        return bytes.clone();
    }

    static final class Output extends ByteArrayOutputStream {
        ByteSequence toByteSequence() {
            return new ByteSequence(toByteArray());
        }
    }
}
