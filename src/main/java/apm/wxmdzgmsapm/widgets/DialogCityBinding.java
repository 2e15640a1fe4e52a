/*
 * Inflates dialog_city without a parent and looks up the item container and both buttons once, in
 * the constructor, so CityDialog reads them as plain fields.
 */
package apm.wxmdzgmsapm.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.main.resources.R;

/**
 * The binding of dialog_city.xml, written by hand: its root and the views that CityDialog uses.
 */
public final class DialogCityBinding extends ViewDataBinding {
    public final LinearLayout items;
    public final View positive;
    public final View negative;

    private DialogCityBinding(View root) {
        super(root);
        items = root.findViewById(R.id.dialog_city_items);
        positive = root.findViewById(R.id.dialog_city_positive);
        negative = root.findViewById(R.id.dialog_city_negative);
    }

    public static DialogCityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied.
        return new DialogCityBinding(inflater.inflate(R.layout.dialog_city, null, false));
    }
}
