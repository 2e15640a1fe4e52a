/*
 * Holds one State per kind of request and builds the RequestHandler for each. Every request method
 * runs its start handler at once, so that step has already happened by the time the caller gets
 * the RequestHandler. The handler's success, error and completion slots are method references to
 * handlers bound to this repository. A State keeps its payload across requests and clears its
 * error only on start.
 */
package app.main.data.source.store.repository;

import apm.app.support.RequestHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityCompleteHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityQueryErrorHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CompleteSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EpidemicCompleteSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EpidemicTaskHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ErrorSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ErrorTaskHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EventDispatchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EventSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.HomeCompleteHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.HomeFetchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.KeyedEventHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ResultDispatchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ResultFetchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.SourceQueryHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.TerminalSubscriber;
import app.main.model.event.EventPayload;
import v4.Subscription;

/**
 * The store of what the app's requests fetch. Each request starts at once and returns its
 * RequestHandler, to which whoever fetches for it hands the responses, the error or the end; the
 * subscribers made here put each event into the request's state. A city's weather goes to
 * WeatherRepository instead.
 */
public final class Repository {
    /**
     * Each State is made once and never replaced, so handlers and readers share the same
     * instances.
     */
    public final State home = new State();
    public final State city = new State();
    public final State result = new State();
    /** The epidemic data, a stream of events. */
    public final State epidemic = new State();

    public RequestHandler getHome() {
        new HomeFetchHandler(this).onStart();
        return new RequestHandler(new EventDispatchHandler(this)::onSuccess,
                new ErrorTaskHandler(this)::onError, new HomeCompleteHandler(this)::onComplete);
    }

    /** Queries the weather of the city with this adcode; the listener is told what comes back. */
    public RequestHandler queryCity(String adcode, Subscription listener) {
        new SourceQueryHandler(this).onStart();
        // The success handler is given the adcode and listener, not this repository.
        return new RequestHandler(new KeyedEventHandler(adcode, listener)::onSuccess,
                new CityQueryErrorHandler(this)::onError, new CityCompleteHandler(this)::onComplete);
    }

    public RequestHandler getResult() {
        new ResultFetchHandler(this).onStart();
        return new RequestHandler(new ResultDispatchHandler(this)::onSuccess,
                new ErrorSubscriber(this)::onError, new CompleteSubscriber(this)::onComplete);
    }

    public RequestHandler getEpidemicData() {
        new EpidemicTaskHandler(this).onStart();
        // The success slot takes onNext here, not onSuccess as in the other requests.
        return new RequestHandler(new EventSubscriber(this)::onNext,
                new TerminalSubscriber(this)::onError, new EpidemicCompleteSubscriber(this)::onComplete);
    }

    /** One kind of request: whether it is loading, its last payload and the error it ended with. */
    public static final class State {
        /**
         * False until start, and false again after fail or finish.
         */
        private boolean loading;
        private EventPayload payload;
        /**
         * Cleared only by start; store and finish leave an earlier error in place.
         */
        private Throwable error;

        /** A new request keeps the last payload until its own arrives. */
        public void start() {
            loading = true;
            error = null;
        }

        public void store(EventPayload payload) {
            // Leaves loading as it was, so the request stays loading until fail or finish.
            this.payload = payload;
        }

        public void fail(Throwable error) {
            // Ends loading itself, so a failed request needs no finish to stop loading.
            this.error = error;
            loading = false;
        }

        public void finish() {
            // Example: start, store(p), finish leaves loading false, payload p and error null;
            // start then fail(e) leaves loading false, error e and the older payload.
            loading = false;
        }

        public boolean isLoading() {
            return loading;
        }

        public EventPayload getPayload() {
            return payload;
        }

        public Throwable getError() {
            return error;
        }
    }
}
