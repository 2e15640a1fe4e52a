package app.weather;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import apm.lwtapmv9is.ybdj.screen.AppContext;
import apm.wxmdzgmsapm.widgets.ActionClickListener;
import apm.wxmdzgmsapm.widgets.ButtonClickListener;
import v4.DialogOwner;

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
        setUpDialogs();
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

    /** Part D: each of the two dialog buttons opens its dialog through the DialogOwner. */
    private void setUpDialogs() {
        DialogOwner dialogOwner = new DialogOwner(this);
        findViewById(R.id.dialog_cities_button).setOnClickListener(new ActionClickListener(dialogOwner));
        findViewById(R.id.dialog_weather_button).setOnClickListener(new ButtonClickListener(dialogOwner));
    }
}
