/*
 * Compares the fields as numbers, so 1.10.0 orders after 1.9.5, unlike a text comparison.
 */
package au.gov.dravilix.nrs.domain.configuration

/**
 * A version as major.minor.patch, ordered by major, then minor, then patch.
 */
data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    override fun compareTo(other: Version): Int =
        compareValuesBy(this, other, Version::major, Version::minor, Version::patch)
}
