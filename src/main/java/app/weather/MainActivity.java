/*
 * Sets up the app's single screen. It is its own LifecycleOwner through a LifecycleRegistry that
 * each Activity callback feeds, and it provides ViewModels at application scope and at screen
 * scope. onCreate initialises AppContext and ResourcePaths, sets the layout and raises ON_CREATE,
 * and only then runs the setUp methods. Those methods wire the video list, the forecast pager, the
 * app state monitor with the browser button, the dialog buttons, the background media and the
 * requests, most of them fed from the launching Intent's string extras.
 */
package app.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import apm.app.support.PageHolder;
import apm.app.support.RequestHandler;
import apm.lwtapmv9is.ybdj.screen.AppContext;
import apm.lwtapmv9is.ybdj.screen.TaskExecutor;
import apm.wxmdzgmsapm.ajwnltui.lxtday.tgwmzz.subscribers.CityWeather;
import apm.wxmdzgmsapm.video.ListActions;
import apm.wxmdzgmsapm.widgets.CitiesButtonListener;
import apm.wxmdzgmsapm.widgets.WeatherButtonListener;
import app.weather.data.resource.path.ResourcePaths;
import app.weather.entity.video.VideoInfo;
import app.main.data.source.store.repository.Repository;
import app.main.model.event.EventPayload;
import app.foreground.monitor.AppStateMonitor;
import app.foreground.monitor.FragmentViewModelProvider;
import app.foreground.monitor.HostWarmUpTask;
import app.media.player.holder.ImageItemHolder;
import app.media.player.holder.LottieItemHolder;
import app.media.player.holder.MediaItemHolder;
import app.media.player.holder.MediaLoader;
import app.media.player.holder.MediaSource;
import app.media.player.holder.PlaybackController;
import app.media.player.holder.RawMp4Source;
import app.media.player.holder.VideoPlayerHolder;
import app.media.player.holder.WeatherView;
import app.weather.feature.browser.page.BrowserActivity;
import app.weather.forecast.ForecastPagerAdapter;
import app.weather.main.tab.forecast.model.ForecastOwner;
import app.weather.model.theme.style.WeatherStyle;
import app.weather.page.via.ForecastPage;
import app.weather.ui.widget.view.ActionHost;
import app.weather.ui.widget.view.ViewController;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import v4.DialogOwner;

/** The start of the app: one screen that holds the app's views, and their lifecycle owner. */
public class MainActivity extends Activity implements LifecycleOwner, FragmentViewModelProvider {
    /**
     * The registry reports only the events that the callbacks below hand it.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both run before setContentView and the setUp methods, so those find them already
        // initialised.
        AppContext.init(this);
        ResourcePaths.init(this);
        setContentView(R.layout.activity_main);
        // Raised before the setUp methods add their observers; the registry brings an observer
        // added later up to the current state.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        setUpVideo();
        setUpForecast();
        setUpAppState();
        setUpDialogs();
        setUpMedia();
        setUpRequests();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // On the way down, observers get the event before the super call; on the way up, super
        // runs first.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** The videos to show, as a JSON array of VideoInfo; the caller sets them. */
    public static final String EXTRA_VIDEOS = "videos";

    /** The video player with its list: the caller's videos, on this screen's lifecycle. */
    private void setUpVideo() {
        // Gson returns null for a missing extra, so the video list then starts empty.
        VideoInfo[] videos = new Gson().fromJson(getIntent().getStringExtra(EXTRA_VIDEOS), VideoInfo[].class);
        // The activity is passed twice, as the first two arguments, and Arrays.asList gives
        // ListActions a fixed-size view of the parsed array.
        new ListActions(this, this, findViewById(R.id.video_visible_view), findViewById(R.id.video_player),
                findViewById(R.id.video_list_header), findViewById(R.id.video_list),
                videos == null ? new ArrayList<>() : Arrays.asList(videos));
    }

    // ViewModels of the application and of this screen, and the forecast pager
    private static final ViewModelStore APPLICATION_VIEW_MODELS = new ViewModelStore();
    /**
     * Created lazily by getViewModelAtActivity and handed to the next instance across a
     * configuration change through onRetainNonConfigurationInstance.
     */
    private ViewModelStore activityViewModels;
    private ForecastOwner forecastOwner;
    private ViewPager forecastPager;
    private ForecastPagerAdapter forecastAdapter;
    private ActionHost forecastDays;

    @Override
    public <T extends ViewModel> T getViewModelAtApplication(Class<T> clazz) {
        // A new provider per call is enough: the static store keeps each instance, so every call
        // for the same class returns the same ViewModel for the life of the process.
        return new ViewModelProvider(APPLICATION_VIEW_MODELS, new ViewModelProvider.NewInstanceFactory()).get(clazz);
    }

    /**
     * The store lives until the screen is finished: it is kept across a configuration change.
     */
    @Override
    public <T extends ViewModel> T getViewModelAtActivity(Class<T> clazz) {
        // Runs once per activity instance: the first call takes the store retained by the previous
        // instance, and when there is none, getLastNonConfigurationInstance gives null and a new
        // store is made.
        if (activityViewModels == null) {
            Object retained = getLastNonConfigurationInstance();
            activityViewModels = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        return new ViewModelProvider(activityViewModels, new ViewModelProvider.NewInstanceFactory()).get(clazz);
    }

    /**
     * The start holds no fragments, so the innermost scope is the screen itself.
     */
    @Override
    public <T extends ViewModel> T getViewModelAtFragment(Class<T> clazz) {
        return getViewModelAtActivity(clazz);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // setUpForecast calls getViewModelAtActivity in onCreate, so the store has been created by
        // the time this runs.
        return activityViewModels;
    }

    private void setUpForecast() {
        // This first call creates or recovers the screen's store, which the destroy observer below
        // clears.
        forecastOwner = getViewModelAtActivity(ForecastOwner.class);
        forecastPager = findViewById(R.id.forecast_pager);
        // The page factory ignores the lifecycle owner and builds each page from the context and
        // the ForecastOwner.
        forecastAdapter = new ForecastPagerAdapter(forecastPager, forecastOwner, this, (context, owner, lifecycleOwner) -> new ForecastPage(context, owner));
        forecastPager.setAdapter(forecastAdapter);
        new ViewController(forecastPager, findViewById(R.id.forecast_previous), findViewById(R.id.forecast_next));
        forecastDays = findViewById(R.id.forecast_days);
        // The index the day labels report becomes the pager's current item, so labels and pages
        // must stay in the same order.
        forecastDays.setAction(forecastPager::setCurrentItem);
        // The count passed in is ignored, because showForecastDays reads the owner again.
        forecastOwner.setOnDaysChanged(count -> showForecastDays());
        showForecastDays();
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // On a configuration change the store passes on to the next instance; only a real
                // finish clears its ViewModels.
                if (!isChangingConfigurations()) {
                    activityViewModels.clear();
                }
            }
        });
    }

    /**
     * One label and one page per forecast day; the pages already made show their day again.
     */
    private void showForecastDays() {
        List<String> labels = new ArrayList<>();
        // With three days, for example, the labels come from days 0, 1 and 2 in that order.
        for (int i = 0; i < forecastOwner.getDayCount(); i++) {
            labels.add(forecastOwner.getDay(i).dayLabel());
        }
        forecastDays.setLabels(labels);
        forecastAdapter.setCurrentPosition(forecastOwner.getDayCount());
        // Keeps the pager on a page that still exists. If the days drop from 5 to 3 while page 4
        // shows, it jumps without animation to page 2.
        if (forecastPager.getCurrentItem() >= forecastOwner.getDayCount()) {
            forecastPager.setCurrentItem(forecastOwner.getDayCount() - 1, false);
        }
        // Only the pages the pager currently holds as children are reloaded, and each child must
        // be a PageHolder or the cast throws ClassCastException.
        for (int i = 0; i < forecastPager.getChildCount(); i++) {
            ((PageHolder<?>) forecastPager.getChildAt(i)).reload();
        }
    }

    // The app's state, watched on this screen's lifecycle; the browser page follows it too.
    AppStateMonitor appStateMonitor;

    private void setUpAppState() {
        // The monitor observes this screen's lifecycle registry.
        appStateMonitor = new AppStateMonitor(getLifecycle());
        // The warm-up task runs through TaskExecutor, and the static setter gives BrowserActivity
        // the same monitor.
        TaskExecutor.execute(new HostWarmUpTask(appStateMonitor));
        BrowserActivity.setAppStateMonitor(appStateMonitor);
        String url = getIntent().getStringExtra(BrowserActivity.EXTRA_URL);
        View open = findViewById(R.id.browser_open);
        // Without a URL extra the button is disabled, so the listener, which captures the URL once
        // here, fires only with a non-null URL.
        open.setEnabled(url != null);
        open.setOnClickListener(view -> BrowserActivity.start(this, url));
    }

    /** Each of the two dialog buttons opens its dialog through the DialogOwner. */
    private void setUpDialogs() {
        // Both button listeners share one DialogOwner built on this activity.
        DialogOwner dialogOwner = new DialogOwner(this);
        findViewById(R.id.dialog_cities_button).setOnClickListener(new CitiesButtonListener(dialogOwner));
        findViewById(R.id.dialog_weather_button).setOnClickListener(new WeatherButtonListener(dialogOwner));
    }

    /**
     * Set once in setUpMedia; the loader's listener reaches it through this field.
     */
    private PlaybackController playbackController;

    /**
     * The weather background media: the style's image, and beside it the video, the two Lottie
     * and the image items, which show the raw clip, the raw animation and the image that one
     * MediaLoader loads.
     */
    private void setUpMedia() {
        WeatherView mediaWeatherView = findViewById(R.id.media_weather_view);
        mediaWeatherView.setWeatherStyle(WeatherStyle.DEFAULT);
        // As an observer, the controller pauses, resumes and destroys its one VideoPlayerHolder
        // along with this screen.
        playbackController = new PlaybackController(new VideoPlayerHolder(this, findViewById(R.id.video_item_container)));
        lifecycle.addObserver(playbackController);
        MediaItemHolder mediaItemHolder = new MediaItemHolder(findViewById(R.id.media_item_animation));
        LottieItemHolder lottieItemHolder = new LottieItemHolder(findViewById(R.id.lottie_item_animation));
        ImageItemHolder imageItemHolder = new ImageItemHolder(findViewById(R.id.image_item_cover));
        // LoaderConfig is static, so these entries outlive this screen and are overwritten by the
        // next onCreate; load reads them at once, in step order.
        MediaLoader.LoaderConfig.set("stepA", new RawMp4Source(R.raw.weather_clip));
        try (Scanner animation = new Scanner(getResources().openRawResource(R.raw.weather_animation), "UTF-8")) {
            // The "\\A" delimiter matches only at the start of the input, so next() returns the
            // whole raw resource as one string; try-with-resources then closes the scanner and its
            // stream.
            MediaLoader.LoaderConfig.set("stepB", animation.useDelimiter("\\A").next());
        }
        MediaLoader.LoaderConfig.set("stepC", R.drawable.bg_weather_default);
        // The listener sorts by type: a MediaSource goes to the player, a String to both Lottie
        // holders, and anything else must be an Integer drawable id for the cover, as the cast
        // requires.
        new MediaLoader().load(values -> {
            for (Object value : values) {
                if (value instanceof MediaSource) {
                    // Each MediaSource replaces the controller's session, so with several values
                    // only the last one's completions are heard.
                    playbackController.play((MediaSource) value);
                } else if (value instanceof String) {
                    // The same JSON goes to two holders, one loading through AnimationLoader and
                    // the other through LottieCompositionFactory.
                    mediaItemHolder.show((String) value);
                    lottieItemHolder.play((String) value);
                } else {
                    imageItemHolder.showCover((Integer) value);
                }
            }
        });
    }

    /** The caller's data for the app's requests, each a JSON array (see README). */
    public static final String EXTRA_CITIES = "cities";
    public static final String EXTRA_HOME = "home";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_EPIDEMIC = "epidemic";

    // The app's one Repository; there is no server in the code, so its requests run on the caller's data.
    Repository repository;

    /**
     * The city list runs as a query of no city, which holds the list's own error; each city in it
     * runs as its own query, handed its title and completed.
     */
    private void setUpRequests() {
        repository = new Repository();
        // The handOn lambda ignores the list request, which gets no elements and is only completed
        // after the loop; each city's own request is delivered to and completed before the next
        // city is read.
        runRequest(EXTRA_CITIES, CityWeather[].class, () -> repository.queryCity(null, null), (list, city) -> {
            RequestHandler query = repository.queryCity(city.getAdcode(), null);
            query.deliver(new EventPayload(city.getHomeWeatherTitle()));
            query.complete();
        });
        // The other three extras hand each EventPayload straight to their request through deliver,
        // in array order.
        runRequest(EXTRA_HOME, EventPayload[].class, repository::getHome, RequestHandler::deliver);
        runRequest(EXTRA_RESULT, EventPayload[].class, repository::getResult, RequestHandler::deliver);
        runRequest(EXTRA_EPIDEMIC, EventPayload[].class, repository::getEpidemicData, RequestHandler::deliver);
    }

    /**
     * Starts the request and hands each element of the extra's JSON array on, in order, then
     * completes it. An absent extra makes no request; an empty or null one completes it with no
     * elements; a value that is not JSON fails the request through its listener.
     */
    private <T> void runRequest(String extra, Class<T[]> type, Supplier<RequestHandler> start,
            BiConsumer<RequestHandler, T> handOn) {
        String json = getIntent().getStringExtra(extra);
        if (json == null) return;
        // The request exists before parsing, so a parse error can still reach its listener.
        RequestHandler request = start.get();
        try {
            T[] elements = new Gson().fromJson(json, type);
            for (T element : elements == null ? new ArrayList<T>() : Arrays.asList(elements)) {
                handOn.accept(request, element);
            }
            // Reached only after every element is handed on; when parsing fails, complete is never
            // called and onError is the only outcome.
            request.complete();
        } catch (JsonParseException e) {
            // Only JsonParseException is caught; an exception thrown by handOn or complete
            // propagates out of onCreate.
            request.listener.onError(e);
        }
    }
}
