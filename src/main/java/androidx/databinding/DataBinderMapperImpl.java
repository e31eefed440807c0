/*
 * Registers the app's LayoutDataBinderMapper in the constructor, so the merged mapper holds it
 * from creation on.
 */
package androidx.databinding;

/**
 * The mapper a data-binding build generates in the app: it hands DataBindingUtil the app's
 * LayoutDataBinderMapper, and through it the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvorio.LayoutDataBinderMapper());
    }
}
