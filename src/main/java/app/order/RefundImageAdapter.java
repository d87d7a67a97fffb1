/*
 * Feeds a refund-photo grid of at most three cells from a list of RefundImage entries, into which
 * the constructor appends one add-button entry. Add cells open the camera/gallery sheet through
 * AddImageClickListener; photo cells show the bitmap at the entry's path and ask for deletion
 * through ImageDeleteClickListener. The package-private path fields give CameraPickListener its
 * fixed output files.
 */
package app.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RefundImage;

import java.io.File;
import java.util.ArrayList;

public class RefundImageAdapter extends BaseAdapter {

	Context context;
	ArrayList<RefundImage> images;
	/**
	 * Camera targets picked by CameraPickListener from the list size: refund0 for size 1 and any
	 * unmatched size, refund1 for 2, refund2 for 3.
	 */
	final String refund0Path = BaseApplication.pictureDir
			+ File.separator + "refund0.jpg";
	private final String refund00Path = BaseApplication.pictureDir
			+ File.separator + "refund00.jpg";
	final String refund1Path = BaseApplication.pictureDir
			+ File.separator + "refund1.jpg";
	private final String refund10Path = BaseApplication.pictureDir
			+ File.separator + "refund10.jpg";
	final String refund2Path = BaseApplication.pictureDir
			+ File.separator + "refund2.jpg";
	private final String refund20Path = BaseApplication.pictureDir
			+ File.separator + "refund20.jpg";

	/**
	 * One shared add-button entry; ConfirmDeleteListener checks for this same instance before
	 * re-adding it.
	 */
	RefundImage addImage = new RefundImage();
	private final int index0 = 0;
	private final int index1 = 1;
	private final int index2 = 2;

	/**
	 * The caller's list itself is changed: the add entry is appended, so an empty list starts with
	 * one cell.
	 */
	public RefundImageAdapter(Context context, ArrayList<RefundImage> images) {
		this.images = images;
		this.context = context;
		addImage.setAddButton(true);
		addImage.setIndex(index0);
		images.add(addImage);
	}

	@Override
	public int getCount() {
		// Caps the grid at three cells; with four entries only positions 0 to 2 are shown and
		// whatever sits at index 3 is hidden.
		return Math.min(images.size(), 3);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		// A new view is inflated on every call and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_ralvanex_refund_image, null);
		ViewHolder holder = new ViewHolder();
		holder.imageView = (ImageView) view
				.findViewById(R.id.item_ralvanex_refund_image_view);
		holder.imageView.setClickable(true);

		holder.imageView.setImageDrawable(null);
		// The entry's flag, not its position, decides whether the cell is the add button.
		if (images.get(position).isAddButton()) {
			holder.imageView.setImageResource(R.drawable.add_pic);

			holder.imageView.setOnClickListener(new AddImageClickListener(this));
		} else
			{
			// BitmapDrawable(String) decodes the image file at the entry's path.
			holder.imageView.setImageDrawable(new BitmapDrawable(images
					.get(position).getPath()));
			// The position is fixed at bind time; after a removal notifyDataSetChanged rebinds so
			// later cells get fresh positions.
			holder.imageView
					.setOnClickListener(new ImageDeleteClickListener(this, position));
			}
		return view;
	}

	class ViewHolder {
		ImageView imageView;
	}
}
