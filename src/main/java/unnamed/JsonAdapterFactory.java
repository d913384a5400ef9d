/*
 * Supplies value adapters named by an AdapterAnnotation. create reads the annotation from the
 * type's raw class. createAdapter builds an instance of the annotated class through the
 * ConstructorLookup and turns it into a ValueAdapter according to which interface it implements.
 * createAdapter is also called directly with a field's annotation by the reflective factory.
 */
package unnamed;

public final class JsonAdapterFactory implements AdapterFactory {
    public final ConstructorLookup constructorConstructor;

    public JsonAdapterFactory(ConstructorLookup constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonContext gson, TypeRef<T> type) {
        AdapterAnnotation annotation = type.rawType.getAnnotation(AdapterAnnotation.class);
        // An unannotated type yields null, meaning this factory provides no adapter for it.
        if (annotation == null) {
            return null;
        }

        return (ValueAdapter<T>) createAdapter(constructorConstructor, gson, type, annotation);
    }

    public ValueAdapter<?> createAdapter(ConstructorLookup constructorConstructor, JsonContext gson, TypeRef<?> type,
                         AdapterAnnotation annotation) {
        Class<?> value = annotation.value();

        ValueAdapter<?> typeAdapter;
        // A fresh instance of the annotated class is constructed on every call.
        Object instance = constructorConstructor.get(new TypeRef<>(value)).construct();
        // Checks run in a fixed order: a ValueAdapter is used directly, then a factory, then a
        // serializer and/or deserializer pair; anything else is rejected.
        if (instance instanceof ValueAdapter) {
            typeAdapter = (ValueAdapter<?>) instance;
        } else if (instance instanceof AdapterFactory) {
            AdapterFactory factory = (AdapterFactory) instance;
            // The nested factory may return null for this type, and that null is returned without
            // null-safe wrapping.
            typeAdapter = factory.create(gson, type);
        } else if (instance instanceof ValueSerializer
                || instance instanceof ValueDeserializer) {
            // An object implementing only one of the two interfaces leaves the other side null in
            // the tree-backed adapter.
            ValueSerializer serializer = instance
                    instanceof ValueSerializer
                    ? (ValueSerializer) instance : null;
            ValueDeserializer deserializer = instance
                    instanceof ValueDeserializer
                    ? (ValueDeserializer) instance : null;

            typeAdapter = new TreeBackedAdapter<>(serializer, deserializer, gson, type, null);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of "
                    + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value"
                    + " must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
        }
        // When nullSafe is set, the adapter is wrapped so that nulls are handled outside it.
        if (typeAdapter != null && annotation.nullSafe()) {
            typeAdapter = new NullSafeAdapter(typeAdapter);
        }

        return typeAdapter;
    }
}
