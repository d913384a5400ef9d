/*
 * A closed set of three connection kinds, each a singleton object, which suits exhaustive when
 * checks.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

sealed class ConnectionType {
    object Standard : ConnectionType()
    object Emergency : ConnectionType()
    object Helpdesk : ConnectionType()
}
