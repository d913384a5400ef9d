/*
 * Outcome of a chat connection: Success wraps a ChatSuccess, Failure wraps a ConnectionError;
 * being sealed, a when needs only these two branches.
 */
package au.gov.dravilix.nrs.domain.models.chat

import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError

sealed class ChatStatus {
    class Success(val response: ChatSuccess) : ChatStatus()
    class Failure(val error: ConnectionError) : ChatStatus()
}
