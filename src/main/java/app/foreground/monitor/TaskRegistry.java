/*
 * A process-wide static set of RegistryListener instances: register adds one, forEach hands each
 * to a callback, and clear drops them all. Nothing here calls onTaskFinished; that is left to the
 * action given to forEach.
 */
package app.foreground.monitor;

import callback.ItemCallback;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's registry of listeners that hear when a page task has finished. Each listener is held
 * once, however often it registers, until the registry is cleared.
 */
public final class TaskRegistry {
    /**
     * Being a set, it does not add a listener equal to one already held; being copy-on-write, it
     * lets register or clear run during forEach while the running walk stays on its snapshot.
     */
    private static final Set<RegistryListener> listeners = new CopyOnWriteArraySet<>();

    private TaskRegistry() { }

    public static void register(RegistryListener listener) {
        listeners.add(listener);
    }

    // Hands each registered listener to the action.
    public static void forEach(ItemCallback<Object> action) {
        for (RegistryListener listener : listeners) {
            // The action gets each listener as Object and must cast it to RegistryListener to call
            // onTaskFinished.
            action.call(listener);
        }
    }

    public static void clear() {
        listeners.clear();
    }

    // Told the title of the page that has finished loading.
    public interface RegistryListener {
        void onTaskFinished(String title);
    }
}
