/*
 * IllegalStateException whose message names the start and end times it was built with; the times
 * are not kept as fields.
 */
package au.gov.dravilix.nrs.domain.models

class InvalidDuration(startTime: Long, endTime: Long) :
    IllegalStateException("Invalid StartTime $startTime and EndTime $endTime")
