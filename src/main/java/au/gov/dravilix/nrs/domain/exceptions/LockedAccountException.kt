/*
 * Login failure type for a locked account, holding no message or cause.
 */
package au.gov.dravilix.nrs.domain.exceptions

class LockedAccountException : LoginException()
