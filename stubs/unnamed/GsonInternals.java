// Stand-ins for Gson internals (com.google.gson) as the adapter factories in unnamed/ use them: their own adapter,
// type-token, annotation and exclusion types, which Gson names and shapes differently. The streams wrap Gson's
// JsonReader and JsonWriter; field access, type resolution and tree parsing go through Gson's own helpers.
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.Streams;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/** Converts values of one type to and from JSON. */
abstract class ValueAdapter<T> {
    abstract T read(JsonTokenReader in) throws IOException;

    abstract void write(JsonTokenWriter out, T value) throws IOException;
}

/** Makes the adapter for a type, or null when it doesn't handle the type. */
interface AdapterFactory {
    <T> ValueAdapter<T> create(JsonContext context, TypeRef<T> type);
}

/** The adapters known for each type. */
interface JsonContext {
    <T> ValueAdapter<T> getAdapter(TypeRef<T> type);
}

/** A type with its raw class. */
final class TypeRef<T> {
    /**
     * TypeRef has no equals or hashCode, so two refs to the same type are different keys, unlike
     * Gson's TypeToken, which compares by type.
     */
    final Type type;
    final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    TypeRef(Type type) {
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    }

    @Override
    public String toString() {
        return $Gson$Types.typeToString(type);
    }
}

/** Makes new instances of a type. */
interface InstanceConstructor<T> {
    T construct();
}

/** Finds how to make instances of a type: through its no-argument constructor. */
class ConstructorLookup {
    @SuppressWarnings("unchecked")
    <T> InstanceConstructor<T> get(TypeRef<T> type) {
        Constructor<? super T> constructor;
        try {
            // A class without a no-argument constructor fails here with JsonIOException. Gson's
            // ConstructorConstructor falls back to allocating the instance without running any
            // constructor.
            constructor = type.rawType.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new JsonIOException("Unable to create instance of " + type.rawType
                    + "; it has no no-args constructor", e);
        }
        ReflectionHelper.makeAccessible(constructor);
        return () -> {
            try {
                return (T) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            }
        };
    }
}

/** Names the JSON member of a field. */
interface FieldNamer {
    String translateName(Field field);
}

/** Decides which classes and fields take no part in JSON. */
abstract class FieldExcluder {
    List<ExclusionRule> serializationStrategies = Collections.emptyList();
    List<ExclusionRule> deserializationStrategies = Collections.emptyList();

    abstract boolean isExcludedClass(Class<?> type);

    abstract boolean isExcludedByStrategies(Class<?> type, boolean serialize);
}

interface ExclusionRule {
    boolean shouldSkipField(FieldInfo field);
}

/** The field an exclusion rule decides on; no rule here reads it. */
final class FieldInfo {
    FieldInfo(Field field) {
    }
}

/** Makes fields accessible by reflection. */
final class FieldAccessor {
    static final FieldAccessor INSTANCE = new FieldAccessor();

    void makeAccessible(Field field) {
        ReflectionHelper.makeAccessible(field);
    }
}

/** Names the adapter, factory, serializer or deserializer class for a type or field. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
@interface AdapterAnnotation {
    Class<?> value();

    boolean nullSafe() default true;
}

/** The JSON member name of a field, and the other names it is read from. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@interface JsonName {
    String value();

    String[] alternate() default {};
}

interface ValueSerializer<T> {
    JsonElement serialize(T value, Type type);
}

interface ValueDeserializer<T> {
    T deserialize(JsonElement json, Type type);
}

/** Reads and writes a type through the JSON tree, with its serializer and deserializer. */
final class TreeBackedAdapter<T> extends ValueAdapter<T> {
    private final ValueSerializer<T> serializer;
    private final ValueDeserializer<T> deserializer;
    private final TypeRef<T> type;

    TreeBackedAdapter(ValueSerializer<T> serializer, ValueDeserializer<T> deserializer, JsonContext context,
            TypeRef<T> type, AdapterFactory skipPast) {
        // The context and skipPast go unused. Gson's TreeTypeAdapter uses them to find the next
        // adapter for the type.
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.type = type;
    }

    @Override
    T read(JsonTokenReader in) throws IOException {
        // This stub throws when a side is missing, where Gson's TreeTypeAdapter reads or writes
        // through that next adapter. Gson also passes its deserialization context, which this call
        // lacks.
        if (deserializer == null) {
            throw new UnsupportedOperationException(type + " has no deserializer");
        }
        JsonElement tree = Streams.parse(in.reader);
        return tree.isJsonNull() ? null : deserializer.deserialize(tree, type.type);
    }

    @Override
    void write(JsonTokenWriter out, T value) throws IOException {
        if (serializer == null) {
            throw new UnsupportedOperationException(type + " has no serializer");
        }
        if (value == null) {
            out.nullValue();
            return;
        }
        Streams.write(serializer.serialize(value, type.type), out);
    }
}

/** Reads and writes null itself, and hands every other value to the adapter it wraps. */
final class NullSafeAdapter<T> extends ValueAdapter<T> {
    private final ValueAdapter<T> delegate;

    NullSafeAdapter(ValueAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    T read(JsonTokenReader in) throws IOException {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    void write(JsonTokenWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}

/** Binds one field of a class to its JSON member through the field's adapter. */
final class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {
    private final Field field;
    private final ValueAdapter adapter;
    private final boolean primitive;

    ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialize, boolean deserialize,
            Field field, boolean jsonAdapterPresent, ValueAdapter<?> adapter, JsonContext context,
            TypeRef<?> fieldType, boolean primitive) {
        super(name, serialize, deserialize);
        this.field = field;
        this.adapter = adapter;
        this.primitive = primitive;
    }

    @Override
    public boolean writeFieldValue(Object value) throws IllegalAccessException {
        // A field that holds the object itself is left out, so writing can't recurse.
        return serialized && field.get(value) != value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void writeField(JsonTokenWriter writer, Object value) throws IOException, IllegalAccessException {
        // The field's declared adapter always writes the value. Without a JsonAdapter annotation,
        // Gson wraps it to use the adapter of the value's runtime type, so a subclass's extra
        // fields are written there but not here.
        adapter.write(writer, field.get(value));
    }

    @Override
    public void readField(JsonTokenReader reader, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = adapter.read(reader);
        // A null read leaves a primitive field at its value.
        if (fieldValue != null || !primitive) {
            field.set(value, fieldValue);
        }
    }
}

/** Gson's JSON reader, with the next token as its number: its ordinal plus one, so null is 9. */
final class JsonTokenReader {
    final JsonReader reader;

    JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    int peek() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    void nextNull() throws IOException {
        reader.nextNull();
    }

    void beginObject() throws IOException {
        reader.beginObject();
    }

    boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    String nextName() throws IOException {
        return reader.nextName();
    }

    void skipValue() throws IOException {
        reader.skipValue();
    }

    void endObject() throws IOException {
        reader.endObject();
    }
}

/** Gson's JSON writer. */
final class JsonTokenWriter extends JsonWriter {
    JsonTokenWriter(Writer out) {
        super(out);
    }
}
