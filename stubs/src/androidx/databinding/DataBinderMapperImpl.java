// Stand-in for the app-level mapper the data binding compiler generates (databinding-runtime is not served): merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // the app's mapper, found by name so that this stand-in builds while the app's is left out
        try {
            addMapper((DataBinderMapper) Class.forName("com.evbedor.baby.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
