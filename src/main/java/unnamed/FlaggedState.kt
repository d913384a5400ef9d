/*
 * Three variants each fix enabled; only EnabledState reports true.
 */
package unnamed

sealed class FlaggedState(val enabled: Boolean) {
    class ConfiguredState(value: String) : FlaggedState(false)
    object EnabledState : FlaggedState(true)
    object DisabledState : FlaggedState(false)
}
