/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): maps a layout to its
 * generated binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int brId);

    /** The mappers of the libraries whose layouts this one may also have to bind. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
