// Stands in for the mapper the data binding compiler generates into android.databinding of the app: it merges the
// app's own mapper (com.welsario.DataBinderMapperImpl, loaded by name) with those it depends on.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.welsario.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data binder mapper is missing: " + APP_MAPPER, e);
        }
    }
}
