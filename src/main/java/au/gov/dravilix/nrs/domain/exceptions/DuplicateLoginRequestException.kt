/*
 * Login failure type for a duplicate login request; the subtype itself is the only information
 * carried.
 */
package au.gov.dravilix.nrs.domain.exceptions

class DuplicateLoginRequestException : LoginException()
