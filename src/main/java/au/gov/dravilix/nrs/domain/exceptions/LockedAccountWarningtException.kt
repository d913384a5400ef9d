/*
 * Login failure type for the LockedAccountWarningtException case; like its siblings it has no
 * fields.
 */
package au.gov.dravilix.nrs.domain.exceptions

class LockedAccountWarningtException : LoginException()
