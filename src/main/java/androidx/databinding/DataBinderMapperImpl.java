package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil creates by name. It hands every lookup on to the app's own
 * mapper, which in turn adds the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.peltafen.tablogworker.DataBinderMapperImpl());
  }
}
