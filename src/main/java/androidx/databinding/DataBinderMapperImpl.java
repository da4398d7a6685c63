/*
 * Merges this app's generated binding mapper into the mapper DataBindingUtil uses, at construction
 * time.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: this app's layouts and those of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norrotix.wlkd.DataBinderMapperImpl());
  }
}
