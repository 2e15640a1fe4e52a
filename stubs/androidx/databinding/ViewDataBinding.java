/*
 * Only keeps the root view; the library class also executes pending bindings.
 */
package androidx.databinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding.ViewDataBinding, the base class of the data-binding runtime's
 * generated bindings (not served by Maven Central): a binding that holds the root view of its
 * layout.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
