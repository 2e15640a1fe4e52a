/*
 * Registers itself as the holder's completion listener in start, before binding the media, and
 * removes itself in stop; between the two, it passes each holder completion on to its
 * OnCompleteListener.
 */
package app.media.player.holder;

/**
 * One play of a media on a holder: from start to stop, each completion of the holder's media is
 * told to the session's OnCompleteListener.
 */
public class PlaybackSession<T> implements CompletionNotifier.OnCompletionListener {

    public interface OnCompleteListener {
        void onComplete();
    }

    private final CompletionNotifier<T> holder;

    private final OnCompleteListener onCompleteListener;

    public PlaybackSession(CompletionNotifier<T> holder, OnCompleteListener onCompleteListener) {
        this.holder = holder;
        this.onCompleteListener = onCompleteListener;
    }

    public void start(T media) {
        // Listening begins before bind, so a completion reported during binding is not missed.
        holder.addCompletionListener(this);
        holder.bind(media);
    }

    public void stop() {
        holder.removeCompletionListener(this);
    }

    @Override
    public void onCompletion() {
        onCompleteListener.onComplete();
    }
}
