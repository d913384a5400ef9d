/*
 * Single-method conversion contract that ServiceConnect applies to requests and responses.
 */
package au.gov.dravilix.nrs.api.models.mapper

internal interface Mapper<in From, out To> {

    fun convert(from: From): To
}
