/*
 * Login failure type for a suspended account, with no message or cause attached.
 */
package au.gov.dravilix.nrs.domain.exceptions

class SuspendedAccountException : LoginException()
