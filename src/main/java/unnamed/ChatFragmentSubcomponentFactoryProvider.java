package unnamed;

public class ChatFragmentSubcomponentFactoryProvider implements Provider2<Object> {
   public final AppComponent.ActivityComponent config;

   public ChatFragmentSubcomponentFactoryProvider(
      AppComponent.ActivityComponent activityComponent
   ) {
      this.config = activityComponent;
   }

   @Override
   public Object get() {
      AppComponent.ActivityComponent component = this.config;
      // Builds a new factory on every call, passing the activity component's appComponent and
      // self.
      return new AppComponent.ChatFragmentSubcomponentFactory(component.appComponent, component.self, null);
   }
}
