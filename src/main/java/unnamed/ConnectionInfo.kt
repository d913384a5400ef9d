/*
 * Details has the single value Empty, which can stand wherever a Payload is expected.
 */
package unnamed

/** What a finished [Result] carries. */
interface Payload

/** The user's connection details; Empty while none are loaded. */
class ConnectionInfo {
    enum class Details : Payload { Empty }
}
