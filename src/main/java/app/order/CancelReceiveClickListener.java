/*
 * Negative-button handler for the receipt confirmation dialog; its click itself performs no
 * action.
 */
package app.order;

import android.view.View;

class CancelReceiveClickListener implements View.OnClickListener {
    final ReceiveConfirmClickListener parent;

    CancelReceiveClickListener(ReceiveConfirmClickListener parentArg) {
        parent = parentArg;
    }

    @Override
    public void onClick(View v) {
    }

}
