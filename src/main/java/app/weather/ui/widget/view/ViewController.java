/*
 * Turns clicks on two views into one-page moves of a ViewPager. The constructor gives both views
 * the same ClickHandler. handleClick then tells them apart by comparing the clicked view with the
 * stored previous view.
 */
package app.weather.ui.widget.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Steps a ViewPager one page back or forth from two buttons; one ClickHandler serves both.
 */
public class ViewController {

    private final ViewPager pager;
    /**
     * Only the previous view is kept, because telling the two clicks apart needs just one of them.
     */
    private final View previous;

    public ViewController(ViewPager pager, View previous, View next) {
        this.pager = pager;
        this.previous = previous;
        ClickHandler clickHandler = new ClickHandler(this);
        previous.setOnClickListener(clickHandler);
        next.setOnClickListener(clickHandler);
    }

    // called by ClickHandler
    public static void handleClick(ViewController owner, View view) {
        // Any view other than previous counts as forward, so previous moves back one page and
        // every other view moves forward one. ViewPager clamps the target to its item range, so a
        // click at either end stays on that page.
        owner.pager.setCurrentItem(owner.pager.getCurrentItem() + (view == owner.previous ? -1 : 1));
    }
}
