/*
 * Listener for the third of three photo uploads on the state 20 refund route; success and failure
 * run the same check and the same call.
 */
package com.ralvanex.mobile.activity;

/**
 * Calls submitRefundAll once selectedNumber equals images.size() - 1.
 */
class ThreeUploadRefundCallbackThird implements OrderRefundActivity.RefundUploadListener {
    final RefundSubmitListener submitter;
    private final String reason;

    ThreeUploadRefundCallbackThird( RefundSubmitListener submitter, String reason)
    {
        this.submitter = submitter;
        this.reason = reason;
    }

    @Override
    public void onSuccess() {
        // With images.size() of 4, as set up for three uploads, the call happens only when
        // selectedNumber is 3.
        if(submitter.activity.selectedNumber == submitter.activity.images.size()-1) {
            this.submitter.activity.submitRefundAll(submitter.activity.orderId, reason);
        }
    }

    @Override
    public void onFailure() {
        if(submitter.activity.selectedNumber == submitter.activity.images.size()-1) {
            this.submitter.activity.submitRefundAll(submitter.activity.orderId, reason);
        }
    }
}
