/*
 * Cancels the owning interstitial's dialog when its close button is tapped, which goes on to the
 * dialog's dismiss handling.
 */
package unnamed;

import android.view.View;

/**
 * 关闭按钮监听，取消dialog.
 */
class DialogCloseClickListener implements View.OnClickListener {

    final InteractionAdImpl owner;

    DialogCloseClickListener(InteractionAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.cancelDialog();
    }
}
