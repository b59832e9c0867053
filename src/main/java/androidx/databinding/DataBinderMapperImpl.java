package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates: it merges the app's own mapper
 * with the mappers that it collects from its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the mapper for this app's own layouts; its bindings are resolved through it.
        addMapper(new com.obdato.realdrum.DataBinderMapperImpl());
    }
}
