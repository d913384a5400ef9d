/*
 * Login failure type with no specific reason attached, carrying no message or cause.
 */
package au.gov.dravilix.nrs.domain.exceptions

class GenericLoginException : LoginException()
