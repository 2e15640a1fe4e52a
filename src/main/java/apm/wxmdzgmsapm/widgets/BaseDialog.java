/*
 * Base for data-bound dialogs. onCreate takes the binding from createBinding, sets its root as
 * content, calls initViews, applies the window animation and size, and then calls initListeners
 * and setupData, so views already exist in the later hooks. Button and item clicks are wired
 * through click-listener objects built with this dialog; those reach the private handlers through
 * the static forward methods and from there the DialogListener given to setListener. show skips a
 * finishing Activity and drops BadTokenException, and dismiss ignores every exception.
 */
package apm.wxmdzgmsapm.widgets;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import app.main.resources.R;

import apm.lwtapmv9is.ybdj.screen.ScreenUtils;

public abstract class BaseDialog<VB extends ViewDataBinding> extends Dialog {

    /**
     * Calls describeSecond, ignores its result and returns the runtime subclass's simple name
     * doubled, or an empty string when getSimpleName is empty.
     */
    public String describeFirst() {
        describeSecond();
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    public String describeSecond() {
        String v = getClass().getSimpleName();
        if (v.isEmpty()) {
            return v;
        } else {
            return v + v;
        }
    }

    /**
     * Null until onCreate runs, so getBinding returns null before that.
     */
    public VB binding;
    public Context context;
    /**
     * Read only when the positive button is handled; the negative button dismisses whatever its
     * value.
     */
    public boolean autoDismiss = false;//为 true 时, 点击确认按钮后不关闭
    private View rootView;

    public VB getBinding() {
        return binding;
    }

    /**
     * Set this before calling bindClickAction: no item listener is attached while it is null, and
     * dispatchItemClick uses it directly.
     */
    private DialogListener listener;

    public DialogListener getListener() {
        return listener;
    }

    public abstract VB createBinding();

    /**
     * Uses the given theme; the one-argument constructor uses R.style.CustomDialog instead.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    public abstract void initViews();
    public abstract void initListeners();
    public abstract void setupData();


    /**
     * Zero keeps the theme's window animation; a subclass returns a style resource to replace it.
     */
    public int getAnimationStyle() {
        return 0;
    }

    /**
     * Optional {width, height} in pixels, where a zero entry becomes WRAP_CONTENT; when this is
     * non-null it takes precedence over getWindowSizeRatio.
     */
    public int[] getWindowSize() {
        return null;
    }

    /**
     * Optional {widthFraction, heightFraction} of the screen, read only when getWindowSize returns
     * null.
     */
    public float[] getWindowSizeRatio() {
        return null;
    }

    public void spinTiny() {
        for (int i = 0; i < 7; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 73; i++) {}
    }

    public void spinShort() {
        for (int i = 0; i < 28; i++) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // A null binding throws before any view hook runs.
        if (binding == null) {
            throw new RuntimeException("must return binding");
        }
        rootView = binding.getRoot();
        setContentView(rootView);
        initViews();

        // Runs after setContentView, while the window exists, and before the listener and data
        // hooks.
        applyWindowLayout();

        initListeners();
        setupData();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        if (getAnimationStyle() != 0) {
            window.setWindowAnimations(getAnimationStyle());
        }
        // When neither size hook is overridden, the theme's layout is left as it is.
        if (getWindowSize() == null && getWindowSizeRatio() == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (getWindowSize() != null) {
            int[] size = getWindowSize();
            // For example, {600, 0} gives a width of 600 px and a WRAP_CONTENT height.
            params.width = size[0] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size[0];
            params.height = size[1] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : size[1];
            window.setAttributes(params);
        } else if (getWindowSizeRatio() != null) {
            float[] size = getWindowSizeRatio();
            // Each fraction is multiplied by ScreenUtils.getScreenWidth() or ScreenUtils.getScreenHeight() and truncated. For
            // example, 0.8 with 1080 gives 864.
            params.width = size[0] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (size[0] * ScreenUtils.getScreenWidth());
            params.height = size[1] == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (size[1] * ScreenUtils.getScreenHeight());
            window.setAttributes(params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The listener is told about Back, but the key still goes to super, so the default Back
        // handling stays in place.
        if (keyCode == KeyEvent.KEYCODE_BACK && getListener() != null) {
            getListener().onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Either view may be null and is then skipped; each click listener is built with this dialog.
     */
    public void setButtons(View positiveButton, View negativeButton) {
        if (positiveButton != null) {
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        }
    }

    /**
     * index becomes the position reported to onItemClicked.
     */
    public void bindClickAction(View view, final int index) {
        if (listener != null && view != null) {
            view.setOnClickListener(new ItemClickListener(this, index));
        }
    }


    private void dispatchItemClick(int position, View view) {
        listener.onItemClicked(view, position, this);
    }

    private void onPositiveClicked(View view) {
        if (listener != null) {
            listener.onPositiveClicked(this);
        }
        if (!autoDismiss) {
            dismiss();
        }
    }

    private void onNegativeClicked(View view) {
        if (listener != null) {
            listener.onNegativeClicked(this);
        }
        dismiss();
    }

    // 供点击监听类调用私有的点击处理
    public static void forwardItemClick(BaseDialog dialog, int position, View view) {
        dialog.dispatchItemClick(position, view);
    }

    /**
     * Leads to onNegativeClicked, which dismisses after the listener has run; dialog must be
     * non-null.
     */
    public static void forwardNegativeClick(BaseDialog dialog, View view) {
        dialog.onNegativeClicked(view);
    }

    public static void forwardPositiveClick(BaseDialog dialog, View view) {
        dialog.onPositiveClicked(view);
    }

    /**
     * @param listener 给 Dialog 的 listener
     */
    public BaseDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        try {
            // context must be an Activity: any other Context makes the cast throw
            // ClassCastException, and only BadTokenException is caught.
            if (context != null && !((Activity) context).isFinishing()) {
                super.show();
            }
        } catch (WindowManager.BadTokenException e) {
            // A BadTokenException from the window manager is dropped, so show then does nothing.
            return;
        }
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from super.dismiss is ignored, so callers never see a failure from
            // dismissing.
            super.dismiss();
        } catch (Exception e) {
        }
    }

}
