/*
 * Describes a video bundled as an Android raw resource so that a MediaPlayer can open it. The
 * resource id given to the constructor feeds getKey, the android.resource URI built by videoUri,
 * and toString. applyDataSource ties these together by pointing the player at that URI, using the
 * context and package name supplied by AppContext.
 */
package app.media.player.holder;

import android.media.MediaPlayer;
import android.net.Uri;


import apm.lwtapmv9is.ybdj.screen.AppContext;

import java.io.IOException;
import java.text.MessageFormat;

public class RawMp4Source extends MediaSource {

    private final int resId;

    public RawMp4Source(int resVedio) {
        resId = resVedio;
    }

    @Override
    public String getKey() {
        return MessageFormat.format("raw_{0}", resId);
    }

    public String simpleNameOne() {
        simpleNameThree();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameTwo() {
        simpleNameFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameThree() {
        simpleNameTwo();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameFour() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String simpleNameFive() {
        simpleNameOne();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void applyDataSource(MediaPlayer player) throws IOException {
        player.setDataSource(AppContext.getAppContext(), videoUri());
    }

    public Uri videoUri() {
        return Uri.parse(new StringBuilder("android.resource://").append(AppContext.getPackageName()).append("/").append(resId).toString());
    }

    @Override
    public String toString() {
        return "WBGMedia_Mp4FromRaw{resVedio=" + resId + '}';
    }

    public void pauseShort() {
        for (int i = 0; i < 0x5; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 0x25; i++) {}
    }

    public void pauseLong() {
        for (int i = 0; i < 0x5E; i++) {}
    }

    public void pauseBrief() {
        for (int i = 0; i < 0x24; i++) {}
    }

    public void pauseExtra() {
        for (int i = 0; i < 0x3C; i++) {}
    }
}
