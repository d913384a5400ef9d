package unnamed

import au.gov.dravilix.nrs.api.models.chat.NrsChatSendDataRequest
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionWaitResponse

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Handles a connection status and does the following:
 * 1. Passes any status other than success on to the owner, or
 * 2. Looks up the public IP address and calls the connect endpoint of the executor with the
 * session ID, and
 * 3. Returns an observable that emits the same status first, or
 * 4. Skips the connect call when the owner has cancelled the connection.
 */
class OnConnectionStatus(private val owner: ChatSession, private val request: ConnectionRequest) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(response: Any): Any {
        // Any argument that is not a ChatStatus throws ClassCastException here.
        response as ChatStatus
        return when (response) {
            is ChatStatus.Success -> {
                // When cancelled, no connect call is made and cancelConnection's result replaces
                // the Success status.
                if (owner.isCancelled) {
                    owner.cancelConnection()
                } else {
                    val clientIp = OkHttpClient()
                    val ipRequest = Request.Builder().url(owner.configuration.ipLookupUrl).build()

                    // A failed or throwing lookup leaves ipAddress empty, and the connect request
                    // is still sent.
                    try {
                        // execute() blocks the calling thread until the lookup completes.
                        clientIp.newCall(ipRequest).execute().use {
                            if (!it.isSuccessful) owner.ipAddress = ""
                            else owner.ipAddress = it.body!!.string()
                        }
                    } catch (exception: Exception) {
                        owner.ipAddress = ""
                    }
                    // This cast throws unless a Success status carries a ConnectionWaitResponse.
                    val sessionId = (response.response as ConnectionWaitResponse).sessionId
                    // startWith emits the Success status first, ahead of anything connect
                    // produces.
                    owner.serviceConnect.connect(
                        NrsChatSendDataRequest(
                            request.phoneNumber,
                            request.campaignName,
                            request.uuid,
                            sessionId,
                            request.omsServer,
                            owner.ipAddress
                        ),
                        ConnectCallback(owner)
                    ).startWith(response)
                }
            }

            else -> owner.onFailedStatus(response)
        }
    }
}
