// Stand-in for the app-level mapper the data binding compiler generates (databinding-runtime is not served): merges the app module's mapper, com.evbedor.baby.DataBinderMapperImpl, found by name as the generated code names it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.evbedor.baby.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no data binding mapper " + APP_MAPPER, e);
        }
    }
}
