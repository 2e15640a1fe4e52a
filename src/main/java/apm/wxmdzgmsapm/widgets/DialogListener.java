/*
 * Callbacks a BaseDialog reports: positive, negative, the Back key, and item clicks by position.
 */
package apm.wxmdzgmsapm.widgets;

import android.app.Dialog;
import android.view.View;

public interface DialogListener {

    void onPositiveClicked(Dialog dialog);

    void onNegativeClicked(Dialog dialog);

    void onBackPressed();

    void onItemClicked(View view, int position, Dialog dialog);
}
