/*
 * Sealed base for login failures; its subtypes must live in this package and module, so a when
 * over them can be exhaustive.
 */
package au.gov.dravilix.nrs.domain.exceptions

sealed class LoginException : Exception()
