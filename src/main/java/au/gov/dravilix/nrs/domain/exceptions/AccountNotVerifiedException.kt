/*
 * Login failure type for an account that is not verified; it carries no message or cause.
 */
package au.gov.dravilix.nrs.domain.exceptions

class AccountNotVerifiedException : LoginException()
