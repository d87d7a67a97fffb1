/*
 * Upload listener for the single photo on the refund route that sends quantity and amount. On
 * success or failure alike, once selectedNumber equals images.size() - 1, it calls submitRefund
 * and then empties picPaths.
 */
package com.ralvanex.mobile.activity;

class SingleUploadSubmitCallback implements OrderRefundActivity.RefundUploadListener {
    final RefundSubmitListener submitter;
    private final String reason;

    SingleUploadSubmitCallback( RefundSubmitListener submitter, String reason)
    {
        this.submitter = submitter;
        this.reason = reason;
    }

    @Override
    public void onSuccess() {
        // isFullRefund, orderId, totalNumber, totalMoney and count are read from the activity when
        // this callback runs, not when it was built. With images.size() of 2 the call needs
        // selectedNumber 1.
        if(submitter.activity.selectedNumber == submitter.activity.images.size()-1){
            submitter.activity.submitRefund(submitter.activity.isFullRefund, submitter.activity.orderId, submitter.activity.totalNumber, submitter.activity.totalMoney, submitter.activity.count, reason);
            submitter.activity.picPaths = "";
        }
    }

    @Override
    public void onFailure() {
        if(submitter.activity.selectedNumber == submitter.activity.images.size()-1){
            submitter.activity.submitRefund(submitter.activity.isFullRefund, submitter.activity.orderId, submitter.activity.totalNumber, submitter.activity.totalMoney, submitter.activity.count, reason);
            submitter.activity.picPaths = "";
        }
    }
}
