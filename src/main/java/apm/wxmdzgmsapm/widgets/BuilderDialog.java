package apm.wxmdzgmsapm.widgets;

import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import apm.app.res.R;
import apm.wxmdzgmsapm.pbheuufp.imaging.WindowGuard;

/**
 * Dialog whose theme, layout and cancel behaviour come from a DialogBuilder. The builder is read
 * in the constructor, so one must be passed in.
 */
public class BuilderDialog extends Dialog {

    private final DialogBuilder builder;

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
        idDialog();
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

    public static void forwardDismiss(BuilderDialog dialog, DialogInterface dialog2) {
        dialog.onDismissed(dialog2);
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
}
