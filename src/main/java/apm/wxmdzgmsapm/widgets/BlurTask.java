/*
 * Supplies the bitmap for a BuilderDialog's cover view through the ViewCallback hooks. load starts
 * a BitmapSink request on the owner's context, and BlurTaskCallback stores the result in
 * cachedBitmap. display shows that bitmap or a placeholder, and release cancels the request and
 * recycles the bitmap. The static helpers let the callback and adapter objects reach the private
 * store, run and log methods.
 */
package apm.wxmdzgmsapm.widgets;

import callback.Callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.common.core.rx.observer.callback.Subscription;
import apm.lwtapmv9is.ybdj.screen.DebugLogger;
import app.main.resources.R;

class BlurTask extends BuilderDialog.ViewCallback {
    public final BuilderDialog owner;
    public Bitmap cachedBitmap;
    public Subscription task;


    public BlurTask(final BuilderDialog owner) {
        this.owner = owner;
    }

    private void storeBitmap(Bitmap bitmap) {
        this.cachedBitmap = bitmap;
    }

    private static void logBlurError(Throwable throwable) {
        DebugLogger.error("请求 Activity Blur 图失败", throwable);
    }

    private static void runAction(Callback action) {
        action.call();
    }

    /**
     * Needs load to have run first, because task is dereferenced without a check; recycling then
     * frees the bitmap's pixels.
     */
    @Override
    public void release() {
        task.unsubscribe();
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void load(Callback action) {
        // The previous bitmap is recycled before a new request, once the cover view shows the
        // placeholder, which stays until the new result arrives.
        if (cachedBitmap != null) {
            Bitmap shown = cachedBitmap;
            cachedBitmap = null;
            refresh();
            shown.recycle();
        }
        // The returned Subscription is kept in task so that release can unsubscribe it.
        task = new BuilderDialog.BitmapSink(owner.context)
                .observeOn(new BlurTaskCallback(this))
                .pipe(EmptyObserver.INSTANCE)
                .pipe(new SubscriberAdapter(action));
        task.execute();
    }

    @Override
    public void display(ImageView imageView) {
        // A recycled or missing bitmap is never drawn; the image is cleared and the
        // colorBlack_alp2 background is shown instead.
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.color.colorBlack_alp2);
        } else {
            imageView.setImageBitmap(cachedBitmap);
        }
    }

    // 供回调类调用私有方法
    public static void setBitmap(BlurTask blurTask, Bitmap bitmap) {
        blurTask.storeBitmap(bitmap);
    }

    public static void callAction(Callback action) {
        runAction(action);
    }

    public static void reportError(Throwable throwable) {
        logBlurError(throwable);
    }
}
