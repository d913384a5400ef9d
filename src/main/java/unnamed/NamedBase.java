/*
 * Stores a ScriptName passed at construction and returns it from getName for Named subclasses.
 */
package unnamed;

public abstract class NamedBase implements Named {
   public final ScriptName name;

   public NamedBase(ScriptName name) {
      this.name = name;
   }

   @Override
   public ScriptName getName() {
      return this.name;
   }
}
