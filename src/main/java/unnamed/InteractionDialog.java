/*
 * A fixed-size, centered dialog holding a full-size ad image, with a small round close button in
 * its top-right corner. Sizes given in dp are converted to pixels before the window attributes are
 * set. show() and dismiss() call the base method first and then notify the single registered
 * DialogListener, which is how the interstitial learns of display and closing; cancel() also
 * reaches dismiss(). The back key is ignored and outside touches do not cancel, so the dialog
 * closes only when code cancels or dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bianxianmao.sdk.R;

/**
 * 插屏对话框
 */
public class InteractionDialog extends Dialog {

    private ImageView adImageView;
    private ImageView closeButton;
    private DialogListener listener;

    InteractionDialog(@NonNull Context context, int width, int height) {
        super(context, R.style.bxm_sdk_dialog);
        // Both dp values become pixels here. Those pixel values are what the window attributes
        // receive.
        width = DimensionUtil.dip2px(context, width);
        height = DimensionUtil.dip2px(context, height);
        setupLayout(context, width, height);
    }

    private void setupLayout(Context context, int width, int height) {
        RelativeLayout mainLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams mainLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);

        adImageView = new ImageView(context);
        // FIT_XY stretches the image to fill the whole dialog, ignoring its aspect ratio.
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        adImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        closeButton = new ImageView(context);
        int closeButtonSize = DimensionUtil.dip2px(context, 28.0F);
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);
        // The close button is 28 dp square and sits 6 dp from the top and right edges.
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnParams.topMargin = DimensionUtil.dip2px(context, 6.0F);
        closeBtnParams.rightMargin = DimensionUtil.dip2px(context, 6.0F);
        closeButton.setLayoutParams(closeBtnParams);
        closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        closeButton.setBackground(context.getResources().getDrawable(R.drawable.bxm_sdk_bg_circle));
        closeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_bxm_close_white));

        mainLayout.removeAllViews();
        mainLayout.addView(adImageView);
        mainLayout.addView(closeButton);
        setContentView(mainLayout, mainLayoutParams);
        setCanceledOnTouchOutside(false);

        // The window sets the dialog's size, and the MATCH_PARENT layout and image fill that width
        // by height pixel area.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    ImageView getAdImageView() {
        return adImageView;
    }

    ImageView getCloseButton() {
        return closeButton;
    }

    @Override
    public void show() {
        // The base show runs first, so the listener is called once the dialog is already showing.
        super.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * 屏蔽返回键.
     */
    @Override
    public void onBackPressed() {
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {

        void onShow();

        void onDismiss();
    }
}
