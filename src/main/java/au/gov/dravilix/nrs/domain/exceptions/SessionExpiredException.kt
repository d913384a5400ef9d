/*
 * Login failure type for an expired session; it has no fields of its own.
 */
package au.gov.dravilix.nrs.domain.exceptions

class SessionExpiredException : LoginException()
