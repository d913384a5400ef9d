/*
 * A sealed hierarchy of connection failures, where each subclass is a separate Exception type with
 * a code string that a caller may override. Codes starting with A mark network failures and codes
 * starting with B mark server responses. Every default code shown is unique.
 */
package au.gov.dravilix.nrs.domain.models.chat.connect

/**
 * Extending Exception with no arguments lets these be thrown and caught, and they carry a null
 * message. Being sealed, a when over ConnectionError needs no else branch.
 */
sealed class ConnectionError : Exception() {

    //region Network

    /**
     * Network error codes begin with "A".
     */

    /**
     * Network related error.
     */
    class NetworkConnectionLost(
        val code: String = "A-1001"
    ) : ConnectionError()

    /**
     * Network related error.
     */
    class NotConnectedToInternet(
        val code: String = "A-1002"
    ) : ConnectionError()

    /**
     * Network related error.
     */
    class TimedOut(
        val code: String = "A-1003"
    ) : ConnectionError()

    /**
     * Network related error.
     */
    class UnknownNetworkError(
        val code: String = "A-1004"
    ) : ConnectionError()

    //endregion

    //region Configure

    /**
     * Server response error codes begin with "B".
     */

    class OMNIError(
        val code: String = "B-1001"
    ) : ConnectionError()

    /**
     * Each server error is a class and not an object, so every throw builds a new instance.
     */
    class CampaignNotFound(
        val code: String = "B-1002"
    ) : ConnectionError()

    class CampaignNotChat(
        val code: String = "B-1003"
    ) : ConnectionError()

    class SurferBanned(
        val code: String = "B-1004"
    ) : ConnectionError()

    class AgentNotAvailable(
        val code: String = "B-1005"
    ) : ConnectionError()

    class UnableToCloseChat(
        val code: String = "B-1006"
    ) : ConnectionError()

    class UnableToSetPhoneNumber(
        val code: String = "B-1007"
    ) : ConnectionError()

    class SurferNotFound(
        val code: String = "B-1008"
    ) : ConnectionError()

    class AgentBusy(
        val code: String = "B-1009"
    ) : ConnectionError()

    class AgentNotFound(
        val code: String = "B-1010"
    ) : ConnectionError()

    class InvalidStation(
        val code: String = "B-1011"
    ) : ConnectionError()

    //endregion
}
