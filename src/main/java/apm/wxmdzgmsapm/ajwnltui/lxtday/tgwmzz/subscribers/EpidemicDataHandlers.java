/*
 * A single static handler that calls start on the repository's epidemic state; a null repository
 * throws NullPointerException.
 */
package apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers;

import app.main.data.source.store.repository.Repository;

/** Marks the repository's epidemic data as loading when its request starts. */
public final class EpidemicDataHandlers {
    private EpidemicDataHandlers() { }

    public static void handleStart(Repository source) {
        source.epidemic.start();
    }
}
