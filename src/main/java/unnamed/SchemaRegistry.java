/*
 * Caches one h0 schema per message class in a shared concurrent map and builds it on first
 * request. The builder rejects classes that extend neither GeneratedMessageLite nor the class held
 * in i0.a. It then picks a construction from the class's MessageSchemaInfo: message-set wire
 * format goes to d0, and everything else to c0.A, with lite or full arguments depending on whether
 * the class extends GeneratedMessageLite.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.c0;
import com.google.crypto.tink.shaded.protobuf.d0;
import com.google.crypto.tink.shaded.protobuf.h0;
import com.google.crypto.tink.shaded.protobuf.i0;
import com.google.crypto.tink.shaded.protobuf.k;
import com.google.crypto.tink.shaded.protobuf.q;
import com.google.crypto.tink.shaded.protobuf.u;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
   public static final SchemaRegistry INSTANCE = new SchemaRegistry();
   public final ConcurrentMap<Class<?>, h0<?>> schemaCache = new ConcurrentHashMap<>();
   public final SchemaFactoryBase schemaFactory;

   public SchemaRegistry() {
      this.schemaFactory = new DefaultSchemaFactory();
   }

   public <T> h0<T> schemaFor(Class<T> messageType) {
      Charset charset = q.a;
      Objects.requireNonNull(messageType, "messageType");
      h0 schema = this.schemaCache.get(messageType);
      if (schema == null) {
         DefaultSchemaFactory schemaFactory = (DefaultSchemaFactory)this.schemaFactory;
         Objects.requireNonNull(schemaFactory);
         Class<?> messageClass = i0.a;
         if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            Class<?> runtimeMessageClass = i0.a;
            // When i0.a is null, a class that is not lite passes this check unrejected.
            if (runtimeMessageClass != null && !runtimeMessageClass.isAssignableFrom(messageType)) {
               throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
         }

         MessageSchemaInfo info = schemaFactory.messageInfoFactory.messageInfoFor(messageType);
         if (info.isMessageSetWireFormat()) {
            if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
               schema = new d0<>(i0.d, ExtensionSchemaHolder.lite, info.getDefaultInstance());
            } else {
               k fullExtensionSchema = ExtensionSchemaHolder.full;
               // The full extension schema may be absent; asking for a message-set schema for a
               // class that is not lite then throws rather than building one.
               if (fullExtensionSchema == null) {
                  throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
               }
               schema = new d0<>(i0.b, fullExtensionSchema, info.getDefaultInstance());
            }
         } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            // Only syntax 1 is given an extension schema; any other value passes null.
            if (info.getSyntax() == 1) {
               schema = c0.A(info, InstanceFactories.lite, u.b, i0.d, ExtensionSchemaHolder.lite, MapSchemaHolder.lite);
            } else {
               schema = c0.A(info, InstanceFactories.lite, u.b, i0.d, null, MapSchemaHolder.lite);
            }
         } else if (info.getSyntax() == 1) {
            k fullExtensionSchema = ExtensionSchemaHolder.full;
            if (fullExtensionSchema == null) {
               throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
            }
            schema = c0.A(info, InstanceFactories.full, u.a, i0.b, fullExtensionSchema, MapSchemaHolder.full);
         } else {
            schema = c0.A(info, InstanceFactories.full, u.a, i0.c, null, MapSchemaHolder.full);
         }
         // putIfAbsent makes racing threads agree: if another thread stored a schema first, that
         // one is returned and the one built here is dropped, so each class maps to a single
         // instance.
         h0 previous = this.schemaCache.putIfAbsent(messageType, schema);
         if (previous != null) {
            schema = previous;
         }
      }

      return schema;
   }

   public <T> h0<T> schemaFor(T message) {
      // Looks up by the runtime class, so a subclass instance gets its own schema; a null message
      // throws from getClass.
      return (h0<T>) this.schemaFor(message.getClass());
   }
}
