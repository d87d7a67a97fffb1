/*
 * Cancel-button listener for the delete-image dialog; its click handler has no body, so cancelling
 * leaves the image list unchanged.
 */
package app.order;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener
{
    final ImageDeleteClickListener owner;
    CancelDeleteListener(ImageDeleteClickListener owner)
    {
		this.owner = owner;
    }

	@Override
	public void onClick(View v) {

	}
	
}
