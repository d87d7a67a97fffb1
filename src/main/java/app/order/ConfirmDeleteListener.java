/*
 * Removes the refund image at the stored position when the dialog's delete button is pressed, then
 * refreshes the grid.
 */
package app.order;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener
{
    private final int position;
    final ImageDeleteClickListener owner;
    ConfirmDeleteListener(ImageDeleteClickListener owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public void onClick(View v) {

		owner.adapter.images.remove(position);
		// Re-adding the add entry when it is missing keeps a cell for picking a new photo.
		if (!owner.adapter.images.contains(owner.adapter.addImage)) {
			owner.adapter.images.add(owner.adapter.addImage);
		}
		owner.adapter.notifyDataSetChanged();
	}
	
}
