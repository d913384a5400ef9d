/*
 * A lite protobuf message holding a repeated field of QualifiedName messages, plus unknown fields
 * kept as raw bytes. The parsing constructor reads tags until the end of input, appending each
 * field-1 entry and copying any other field into unknownFields. The Builder merges messages by
 * sharing or copying the item list. Bit 0 of bitField0_ tracks whether the builder's list is its
 * own mutable copy. Each built instance memoizes its serialized size and its initialization
 * result.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

/**
 * Message with one repeated field (tag 1) of ItemMessage entries.
 */
public  final class NestedMessageList extends
        GeneratedLiteMessage implements
        LiteMessageOrBuilder {
    /**
     * Parses through the parsing constructor without checking isInitialized, so a message with
     * uninitialized items can be returned.
     */
    public static MessageParser<NestedMessageList> PARSER =
        new BaseMessageParser() {
            @Override
            public Object parsePartialFrom(
                ProtoInput input,
                ExtensionLookup extensionRegistry)
                throws InvalidProtocolBufferException {
                return new NestedMessageList(input, extensionRegistry);
            }
        };
    /**
     * Built with the no-arg constructor, which leaves items null, so the static block below must
     * set items before use; mergeFrom treats this instance as a no-op.
     */
    public static final NestedMessageList DEFAULT_INSTANCE = new NestedMessageList();
    /**
     * -1 means not computed yet, 0 means not initialized and 1 means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public List<QualifiedName> items;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    /**
     * items is left unset here; buildPartial assigns it right after construction.
     */
    public NestedMessageList(GeneratedLiteMessage.Builder builder) {
        super(builder);
            unknownFields = builder.unknownFields;
    }

    public NestedMessageList() { this.unknownFields = ByteSequence.EMPTY; }

    public NestedMessageList(
        ProtoInput input,
        ExtensionLookup extensionRegistry)
        throws InvalidProtocolBufferException {
        // Starts empty, so a message without any field-1 entries has an empty list rather than
        // null.
        items = Collections.emptyList();
        // Bit 0 records that items has been replaced by a mutable ArrayList for this parse.
        int mutable_bitField0_ = 0;
        ByteSequence.Output unknownFieldsOutput =
            ByteSequence.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(
                unknownFieldsOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has ended.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type: 1 << 3 | 2 = 10.
                    case 10:
                        {
                        // The first entry swaps the shared empty list for a new ArrayList; later
                        // entries reuse it.
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            items = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items.add(
                            input.readMessage(QualifiedName.PARSER, extensionRegistry));
                        break;
                    }
                    default:
                        {
                        // skipField copies the skipped field into the unknown-field stream and
                        // returns false on an end-group tag, which also ends parsing.
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so callers such as mergeFromStream can still take
            // the fields read so far.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Other I/O errors are rewrapped as InvalidProtocolBufferException so callers see one
            // exception type.
            InvalidProtocolBufferException e1 = new InvalidProtocolBufferException(e.getMessage());
            e1.setUnfinishedMessage(this);
            throw e1;
        } finally {
            // Runs even on failure, so the unfinished message handed out also has a read-only
            // list.
            if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // Flushing must come before toByteSequence, or buffered unknown-field bytes would
                // be lost; a failed flush is ignored.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {

            } finally {
                unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // The instance is not changed after construction, so a size computed once stays valid.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            // computeMessageSize counts each entry's tag and length prefix as well as its body.
            size += CodedOutputStream
                    .computeMessageSize(1, items.get(i));
        }
        size = unknownFields.size() + size;
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public ProtoMessage.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public ProtoMessage.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields of its own, so it is initialized exactly when every
        // item is; an empty list gives true.
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isInitialized()) {
              memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
        // Computes and memoizes the sizes first, so the nested sizes are already cached when
        // writeMessage writes their length prefixes.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        // Unknown fields are written after the items, so they survive a parse-and-write round
        // trip.
        output.writeRawBytes(unknownFields.toByteArray());
    }

    public static final class Builder extends
            GeneratedLiteMessage.Builder implements
            LiteMessageOrBuilder {
        /**
         * Bit 0 set means items is this builder's own mutable ArrayList and may be added to in
         * place.
         */
        public int bitField0_;

        public List<QualifiedName> items =
            Collections.emptyList();

        @Override
        public Builder clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public ProtoMessage build() {
            // Throws UninitializedMessageException when any item is not initialized.
            NestedMessageList result = buildPartial();
            if (!result.isInitialized()) {
                throw new UninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AbstractProtoMessage.Builder mergePartialFromInput(
            ProtoInput input,
            ExtensionLookup extensionRegistry)
            throws IOException {
            // Both stream-merge entry points delegate to mergeFromStream.
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public GeneratedLiteMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public GeneratedLiteMessage.Builder mergeFromMessage(GeneratedLiteMessage other) {
            mergeFrom((NestedMessageList) other);
            return this;
        }

        public NestedMessageList buildPartial() {
            NestedMessageList result = new NestedMessageList(this);
            // The list is wrapped read-only and bit 0 is cleared, so the built message and the
            // builder can share it; the next merge copies the list before adding.
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                items = Collections.unmodifiableList(items);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.items = items;
            return result;
        }

        public Builder mergeFromStream(
            ProtoInput input,
            ExtensionLookup extensionRegistry)
            throws IOException {
        NestedMessageList parsedMessage = null;
        try {
            // Parses into a separate message first, then merges it into this builder.
            parsedMessage = (NestedMessageList) NestedMessageList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // On a parse error, whatever was read is still merged in the finally block before the
            // exception propagates.
            parsedMessage = (NestedMessageList) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
            mergeFrom(parsedMessage);
            }
        }
        return this;
        }

        public Builder mergeFrom(NestedMessageList other) {
            // The identity check skips work for the empty default message.
            if (other == NestedMessageList.DEFAULT_INSTANCE) return this;
            if (!other.items.isEmpty()) {
        // An empty builder adopts the other list without copying; bit 0 is cleared because that
        // list is shared and read-only.
        if (items.isEmpty()) {
            items = other.items;
            bitField0_ = (bitField0_ & ~0x00000001);
        } else {
            // Copy-on-write: with 2 shared items and 3 incoming, the 2 are copied into a new
            // ArrayList, bit 0 is set and the 3 are added, giving 5.
            if ((bitField0_ & 0x00000001) != 0x00000001) {
                items = new ArrayList<>(items);
                bitField0_ |= 0x00000001;
            }
            items.addAll(other.items);
        }

            }
                // The other message's unknown bytes are appended after this builder's own.
                this.unknownFields = this.unknownFields.concat(other.unknownFields);
            return this;
        }

        @Override
        public ProtoMessage.Builder mergeFromInput(
            ProtoInput input,
            ExtensionLookup extensionRegistry)
            throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }
    }

}
