/*
 * Helpers that compare Version values and parse dotted version strings.
 */
@file:JvmName("RemoteAppConfigurationKt")

package au.gov.dravilix.nrs.domain.configuration

infix fun Version.isLowerThen(other: Version): Boolean {
    return this.compareTo(other) < 0
}

/**
 * Only the patch part has non-digits stripped: "2.10.3-beta" gives 2, 10, 3; fewer than three
 * parts throws.
 */
fun String.toVersion(): Version {
    return split(".").let {
        Version(
            major = it[0].toInt(),
            minor = it[1].toInt(),
            patch = it[2].filter(Character::isDigit).toInt()
        )
    }
}
