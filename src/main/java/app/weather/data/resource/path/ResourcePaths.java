/*
 * Holds the storage locations for weather resources as static strings built from the app's
 * external files directory, alongside a version tag and three mode constants. init must run before
 * root, imageDir, videoDir or jsonDir is read, because all four stay null until then. The three
 * subdirectory paths are derived from root, so root has to be assigned first.
 */
package app.weather.data.resource.path;

import android.content.Context;

import java.io.File;

public class ResourcePaths {
    /**
     * Null until init runs; imageDir, videoDir and jsonDir are all built from it.
     */
    public static String root;
    public static String imageDir;
    public static String videoDir;
    public static String jsonDir;

    public static final String VERSION_TAG = "1";

    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    /**
     * 必须首先调用此方法，以便初始化根路径
     * @param context 上下文
     */
    public static void init(Context context) {
        // Concatenation turns the returned File into its path text, so root becomes that
        // directory, then the platform separator, then weather_resources.
        root = context.getExternalFilesDir(null) + File.separator + "weather_resources";
        imageDir = root + "/img";
        videoDir = root + "/video";
        jsonDir = root + "/json";
    }

    public String doubleClassName() {
        doubleClassNameC();
        String name = getClass().getSimpleName();
        // Gives "ResourcePathsResourcePaths" for this class; an empty simple name, as an anonymous
        // subclass would have, comes back unchanged.
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameAlt() {
        doubleClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameB() {
        doubleClassNameC();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubleClassNameC() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void idleShort() {
        for (int i = 0; i < 85; i++) {}
    }

    public void idleMedium() {
        for (int i = 0; i < 28; i++) {}
    }

    public void idleLong() {
        for (int i = 0; i < 58; i++) {}
    }

    public void idleBrief() {
        for (int i = 0; i < 30; i++) {}
    }
}
