package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (normally generated). It merges the app's mappers:
 * com.normedex.tyt.mobile's, whose collectDependencies brings the base adapters' and
 * com.normedex.lib.tv's. That mapper is named by its package, so MergedDataBinderMapper loads it
 * by name on the first lookup no mapper added so far can answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.normedex.tyt.mobile");
    }
}
