/*
 * Marker interface with no members; any payload wrapped by ChatStatus.Success implements it.
 */
package au.gov.dravilix.nrs.domain.models.chat

interface ChatSuccess
