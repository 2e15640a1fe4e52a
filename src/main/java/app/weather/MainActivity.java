package app.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.foreground.monitor.AppStateMonitor;
import app.foreground.monitor.HostWarmUpTask;
import app.weather.feature.browser.page.BrowserActivity;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import apm.lwtapmv9is.ybdj.screen.TaskExecutor;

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
        setUpAppState();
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

    // The app's state, watched on this screen's lifecycle; the browser page follows it too.
    AppStateMonitor appStateMonitor;

    private void setUpAppState() {
        appStateMonitor = new AppStateMonitor(getLifecycle());
        TaskExecutor.execute(new HostWarmUpTask(appStateMonitor));
        BrowserActivity.setAppStateMonitor(appStateMonitor);
        String url = getIntent().getStringExtra(BrowserActivity.EXTRA_URL);
        View open = findViewById(R.id.browser_open);
        open.setEnabled(url != null);
        open.setOnClickListener(view -> BrowserActivity.start(this, url));
    }
}
