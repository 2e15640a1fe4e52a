package apm.wxmdzgmsapm.widgets;

import androidx.annotation.NonNull;

import callback.Callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import apm.app.res.R;
import apm.lwtapmv9is.ybdj.screen.ScreenUtils;
import apm.lwtapmv9is.ybdj.screen.TaskExecutor;
import apm.reactive.core.stream.observers.callbacks.CompletionListener;
import apm.wxmdzgmsapm.pbheuufp.imaging.WindowGuard;
import app.common.core.rx.observer.callback.Subscription;

/**
 * Dialog whose theme, layout and cancel behaviour come from a DialogBuilder. The builder is read
 * in the constructor, so one must be passed in.
 */
public class BuilderDialog extends Dialog {

    private final DialogBuilder builder;

    /**
     * The context the dialog was made with (the activity that shows it); the blur captures its
     * window.
     */
    public final Context context;

    /**
     * Copies of the two cancel flags. The overridden setters keep them in step; onKeyDown and
     * onCancelClicked read them.
     */
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;

    public BuilderDialog(@NonNull Context context, DialogBuilder builder) {

        // A themeResId of 0 means no theme was chosen. Full-screen builders then get
        // FullScreenDialogStyle, and all others get BaseDialogStyle.
        super(context, builder.themeResId == 0 ? (builder.fullScreen ? R.style.FullScreenDialogStyle : R.style.BaseDialogStyle) : builder.themeResId);
        this.builder = builder;
        this.context = context;
    }

    private void inflateContent() {

        //初始化缺省的空布局,并拿到追加点
        setContentView(R.layout.dialog_full_screen_container);
        // The window is made centred, transparent and match-parent before the builder's layout is
        // inflated into the container.
        applyWindowLayout();
        ViewGroup containerView = findViewById(R.id.dialog_content_container);

        //从附带的xml中获取目标布局
        View contentView = LayoutInflater.from(getContext()).inflate(builder.layoutResId, containerView, true);

        //为关闭按钮添加点击事件
        ImageView cancelView = findViewById(R.id.dialog_close);
        // The close button only exists in the full-screen container layout, so only this path
        // wires it.
        cancelView.setOnClickListener(new CloseClickListener(this));

        //内容布局的点击交给ClickHandler处理
        contentView.setOnClickListener(ClickHandler.INSTANCE);
    }

    private void onCancelClicked(View view) {
        // The close button follows the touch-outside flag, so a non-cancelable dialog cannot be
        // closed this way.
        if (cancelOnTouchOutside) dismiss();
    }

    private void onDismissed(DialogInterface dialog) {
        builder.notifyDismissed(this);
    }

    public String describeDialog() {
        idDialog();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String labelDialog() {
        idDialog();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagDialog() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String idDialog() {
        tagDialog();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * 验证该窗口上下文是否满足显示条件
     */
    @Override
    public void dismiss() {
        // When WindowGuard rejects the context the dismiss is skipped and the dialog stays up.
        if(WindowGuard.isContextValid(getContext()))
        super.dismiss();
    }

    /**
     * 重新调整窗口显示的参数:居中,背景透明,尺寸铺满
     */
    public void applyWindowLayout() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (builder == null) return;
        if (builder.fullScreen) {
            //全屏cover
            inflateContent();
        } else {
            setContentView(builder.layoutResId);
        }
        // This runs after the content view is set, so the builder can look up views in it.
        builder.notifyCreated(this);
        setOnDismissListener(new DismissListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is consumed when not cancelable, so super never gets to cancel the dialog.
        if (!cancelable && keyCode == KeyEvent.KEYCODE_BACK) {
            //自行处理了返回事件,弹窗不主动消失
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The builder's flags are applied on every start. Setting touch-outside second means a
        // true value there turns cancelable back on.
        if (builder == null) return;
        //设置是否可取消
        setCancelable(builder.cancelable);
        //设置点击外部是否取消
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);

        //对取消按钮进行设置
        ImageView cancelView = findViewById(R.id.dialog_close);
        // In the non-full-screen layout dialog_close may be absent, so the callback can receive
        // null.
        if (builder.viewCallback != null) {
            builder.viewCallback.onViewReady(cancelView);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        // Turning cancel off also turns off cancel-on-touch-outside, as Dialog itself does.
        if (!cancelable) cancelOnTouchOutside = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Enabling touch-outside cancel forces cancelable on, matching Dialog's own rule.
        if (cancel && !cancelable) cancelable = true;
        cancelOnTouchOutside = cancel;
    }

    /**
     * 校验窗口是否显示在合法的容器上
     */
    @Override
    public void show() {
        // When WindowGuard rejects the context the dialog is not shown.
        if(WindowGuard.isContextValid(getContext()))
        super.show();
    }

    /**
     * Static forwarders let the listener classes reach this dialog's private handlers.
     */
    public static void forwardCancel(BuilderDialog dialog, View view) {
        dialog.onCancelClicked(view);
    }

    public static void forwardDismiss(BuilderDialog dialog, DialogInterface dialogInterface) {
        dialog.onDismissed(dialogInterface);
    }

    public static void decorateView(View view) {
        styleView(view);
    }

    private static void styleView(View view) {
    }

    public void pauseDialogA() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void pauseDialogB() {
        for (int i = 0; i < 97; i++) {
        }
    }

    /**
     * Shows what it loads in a view of the dialog: load starts loading and runs the action once it
     * is loaded, display shows what is loaded so far, release lets it go.
     */
    public abstract static class ViewCallback {
        private ImageView view;

        public abstract void load(Callback action);

        public abstract void display(ImageView imageView);

        public abstract void release();

        /**
         * Called on start with the dialog's cover view (null when its layout has none), which then
         * shows what is loaded so far.
         */
        public void onViewReady(ImageView view) {
            this.view = view;
            refresh();
        }

        /**
         * Shows what is loaded now in the view given on start.
         */
        public void refresh() {
            if (view != null) display(view);
        }
    }

    /**
     * The blur source: execute captures the activity window on the main thread, BitmapRunnable
     * blurs a downscaled copy on a background thread, and BitmapUpdater hands the result to the
     * callback on the main thread, then completes the piped listeners. A failure goes to their
     * onError instead and ends the stream.
     */
    public static final class BitmapSink implements Subscription {
        private static final int SCALE = 8;
        private static final int RADIUS = 3;

        /**
         * Takes the blurred bitmap on the main thread.
         */
        public interface Callback {
            void accept(Bitmap bitmap);
        }

        private final Context context;
        private final List<CompletionListener> listeners = new ArrayList<>();
        private Callback callback;
        private volatile boolean unsubscribed;

        public BitmapSink(Context context) {
            this.context = context;
        }

        public BitmapSink observeOn(Callback callback) {
            this.callback = callback;
            return this;
        }

        public BitmapSink pipe(CompletionListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public void execute() {
            for (CompletionListener listener : listeners) listener.onAttach();
            try {
                Bitmap screen = ScreenUtils.captureScreen((Activity) context, false);
                TaskExecutor.execute(new BitmapRunnable(this, screen));
            } catch (RuntimeException e) {
                fail(e);
            }
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
        }

        /**
         * On a background thread: blurs the captured bitmap and posts the result to the main
         * thread.
         */
        public static void acceptBitmap(BitmapSink sink, Bitmap bitmap) {
            try {
                TaskExecutor.post(new BitmapUpdater(sink, blur(bitmap)));
            } catch (RuntimeException e) {
                TaskExecutor.post(() -> sink.fail(e));
            }
        }

        /**
         * On the main thread: hands the blurred bitmap to the callback and completes the stream,
         * or recycles the bitmap when the stream was unsubscribed meanwhile.
         */
        public static void acceptBitmapUpdate(BitmapSink sink, Bitmap bitmap) {
            if (sink.unsubscribed) {
                bitmap.recycle();
                return;
            }
            sink.callback.accept(bitmap);
            for (CompletionListener listener : sink.listeners) {
                listener.onComplete();
                listener.onDetach();
            }
        }

        private void fail(Throwable e) {
            if (unsubscribed) return;
            for (CompletionListener listener : listeners) {
                listener.onError(e);
                listener.onDetach();
            }
        }

        /**
         * A box blur, three passes each way, on a copy downscaled by SCALE; the view scales it
         * back up.
         */
        private static Bitmap blur(Bitmap source) {
            int width = Math.max(1, source.getWidth() / SCALE);
            int height = Math.max(1, source.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            int[] pixels = new int[width * height];
            int[] turned = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            if (small != source) small.recycle();
            source.recycle();
            for (int pass = 0; pass < 3; pass++) {
                blurRows(pixels, turned, width, height);
                blurRows(turned, pixels, height, width);
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * Averages each pixel of each row of in with its RADIUS neighbours on either side (edges
         * repeated) and writes the rows of in as the columns of out.
         */
        private static void blurRows(int[] in, int[] out, int width, int height) {
            int size = 2 * RADIUS + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int[] sums = new int[4];
                for (int i = -RADIUS; i <= RADIUS; i++) add(sums, in[row + Math.min(Math.max(i, 0), width - 1)], 1);
                for (int x = 0; x < width; x++) {
                    out[x * height + y] = sums[0] / size << 24 | sums[1] / size << 16 | sums[2] / size << 8 | sums[3] / size;
                    add(sums, in[row + Math.min(x + RADIUS + 1, width - 1)], 1);
                    add(sums, in[row + Math.max(x - RADIUS, 0)], -1);
                }
            }
        }

        private static void add(int[] sums, int color, int sign) {
            for (int channel = 0; channel < 4; channel++) sums[channel] += sign * (color >>> (24 - 8 * channel) & 0xFF);
        }
    }
}
