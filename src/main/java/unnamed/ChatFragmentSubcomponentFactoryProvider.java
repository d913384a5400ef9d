/*
 * A provider whose get call builds a new chat fragment subcomponent factory from the activity
 * component's app component and activity subcomponent. It passes null as the third argument.
 */
package unnamed;

import javax.inject.Provider;

public class ChatFragmentSubcomponentFactoryProvider implements Provider<Object> {
   public final NrsAppComponent.MainActivitySubcomponentImpl config;

   public ChatFragmentSubcomponentFactoryProvider(
      NrsAppComponent.MainActivitySubcomponentImpl activityComponent
   ) {
      this.config = activityComponent;
   }

   @Override
   public Object get() {
      NrsAppComponent.MainActivitySubcomponentImpl component = this.config;
      return new NrsAppComponent.ChatFragmentSubcomponentFactory(component.appComponent, component.mainActivitySubcomponent, null);
   }
}
