/*
 * Lists chat message type codes, each a three-digit zero-padded string; toString returns that
 * string rather than the constant name, so interpolating a constant yields its code, for example
 * MSG_WEB gives 011.
 */
package au.gov.dravilix.nrs.api.models.chat

enum class NrsChatMessageCode(val data: String) {
    MSG_INTERNAL("010"),
    MSG_WEB("011"),
    MSG_INTERNAL_END("012"),
    MSG_WEB_END("013"),
    MSG_UNKNOWN_END("014"),
    MSG_NAVIGATION("017"),
    MSG_AGENT_QUIT("018"),
    CHAT_ROOM_CREATE("030"),
    CHAT_ROOM_SET("031"),
    CHAT_ROOM_REMOVE("032"),
    TRANSFER_START("035"),
    TRANSFER_DONE("036"),
    MSG_SURFER_NAME("050"),
    SHARE_START("060"),
    SHARE_STOP("061"),
    SHARE_ACK("062"),
    SHARE_STARTED("063"),
    START_COBROWSING("064"),
    STOP_COBROWSING("065"),
    MSG_SURVEY("070");

    override fun toString() = data
}
