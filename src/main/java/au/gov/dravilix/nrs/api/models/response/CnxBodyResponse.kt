/*
 * Carries a response's key pairs, status and user contract, with keyValuePairs defaulting to an
 * empty array when omitted.
 */
package au.gov.dravilix.nrs.api.models.response

data class CnxBodyResponse(
        val keyValuePairs: Array<LoginResponseKeyPair> = emptyArray(),
        val status: Long?,
        val userContractBean: UserContract?
) {
    // Arrays are compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass first guarantees that the cast on the next line succeeds.
        if (javaClass != other?.javaClass) return false
        other as CnxBodyResponse
        if (!keyValuePairs.contentEquals(other.keyValuePairs)) return false
        if (status != other.status) return false
        if (userContractBean != other.userContractBean) return false
        return true
    }

    /**
     * Combines the three parts by multiplying by 31 at each step, with null counting as 0. With an
     * empty array and null status and contract, the result goes 1, then 31, then 961.
     */
    override fun hashCode(): Int {
        var result = keyValuePairs.contentHashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (userContractBean?.hashCode() ?: 0)
        return result
    }
}
