/*
 * ViewModel holding a private copy of the forecast days, which pages read by position. setDays
 * swaps the whole list and tells the one registered listener the new count. onCleared drops that
 * listener.
 */
package app.weather.main.tab.forecast.model;

import androidx.lifecycle.ViewModel;

import app.weather.forecast.ForecastDay;
import callback.ItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the forecast days that the forecast pages show, one day per page position.
 */
public class ForecastOwner extends ViewModel {

    private final List<ForecastDay> days = new ArrayList<>();
    private ItemCallback<Integer> daysChanged;

    /**
     * Replaces the days and reports their new count.
     */
    public void setDays(List<ForecastDay> newDays) {
        // Copied rather than kept, so later changes to the caller's list do not reach the pages;
        // the listener always sees the count after the swap.
        days.clear();
        days.addAll(newDays);
        if (daysChanged != null) {
            daysChanged.call(days.size());
        }
    }

    public void setOnDaysChanged(ItemCallback<Integer> daysChanged) {
        this.daysChanged = daysChanged;
    }

    public int getDayCount() {
        return days.size();
    }

    /**
     * The day at a page position, or null past the last day.
     */
    public ForecastDay getDay(int position) {
        // Position must not be negative; only the upper end is checked, so a negative one throws
        // from get.
        return position < days.size() ? days.get(position) : null;
    }

    @Override
    protected void onCleared() {
        daysChanged = null;
    }
}
