/*
 * Routes a tap on the dialog's ad image to the owning interstitial's click handling.
 */
package unnamed;

import android.view.View;

/**
 * 广告图片点击监听.
 */
class DialogAdClickListener implements View.OnClickListener {

    final InteractionAdImpl owner;

    DialogAdClickListener(InteractionAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleClick();
    }
}
