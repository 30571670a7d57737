/*
 * Resolves layouts to their bindings by merging in the SDK package's own mapper, added once at
 * construction.
 */
package androidx.databinding;

/** The app's mapper, as the data binding build step generates it: the SDK's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talvivo.sdk.DataBinderMapperImpl());
    }
}
