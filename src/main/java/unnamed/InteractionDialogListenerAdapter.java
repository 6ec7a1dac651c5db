/*
 * Forwards the dialog's show and dismiss callbacks to the owning interstitial's handleShow and
 * handleDismiss.
 */
package unnamed;

/**
 * 处理显示与关闭事件
 */
class InteractionDialogListenerAdapter implements InteractionDialog.DialogListener {

    final InteractionAdImpl owner;

    InteractionDialogListenerAdapter(InteractionAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        owner.handleShow();
    }

    @Override
    public void onDismiss() {
        owner.handleDismiss();
    }
}
