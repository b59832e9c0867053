/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here), written for this
 * project: a binding holds the root view of its layout; the generated subclasses keep its views.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * Both other arguments are ignored; the library uses them to track observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
