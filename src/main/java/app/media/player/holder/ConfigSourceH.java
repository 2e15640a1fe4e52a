/*
 * Implements MediaLoader's loader step by having provideValue return LoaderConfig.sourceH(). The
 * name methods form one call chain and all return the simple name written twice. runIdle, idleLoop
 * and emptyLoop only count.
 */
package app.media.player.holder;

/**
 * LoaderStep that yields source H. Like the other source steps here, its only LoaderStep work
 * is provideValue.
 */
public final class ConfigSourceH implements MediaLoader.LoaderStep {
    public static final ConfigSourceH INSTANCE = null;

    /**
     * Calls emptyLoop before and after its own loop, so emptyLoop's loop runs twice per call.
     */
    public void runIdle() {
        emptyLoop();
        for (int i = 0; i < 90; i++) {}
        emptyLoop();
    }

    public String doubledName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        echoName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Starts the longest chain: repeatName calls doubledName, which calls nameTwice, which calls
     * echoName. All four lookups yield "ConfigSourceHConfigSourceH", and only the last is
     * returned.
     */
    public String repeatName() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The end of that chain; it calls no other method.
     */
    public String echoName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public final Object provideValue() {
        // Each call asks LoaderConfig again and stores nothing. The result is typed Object, so
        // callers cast it to the type sourceH produces.
        return MediaLoader.LoaderConfig.sourceH();
    }

    public void idleLoop() {
        for (int i = 0; i < 13; i++) {}
    }

    public void emptyLoop() {
        for (int i = 0; i < 23; i++) {}
    }
}
