/*
 * Wraps one optional signature string in a data class compared by value.
 */
package unnamed

/**
 * Two instances with null signatures are equal.
 */
data class MemberSignature(
    val signature: String?
)
