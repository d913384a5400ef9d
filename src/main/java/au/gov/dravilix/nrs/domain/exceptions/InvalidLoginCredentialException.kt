/*
 * Login failure type for rejected credentials; the type is the only data it carries.
 */
package au.gov.dravilix.nrs.domain.exceptions

class InvalidLoginCredentialException : LoginException()
