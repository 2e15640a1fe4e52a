/*
 * Collects the current values of twenty config entries, one LoaderStep per entry, and hands them
 * to a listener through TaskExecutor.post. LoaderConfig is a static map shared by every loader and
 * every thread; MainActivity fills it with set before calling load, and each step's provideValue
 * reads from it. load reads the steps in the fixed order of the steps field and keeps the non-null
 * values. It then stores them in the volatile values field and posts a LoaderTask for this loader
 * and the listener, while notifyListener gives a listener the stored list.
 */
package app.media.player.holder;

import apm.lwtapmv9is.ybdj.screen.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the media values that LoaderConfig holds, one LoaderStep each, and tells a LoadListener
 * the loaded values on the main thread.
 */
public class MediaLoader {

    /** One value of the loader, read from LoaderConfig. */
    public interface LoaderStep {
        Object provideValue();
    }

    public interface LoadListener {
        /** The values of the steps that have one, in step order. */
        void onLoaded(List<Object> values);
    }

    /**
     * The values that the steps provide, by step name ("stepA" to "stepK", "sourceE" to "sourceY").
     * Read at each load, so a changed value shows at the next load.
     */
    public static final class LoaderConfig {
        /**
         * Shared by all MediaLoader instances; being a ConcurrentHashMap, it lets set run on one
         * thread while a load reads on another.
         */
        private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

        private LoaderConfig() {
        }

        /** Sets the value of the named step; null clears it. */
        public static void set(String name, Object value) {
            // ConcurrentHashMap accepts no null values, so clearing goes through remove. A later
            // get of the key returns null, and load then skips that step. A null name throws
            // NullPointerException in either branch.
            if (value == null) {
                VALUES.remove(name);
            } else {
                VALUES.put(name, value);
            }
        }

        /**
         * Each accessor reads one fixed key, so a key never set, or cleared, gives null.
         */
        static Object valueForStepA() {
            return VALUES.get("stepA");
        }

        static Object valueForStepB() {
            return VALUES.get("stepB");
        }

        static Object valueForStepC() {
            return VALUES.get("stepC");
        }

        static Object valueForStepD() {
            return VALUES.get("stepD");
        }

        static Object valueForStepE() {
            return VALUES.get("stepE");
        }

        static Object valueForStepF() {
            return VALUES.get("stepF");
        }

        static Object valueForStepG() {
            return VALUES.get("stepG");
        }

        static Object valueForStepH() {
            return VALUES.get("stepH");
        }

        static Object valueForStepI() {
            return VALUES.get("stepI");
        }

        static Object valueForStepJ() {
            return VALUES.get("stepJ");
        }

        static Object valueForStepK() {
            return VALUES.get("stepK");
        }

        /**
         * Same one-key lookup as the step accessors, under the "sourceE" key.
         */
        static Object sourceE() {
            return VALUES.get("sourceE");
        }

        static Object sourceF() {
            return VALUES.get("sourceF");
        }

        static Object sourceH() {
            return VALUES.get("sourceH");
        }

        static Object sourceK() {
            return VALUES.get("sourceK");
        }

        static Object sourceM() {
            return VALUES.get("sourceM");
        }

        static Object sourceP() {
            return VALUES.get("sourceP");
        }

        static Object sourceR() {
            return VALUES.get("sourceR");
        }

        static Object sourceX() {
            return VALUES.get("sourceX");
        }

        static Object sourceY() {
            return VALUES.get("sourceY");
        }
    }

    /**
     * Arrays.asList gives a fixed-size list, and its order fixes the order of every loaded list.
     * For example, with only "stepA" and "stepC" set, load yields two values, the stepA value
     * first.
     */
    private final List<LoaderStep> steps = Arrays.asList(
            new VideoClipStep(), new AnimationJsonStep(), new CoverImageStep(), new ConfigStepD(),
            new ConfigStepE(), new ConfigStepF(), new ConfigStepG(), new ConfigStepH(),
            new ConfigStepI(), new ConfigStepJ(), new ConfigStepK(),
            new ConfigSourceE(), new ConfigSourceF(), new ConfigSourceH(), new ConfigSourceK(),
            new ConfigSourceM(), new ConfigSourceP(), new ConfigSourceR(), new ConfigSourceX(),
            new ConfigSourceY());

    /**
     * Starts empty and is only replaced, never changed in place, by load; being volatile, the new
     * list is visible to the thread that runs the posted task.
     */
    private volatile List<Object> values = Collections.emptyList();

    /**
     * Runs every step now and posts the listener's notification to the main thread.
     */
    public void load(LoadListener listener) {
        // A fresh list on each call, so a listener still holding an earlier list never sees it
        // change.
        List<Object> loaded = new ArrayList<>();
        for (LoaderStep step : steps) {
            Object value = step.provideValue();
            // Dropping unset steps shifts later values forward, so a listener can rely on the
            // order of values but not on their positions.
            if (value != null) {
                loaded.add(value);
            }
        }
        // Stored before posting so the task finds this load's values. A second load before the
        // first task runs replaces them, and both tasks then deliver the newer list, because
        // notifyListener reads the field when it runs.
        values = Collections.unmodifiableList(loaded);
        TaskExecutor.post(new LoaderTask(this, listener));
    }

    static void notifyListener(MediaLoader loader, LoadListener listener) {
        listener.onLoaded(loader.values);
    }
}
