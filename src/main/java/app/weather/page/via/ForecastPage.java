/*
 * Page holder that renders one centred text view for its position in the shared ForecastOwner.
 * onLoad looks up the day by position and builds the label and weekday, adding the sky's display
 * text when the day has one. Positions past the last day clear the text.
 */
package app.weather.page.via;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import apm.app.support.PageHolder;
import app.weather.R;
import app.weather.forecast.ForecastDay;
import app.weather.main.tab.forecast.model.ForecastOwner;

/**
 * A forecast page: shows the day of its position, its weekday and, on a weather day, its sky.
 */
public class ForecastPage extends PageHolder<ForecastOwner> {

    private final TextView dayText;

    public ForecastPage(Context context, ForecastOwner owner) {
        super(context, owner);
        dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextColor(context.getColor(R.color.colorBlack));
        // The dimension is already in pixels, hence COMPLEX_UNIT_PX.
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14));
        addView(dayText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onLoad(int position) {
        ForecastDay day = owner.getDay(position);
        if (day == null) {
            dayText.setText(null);
            return;
        }
        // getWeekday is taken as 1-based: 1 picks the array's first entry, and a value outside 1
        // to the array length throws.
        String weekday = getResources().getStringArray(R.array.forecast_weekdays)[day.getWeekday() - 1];
        String text = day.dayLabel() + " " + weekday;
        dayText.setText(day.getSkycon() != null ? text + " " + day.getSkycon().text : text);
    }
}
