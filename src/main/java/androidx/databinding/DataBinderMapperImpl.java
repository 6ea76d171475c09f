package androidx.databinding;

/**
 * What the data-binding compiler generates into every app: DataBindingUtil instantiates
 * androidx.databinding.DataBinderMapperImpl by name, and it merges the app's mapper (which brings
 * in the libraries' mappers through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.galnoto.informer.DataBinderMapperImpl());
    }
}
