package app.weather;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import app.weather.data.resource.path.ResourcePaths;
import apm.wxmdzgmsapm.video.ListActions;
import app.weather.entity.video.VideoInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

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
        ResourcePaths.init(this);
        setContentView(R.layout.activity_main);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        setUpVideo();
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

    /** The videos to show, as a JSON array of VideoInfo; the caller sets them. */
    public static final String EXTRA_VIDEOS = "videos";

    /** The video player with its list: the caller's videos, on this screen's lifecycle. */
    private void setUpVideo() {
        VideoInfo[] videos = new Gson().fromJson(getIntent().getStringExtra(EXTRA_VIDEOS), VideoInfo[].class);
        new ListActions(this, this, findViewById(R.id.video_visible_view), findViewById(R.id.video_player),
                findViewById(R.id.video_list_header), findViewById(R.id.video_list),
                videos == null ? new ArrayList<>() : Arrays.asList(videos));
    }
}
