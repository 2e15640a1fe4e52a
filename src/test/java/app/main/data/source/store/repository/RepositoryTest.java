/*
 * Checks how Repository keeps the state of each request kind (home, city, result and epidemic) as
 * a loading flag, a last payload and an error. Each getter marks its state as loading and returns
 * a RequestHandler. A test plays deliver, complete or listener.onError on it, then reads the state
 * back through assertDone. City queries also write into the shared WeatherRepository city list,
 * which is emptied before every test. The default callbacks of the handler and subscriber classes
 * are shown to leave all of this state alone.
 */
package app.main.data.source.store.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apm.app.support.RequestHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityCompleteHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CompleteSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EpidemicCompleteSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ErrorSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.ErrorTaskHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EventDispatchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.EventSubscriber;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.HomeFetchHandler;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.TerminalSubscriber;
import app.main.model.event.EventPayload;
import app.weather.data.repository.city.local.WeatherRepository;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    /**
     * JUnit makes a new test object for each test, so each test gets its own Repository.
     */
    private final Repository repository = new Repository();
    private final List<CityWeather> cities = WeatherRepository.Companion.getInstance().getCityWeathers();

    @Before
    public void clearCities() {
        cities.clear();
    }

    /**
     * Identity, not equality, is checked, so the stored payload and error must be the very objects
     * handed in.
     */
    private static void assertDone(Repository.State state, EventPayload payload, Throwable error) {
        assertFalse(state.isLoading());
        assertSame(payload, state.getPayload());
        assertSame(error, state.getError());
    }

    @Test
    public void homeRequestMarksLoadingThenStoresItsPayload() {
        RequestHandler request = repository.getHome();
        assertTrue(repository.home.isLoading());
        EventPayload payload = new EventPayload("Sunny");
        request.deliver(payload);
        // Delivery alone keeps the request loading; only complete ends it, and the payload stays
        // in place.
        assertTrue(repository.home.isLoading());
        request.complete();
        assertDone(repository.home, payload, null);
    }

    @Test
    public void cityQueryTellsItsListenerAndStoresTheCityOncePerAdcode() {
        List<String> told = new ArrayList<>();
        RequestHandler first = repository.queryCity("110000", (key, payload) -> told.add(key + " " + payload.getTitle()));
        assertTrue(repository.city.isLoading());
        first.deliver(new EventPayload("Beijing"));
        first.complete();
        // A second query for the same adcode with no listener updates the stored city's weather
        // title instead of adding another entry, and the first query's listener is not called
        // again.
        RequestHandler second = repository.queryCity("110000", null);
        second.deliver(new EventPayload("Beijing, rain"));
        second.complete();

        assertEquals(Arrays.asList("110000 Beijing"), told);
        assertEquals(1, cities.size());
        assertEquals("110000", cities.get(0).getAdcode());
        assertEquals("Beijing, rain", cities.get(0).getHomeWeatherTitle());
        // The city state keeps no payload, only the loading flag and the error.
        assertDone(repository.city, null, null);
    }

    @Test
    public void cityQueryErrorIsStoredAndNoCityIsAdded() {
        List<String> told = new ArrayList<>();
        RequestHandler request = repository.queryCity("310000", (key, payload) -> told.add(key));
        IllegalStateException error = new IllegalStateException("no such city");
        // The error goes straight to the request's listener, is stored and ends loading, without
        // telling the query listener or adding a city.
        request.listener.onError(error);
        assertDone(repository.city, null, error);
        assertTrue(told.isEmpty());
        assertTrue(cities.isEmpty());
    }

    @Test
    public void resultRequestStoresItsPayload() {
        RequestHandler request = repository.getResult();
        assertTrue(repository.result.isLoading());
        EventPayload payload = new EventPayload("Result");
        request.deliver(payload);
        request.complete();
        assertDone(repository.result, payload, null);
        // The result request leaves the home state untouched.
        assertDone(repository.home, null, null);
    }

    @Test
    public void resultRequestErrorIsStored() {
        RequestHandler request = repository.getResult();
        IOException error = new IOException("timeout");
        request.listener.onError(error);
        assertDone(repository.result, null, error);
        // A new request clears the old error.
        repository.getResult();
        assertNull(repository.result.getError());
    }

    @Test
    public void epidemicDataStreamKeepsItsLastEventUntilItCompletes() {
        RequestHandler stream = repository.getEpidemicData();
        assertTrue(repository.epidemic.isLoading());
        EventPayload last = new EventPayload("Second");
        stream.deliver(new EventPayload("First"));
        stream.deliver(last);
        // Each delivery replaces the stored payload, so after First and Second only Second is
        // kept, while the stream stays loading.
        assertSame(last, repository.epidemic.getPayload());
        assertTrue(repository.epidemic.isLoading());
        stream.complete();
        assertDone(repository.epidemic, last, null);
    }

    @Test
    public void epidemicDataErrorIsStored() {
        RequestHandler stream = repository.getEpidemicData();
        IOException error = new IOException("closed");
        stream.listener.onError(error);
        assertDone(repository.epidemic, null, error);
    }

    @Test
    public void payloadOfAnotherTypeFailsTheCastAndIsNotStored() {
        List<String> told = new ArrayList<>();
        RequestHandler[] requests = {
            repository.getHome(),
            repository.queryCity("440100", (key, payload) -> told.add(key)),
            repository.getResult(),
            repository.getEpidemicData(),
        };
        for (RequestHandler request : requests) {
            // Every request casts what it is given to EventPayload, so a String throws
            // ClassCastException, and nothing is stored and no listener runs.
            assertThrows(ClassCastException.class, () -> request.deliver("Sunny"));
        }
        // City is left out because its state never holds a payload; its effect is checked through
        // told and cities.
        for (Repository.State state : new Repository.State[] {
                repository.home, repository.result, repository.epidemic}) {
            assertNull(state.getPayload());
        }
        assertTrue(told.isEmpty());
        assertTrue(cities.isEmpty());
    }

    @Test
    public void defaultCallbacksLeaveTheRepositoryAlone() {
        IOException error = new IOException("kept by the defaults");
        HomeFetchHandler fetch = new HomeFetchHandler(repository);
        fetch.onError(error);
        fetch.onComplete();
        fetch.onFinish();
        ErrorTaskHandler errors = new ErrorTaskHandler(repository);
        errors.onStart();
        errors.onComplete();
        EventDispatchHandler dispatch = new EventDispatchHandler(repository);
        // This getResult call is the only step that changes state, marking result as loading,
        // which is why result is expected to be loading with no error at the end.
        RequestHandler request = repository.getResult();
        dispatch.onStart(request);
        dispatch.onFailure(request, error);
        new CityCompleteHandler(repository).onError(error);
        new CompleteSubscriber(repository).onError(error);
        new ErrorSubscriber(repository).onComplete();
        new EpidemicCompleteSubscriber(repository).onError(error);
        new TerminalSubscriber(repository).onStop();
        new EventSubscriber(repository).onError(request, error);
        // Even the request's own listener completing or cancelling it leaves result loading.
        request.listener.onComplete();
        request.listener.onCancel();

        assertTrue(repository.result.isLoading());
        assertNull(repository.result.getError());
        for (Repository.State state : new Repository.State[] {
                repository.home, repository.city, repository.epidemic}) {
            assertDone(state, null, null);
        }
    }
}
