package unnamed;

/**
 * Stateless singleton; each get reads the locator afresh, so results track its current value.
 */
public final class SharedValueSupplier implements ValueSupplier {
   public static final SharedValueSupplier INSTANCE;

   @Override
   public final Object get() {
      // reading the field makes sure ComponentConfigs is initialized first
      ComponentConfig config = ComponentConfigs.DEFAULT;
      return ServiceLocator.instance.current().value();
   }

   static {
      SharedValueSupplier instance = new SharedValueSupplier();
      INSTANCE = instance;
   }
}
