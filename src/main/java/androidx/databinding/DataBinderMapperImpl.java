package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates on first use; it merges this app's mapper with the
 * mappers that it lists as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's own mapper is registered here directly.
   */
  DataBinderMapperImpl() {
    addMapper(new com.sj56.hfw.DataBinderMapperImpl());
  }
}
