/*
 * Defines lookup, test and store of ScriptValue entries by string key.
 */
package unnamed;

public interface StringKeyedStore {
    boolean containsKey(java.lang.String key);

    ScriptValue get(java.lang.String key);

    void put(java.lang.String key, ScriptValue value);
}
