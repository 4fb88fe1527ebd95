// Stand-in for the app-level mapper the data binding compiler generates (databinding-runtime is not served): merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evbedor.baby.DataBinderMapperImpl());
    }
}
