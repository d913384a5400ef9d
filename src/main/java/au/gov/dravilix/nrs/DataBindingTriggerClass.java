package au.gov.dravilix.nrs;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the {@link BindingBuildInfo} annotation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
