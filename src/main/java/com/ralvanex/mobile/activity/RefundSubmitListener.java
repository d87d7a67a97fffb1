/*
 * Click handler for the submit button of OrderRefundActivity's refund form. It rejects an empty
 * reason, then picks one of two routes by the activity's state. State 20 ends in submitRefundAll
 * with only the order id and reason. Any other state validates count, amount and quantity and ends
 * in submitRefund. On either route the size of images decides how many photos are uploaded first,
 * each with its own callback that may submit later; other sizes send the request at once.
 */
package com.ralvanex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import java.io.File;

class RefundSubmitListener implements View.OnClickListener {
    final OrderRefundActivity activity;

    RefundSubmitListener(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim() drops surrounding whitespace, so a reason made only of spaces counts as empty and
        // is refused.
        String reason = activity.reasonEdit.getText().toString().trim();

        if (reason == null || "".equals(reason)) {
            Toast.makeText(activity, "请填写退款/退货原因", Toast.LENGTH_LONG).show();
            return;
        }

        // photos are uploaded first; the callbacks submit once the last upload reports back
        if (activity.state == 20) {
            // images.size() of 2 uploads firstPhoto only, 3 adds secondPhoto and 4 adds
            // thirdPhoto. Every callback receives the same trimmed reason.
            switch(activity.images.size()) {
                case 2:
                    activity.uploadImage(new File(activity.firstPhoto), new SingleUploadRefundCallback(this, reason));
                    break;
                case 3:
                    activity.uploadImage(new File(activity.firstPhoto), new TwoUploadRefundCallbackFirst(this, reason));
                    activity.uploadImage(new File(activity.secondPhoto), new TwoUploadRefundCallbackSecond(this, reason));
                    break;
                case 4:
                    activity.uploadImage(new File(activity.firstPhoto), new ThreeUploadRefundCallbackFirst(this, reason));
                    activity.uploadImage(new File(activity.secondPhoto), new ThreeUploadRefundCallbackSecond(this, reason));
                    activity.uploadImage(new File(activity.thirdPhoto), new ThreeUploadRefundCallbackThird(this, reason));
                    break;
                // Any other size, such as 0 or 1, submits straight away with no upload.
                default:
                    this.activity.submitRefundAll(activity.orderId, reason);
                    break;
            }
        } else {
            // A count of 0 stops here, before either text field is parsed.
            if (activity.count == 0) {
                Toast.makeText(activity, "请选择需要处理的商品", Toast.LENGTH_LONG).show();
                return;
            }
            // These values are stored on the activity, not in locals, because the upload callbacks
            // read totalMoney and totalNumber from there when they submit. Text that is not a number,
            // such as an emptied amount, asks for the amount instead.
            try {
                this.activity.totalMoney = Float.valueOf(activity.moneyEdit.getText().toString().trim());
                this.activity.totalNumber = Integer.valueOf(activity.numberEdit.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "请填写退款金额", Toast.LENGTH_LONG).show();
                return;
            }

            // A quantity of 0 is refused, while a money amount of 0 passes through.
            if (activity.totalNumber == 0) {
                Toast.makeText(activity, "请选择退货商品数量", Toast.LENGTH_LONG).show();
                return;
            }
            // Same size-to-photo mapping as the state 20 branch, but these callbacks end in
            // submitRefund with the quantity and amount fields.
            switch(activity.images.size()) {
                case 2:
                    activity.uploadImage(new File(activity.firstPhoto), new SingleUploadSubmitCallback(this, reason));
                    break;
                case 3:
                    activity.uploadImage(new File(activity.firstPhoto), new TwoUploadSubmitCallbackFirst(this, reason));
                    activity.uploadImage(new File(activity.secondPhoto), new TwoUploadSubmitCallbackSecond(this, reason));

                    break;
                case 4:
                    activity.uploadImage(new File(activity.firstPhoto), new ThreeUploadSubmitCallbackFirst(this, reason));
                    activity.uploadImage(new File(activity.secondPhoto), new ThreeUploadSubmitCallbackSecond(this, reason));
                    activity.uploadImage(new File(activity.thirdPhoto), new ThreeUploadSubmitCallbackThird(this, reason));
                    break;
                // Sizes other than 2, 3 or 4 submit directly with the values just parsed into the
                // activity.
                default:
                    this.activity.submitRefund(activity.isFullRefund, activity.orderId, activity.totalNumber, activity.totalMoney, activity.count ,reason);
            }
        }
    }
}
