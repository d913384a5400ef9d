/*
 * Each call returns a fresh random UUID string as a session id.
 */
package au.gov.dravilix.nrs.domain.analytics

import java.util.UUID

object RelaySession {
    fun generateId(): String {
        return UUID.randomUUID().toString()
    }
}
