/*
 * Login failure type for a pending account, carrying no message or cause.
 */
package au.gov.dravilix.nrs.domain.exceptions

class PendingAccountException : LoginException()
