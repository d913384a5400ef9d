/*
 * Adds the app module's mapper in the constructor, so every binding lookup through this merged
 * mapper reaches it.
 */
package androidx.databinding;

/** What the data binding compiler writes into the app: the mapper DataBindingUtil loads, here the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new au.gov.dravilix.nrs.DataBinderMapperImpl());
    }
}
