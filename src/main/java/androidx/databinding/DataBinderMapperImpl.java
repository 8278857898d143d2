package androidx.databinding;

/**
 * Written as the data binding compiler generates it: the app's mapper, which DataBindingUtil loads.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torderio.xiaofu.DataBinderMapperImpl());
    }
}
