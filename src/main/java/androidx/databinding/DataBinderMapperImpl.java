package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the one the data-binding compiler would generate, handing on
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new belvalia.capshot.DataBinderMapperImpl());
  }
}
