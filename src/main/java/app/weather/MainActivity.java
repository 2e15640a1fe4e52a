package app.weather;

import android.app.Activity;
import android.os.Bundle;

import apm.lwtapmv9is.ybdj.screen.AppContext;

/** The start of the app: one screen that holds the app's views. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContext.init(this);
        setContentView(R.layout.activity_main);
    }
}
