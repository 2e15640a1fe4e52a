/*
 * Static helpers read screen size, density, orientation, rotation, lock state and the screen-off
 * timeout from the context reached through AppContext or from a given Activity, convert between
 * px, dp and sp, capture an Activity's window as a bitmap, and set orientation, full-screen flags
 * and the timeout. Conversions into pixels go through applyDimension, while conversions out of
 * pixels divide by the density values directly. The describeClass and busyWait instance methods
 * only return the class's doubled simple name or run empty loops.
 */
package apm.lwtapmv9is.ybdj.screen;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresPermission;

import java.text.MessageFormat;

public class ScreenUtils {
    private ScreenUtils() { }

    // The metrics argument is ignored; the application's display metrics are always used.
    public static float applyDimension(int unit, float value, DisplayMetrics metrics) {
        // TypedValue.applyDimension scales dp by density and sp by scaledDensity, e.g. 10 dp at
        // density 2.625 gives 26.25.
        return TypedValue.applyDimension(unit, value, AppContext.getResources().getDisplayMetrics());
    }

    public String describeClassKey() {
        describeClassLabel();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public static int dpToPx(float dp) {
        // The cast truncates rather than rounds, so 10 dp at density 2.625 becomes 26 px, whereas
        // pxToDp rounds.
        return (int) applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getResources().getDisplayMetrics());
    }

    public String describeClassName() {
        describeClassKey();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return AppContext.getResources().getDisplayMetrics().heightPixels;
        Point point = new Point();
        // getRealSize reports the whole display including areas used by system bars, so this can
        // differ from heightPixels in the fallback branch.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public String describeClassTag() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String describeClassLabel() {
        describeClassTag();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void busyWait33() {
        for (int i = 0; i < 33; i++) {}
    }

    public void busyWait21() {
        for (int i = 0; i < 21; i++) {}
    }

    public void busyWait24() {
        for (int i = 0; i < 24; i++) {}
    }

    public static String getScreenInfo() {
        DisplayMetrics dm = AppContext.getResources().getDisplayMetrics();
        // The 0.## pattern prints at most two decimals and no grouping separators, so a width of
        // 1080 prints as 1080 and density 2.75 as 2.75, with the decimal separator taken from the
        // default locale.
        return new MessageFormat("Screen_Info\nsize:{0,number,0.##}*{1,number,0.##}\ndensity:{2,number,0.##}\ndensityDpi:{3,number,0.##}\nscaledDensity:{4,number,0.##}\nxdpi:{5,number,0.##}\nydpi:{6,number,0.##}").format(
                new Object[]{ dm.widthPixels, dm.heightPixels,
                        dm.density, dm.densityDpi, dm.scaledDensity, dm.xdpi, dm.ydpi });
    }

    public static int getDisplayRotationDegrees(@NonNull Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: return 0;
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
        }
        // Any rotation value outside the four Surface constants also yields 0.
        return 0;
    }

    public String describeClassId() {
        describeClassName();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return AppContext.getResources().getDisplayMetrics().widthPixels;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    // Returns -123 when the setting is not available.
    public static int getScreenOffTimeout() {
        int value = -123;
        try {
            value = Settings.System.getInt(AppContext.getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isLandscape() {
        return AppContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return AppContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) AppContext.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        // With no KeyguardManager available the screen is reported as unlocked.
        return km != null && km.inKeyguardRestrictedInputMode();
    }

    public static int pxToDp(float pxValue) {
        float density = AppContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds positive results to the nearest integer:
        // 100 px at density 2.625 is 38.10, giving 38; negative inputs truncate toward zero
        // instead.
        return (int) (pxValue / density + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        // Same rounding as pxToDp but divided by scaledDensity, which follows the user's font
        // scale, so the result for one pixel value changes with that setting.
        float fontScale = AppContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static Bitmap captureFullScreen(@NonNull Activity activity) {
        return captureScreen(activity, false);
    }

    // When the flag is set, the status bar area is cut off the top of the capture.
    public static Bitmap captureScreen(@NonNull Activity activity, boolean cutStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the decor view.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bmp = decorView.getDrawingCache();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Bitmap ret;
        if (cutStatusBar) {
            Resources resources = activity.getResources();
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = resources.getDimensionPixelSize(resourceId);
            // The crop keeps full width and drops the status bar height from the top, e.g. a
            // 1080*2340 display with a 63 px bar gives a 1080*2277 bitmap; createBitmap throws if
            // the region runs past the cached bitmap.
            ret = Bitmap.createBitmap(bmp, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight);
        } else {
            ret = Bitmap.createBitmap(bmp, 0, 0, dm.widthPixels, dm.heightPixels);
        }
        // The cache is released only after createBitmap has read its pixels.
        decorView.destroyDrawingCache();
        return ret;
    }

    public static void setFullScreen(@NonNull Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void setLandscape(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @RequiresPermission( Manifest.permission.WRITE_SETTINGS )
    public static void setScreenOffTimeout(int timeout) {
        // SCREEN_OFF_TIMEOUT is in milliseconds, so 30000 turns the screen off after 30 seconds of
        // inactivity.
        Settings.System.putInt(AppContext.getContext().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }

    public static int spToPx(float spValue) {
        // Like dpToPx, the result truncates, here using scaledDensity for the sp unit.
        return (int) applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, AppContext.getResources().getDisplayMetrics());
    }
}
