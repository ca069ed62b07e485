package app.manager;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Holds the application's singleton component: built by the supplier on the first getComponent()
 * and kept for the life of the process.
 */
public final class ComponentHolder {
    private final ComponentSupplier supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentHolder(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
