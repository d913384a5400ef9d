/*
 * Builds reflection-based adapters for object types. create walks from the requested class up to
 * Object, binding every included declared field under one or more JSON names with its own value
 * adapter, and collects them in insertion order. The resulting ReflectiveAdapter reads a JSON
 * object by looking up each key in that map and writes one by iterating it. excludeField decides
 * inclusion separately for writing and reading, and getFieldNames expands JsonName alternates.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements AdapterFactory {
    public final ConstructorLookup constructorConstructor;
    public final FieldNamer fieldNamingStrategy;
    public final FieldExcluder excluder;
    public final JsonAdapterFactory jsonAdapterFactory;
    public final FieldAccessor accessor = FieldAccessor.INSTANCE;

    public ReflectiveTypeAdapterFactory(ConstructorLookup constructorConstructor,
                                        FieldNamer fieldNamingStrategy, FieldExcluder excluder,
                                        JsonAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonContext context, TypeRef<T> type) {
        Class<?> raw = type.rawType;

        // Primitive classes are not assignable to Object, so they get no adapter here.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it is a primitive
        }

        InstanceConstructor<T> constructor = constructorConstructor.get(type);
        Map<String, BoundField> boundFields = new LinkedHashMap<>();
        // Interfaces get an empty field map; only the constructor is used for them.
        if (!raw.isInterface()) {
            Type declaredType = type.type;
            TypeRef<?> currentType = type;
            Class<?> currentRaw = raw;
            // Each level's type is resolved against the previous one, so a superclass field of
            // generic type T resolves to the subclass's type argument. Subclass fields enter the
            // map before superclass fields.
            while (currentRaw != Object.class) {
                Field[] fields = currentRaw.getDeclaredFields();
                for (Field field : fields) {
                    // Despite the name, excludeField returns true when the field is included in
                    // that direction.
                    boolean serialize = excludeField(field, true);
                    boolean deserialize = excludeField(field, false);
                    if (!serialize && !deserialize) {
                        continue;
                    }
                    accessor.makeAccessible(field);
                    Type fieldType = $Gson$Types.resolve(currentType.type, currentRaw, field.getGenericType());
                    BoundField previous;
                    JsonName annotation = field.getAnnotation(JsonName.class);
                    // Without JsonName the naming strategy gives one name; with it, the value name
                    // comes first, followed by the alternates.
                    List<String> fieldNames = annotation == null
                            ? Collections.singletonList(fieldNamingStrategy.translateName(field)) : getFieldNames(annotation);
                    int i = 0;
                    int size = fieldNames.size();
                    for (previous = null; i < size; ++i) {
                        String name = fieldNames.get(i);
                        // Alternate names stay readable but are never written, so output always
                        // uses the primary name.
                        if (i != 0) serialize = false; // only serialize the default name
                        TypeRef<?> fieldToken = new TypeRef<>(fieldType);
                        Class<?> fieldRawType = fieldToken.rawType;
                        boolean primitive = fieldRawType instanceof Class<?>
                                && ((Class<?>) fieldRawType).isPrimitive();
                        AdapterAnnotation adapterAnnotation = field.getAnnotation(AdapterAnnotation.class);
                        ValueAdapter<?> typeAdapter = null;
                        // A field-level annotation adapter takes precedence; the context is asked
                        // only when the annotation is absent or yields null.
                        if (adapterAnnotation != null) {
                            typeAdapter = jsonAdapterFactory.createAdapter(constructorConstructor,
                                    context, fieldToken, adapterAnnotation);
                        }
                        boolean jsonAdapterPresent = typeAdapter != null;
                        if (typeAdapter == null) {
                            typeAdapter = context.getAdapter(fieldToken);
                        }
                        // put returns any entry already bound under this name. boundField keeps
                        // the first collision, so later names cannot clear it. Example: names
                        // ["a","b"] where "b" already belongs to a subclass field; i=0 returns
                        // null, i=1 returns that field, and the exception names "b".
                        BoundField boundField = previous;
                        previous = boundFields.put(name, new ReflectiveBoundField(this, name, serialize, deserialize,
                                field, jsonAdapterPresent, typeAdapter, context, fieldToken, primitive));
                        if (boundField != null) {
                            previous = boundField;
                        }
                    }
                    // A collision is fatal, including a superclass field whose name matches a
                    // subclass field.
                    if (previous != null) {
                        throw new IllegalArgumentException(declaredType
                                + " declares multiple JSON fields named " + previous.name);
                    }
                }
                // Moves up to the generic superclass, resolved in the context of the current type.
                currentType = new TypeRef<>($Gson$Types.resolve(currentType.type, currentRaw,
                        currentRaw.getGenericSuperclass()));
                currentRaw = currentType.rawType;
            }
        }

        return new ReflectiveAdapter<T>(constructor, boundFields);
    }

    /** Returns true when the field is bound in the given direction. */
    public boolean excludeField(Field f, boolean serialize) {
        FieldExcluder excluder = this.excluder;
        Class<?> type = f.getType();
        // Class-level exclusion of the field's type is checked before anything about the field
        // itself.
        if (excluder.isExcludedClass(type) || excluder.isExcludedByStrategies(type, serialize)) {
            return false;
        }
        // Static, transient and synthetic fields are never bound in either direction.
        if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()
                || excluder.isExcludedClass(f.getType())) {
            return false;
        }
        List<ExclusionRule> strategies = serialize
                ? excluder.serializationStrategies : excluder.deserializationStrategies;
        // Each direction has its own rule list, and any single rule that skips the field excludes
        // it; an empty list avoids building FieldInfo.
        if (!strategies.isEmpty()) {
            FieldInfo attributes = new FieldInfo(f);
            for (ExclusionRule strategy : strategies) {
                if (strategy.shouldSkipField(attributes)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Example: value "id" with alternate {"uid"} gives ["id","uid"], and only "id" is serialized.
     */
    private List<String> getFieldNames(JsonName annotation) {
        String name = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(name);
        }

        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(name);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    /**
     * One JSON name bound to a field, with separate flags for reading and writing; subclasses do
     * the actual field access.
     */
    public static abstract class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(final String name, final boolean serialized,
                          final boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        /**
         * Checked by write before emitting the name, so a false return omits both the name and the
         * value.
         */
        public abstract boolean writeFieldValue(Object value) throws IOException, IllegalAccessException;

        public abstract void writeField(JsonTokenWriter writer, Object value)
                throws IOException, IllegalAccessException;

        public abstract void readField(JsonTokenReader reader, Object value)
                throws IOException, IllegalAccessException;
    }

    public static final class ReflectiveAdapter<T> extends ValueAdapter<T> {
        /**
         * Creates the empty instance that read then fills field by field.
         */
        public final InstanceConstructor<T> valueAdapter;
        public final Map<String, BoundField> boundFields;

        public ReflectiveAdapter(InstanceConstructor<T> valueAdapter,
                                 Map<String, BoundField> boundFields) {
            this.valueAdapter = valueAdapter;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonTokenReader in) throws IOException {
            // 9 is the null token
            if (in.peek() == 9) {
                in.nextNull();
                return null;
            }

            // The instance is created before the object is opened, and bound fields are set on it
            // as their keys arrive.
            T instance = valueAdapter.construct();

            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown keys and write-only entries are skipped. A repeated key calls
                    // readField again on the same instance.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // endObject runs outside the try, so a state error here is not converted to
            // JsonSyntaxException.
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonTokenWriter out, T value) throws IOException {
            // A null value is written as JSON null rather than as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                // Alternate-name entries are also in the map, so writeFieldValue decides for each
                // one whether it is written; the order follows the map's insertion order.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.writeFieldValue(value)) {
                        out.name(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
