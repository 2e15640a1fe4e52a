/*
 * Keeps at most one PlaybackSession on a single CompletionNotifier holder. play stops the old
 * session's listening and starts a new one with the media, passing a PlaybackCompleteListener
 * built on this controller. handleComplete calls the holder's onSelected. As a lifecycle observer,
 * the controller forwards resume and pause to the holder only while a session exists, and on
 * destroy it stops the session before destroying the holder.
 */
package app.media.player.holder;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Plays media on one holder: selects the holder once its media is ready, and pauses, resumes and
 * destroys it with the lifecycle it observes.
 */
public class PlaybackController implements DefaultLifecycleObserver {

    private final CompletionNotifier<MediaSource> holder;

    private PlaybackSession<MediaSource> session;

    public PlaybackController(CompletionNotifier<MediaSource> holder) {
        this.holder = holder;
    }

    /** Ends the running session, if any, and starts one for the media. */
    public void play(MediaSource media) {
        if (session != null) {
            // Removes the old session's completion listener, so from now on only the new session
            // reports completions.
            session.stop();
        }
        session = new PlaybackSession<>(holder, new PlaybackCompleteListener(this));
        session.start(media);
    }

    static void handleComplete(PlaybackController controller) {
        controller.holder.onSelected();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (session != null) {
            holder.onResume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (session != null) {
            holder.onPause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (session != null) {
            session.stop();
            // Clearing the field keeps onResume and onPause from reaching the holder after
            // destroy.
            session = null;
        }
        // Called even when no session was ever started, unlike the resume and pause forwarding.
        holder.onDestroy();
    }
}
