package app.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import app.media.player.holder.PlaybackController;
import app.media.player.holder.VideoPlayerHolder;
import app.media.player.holder.WeatherView;
import app.weather.model.theme.style.WeatherStyle;

/** The start of the app: one screen that holds the app's views, and their lifecycle owner. */
public class MainActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.init(this);
        setContentView(R.layout.activity_main);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        setUpMedia();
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

    private PlaybackController playbackController;

    /** The weather background media: the style's image, and beside it a video item. */
    private void setUpMedia() {
        WeatherView mediaWeatherView = findViewById(R.id.media_weather_view);
        mediaWeatherView.setWeatherStyle(WeatherStyle.DEFAULT);
        ViewGroup videoItemContainer = findViewById(R.id.video_item_container);
        playbackController = new PlaybackController(new VideoPlayerHolder(this, videoItemContainer));
        lifecycle.addObserver(playbackController);
    }
}
