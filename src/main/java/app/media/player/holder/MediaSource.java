/*
 * Base of the media that a MediaPlayer can take: subclasses give a key and set themselves as the
 * player's data source, and applyTo first logs the media through its toString.
 */
package app.media.player.holder;

import android.media.MediaPlayer;

import apm.lwtapmv9is.ybdj.screen.DebugLogger;

import java.io.IOException;

/**
 * A media that a MediaPlayer can play, known by its key.
 */
public abstract class MediaSource {

    public abstract String getKey();

    /** Sets this media as the data source of an idle player. */
    public abstract void applyDataSource(MediaPlayer player) throws IOException;

    /** Hands this media to the player, logging which one. */
    public void applyTo(MediaPlayer player) throws IOException {
        DebugLogger.log("apply media " + this);
        applyDataSource(player);
    }
}
