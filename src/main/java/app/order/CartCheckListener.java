/*
 * Keeps a cart row's checkbox in step with the row's goods views and with the adapter's shared
 * selection state: checkStates by position, the checkedCars list and the all-checked callback.
 * Checking a row checks all its goods and reports all-checked once every checkbox is on.
 * Unchecking always clears the all-checked state.
 */
package app.order;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralvanex.mobile.data.ShoppingCar;
import com.ralvanex.mobile.widget.CartGoodsView;

class CartCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ShoppingCarAdapter.ViewHolder holder;
    private final int position;
    final ShoppingCarAdapter adapter;

    CartCheckListener(ShoppingCarAdapter adapter, ShoppingCarAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    // 勾选时同步勾选该项下的全部商品并检查是否已全部勾选，取消勾选时同步更新选择状态
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While allChecked is true, changes to this box update nothing here.
        if (!adapter.allChecked) {
            if (isChecked) {
                for (int i = 0; i < holder.goodsLayout.getChildCount(); i++) {
                    ((CartGoodsView) holder.goodsLayout.getChildAt(i)).setChecked(true);
                }

                // Counts checked boxes from the start and stops at the first unchecked one, so k
                // equals the size only if every box is checked. For example, checked, checked,
                // unchecked stops at k=2 and no callback fires.
                int j = 0;
                int k = 0;
                while (j < adapter.checkBoxes.size()) {
                    if (((CheckBox) adapter.checkBoxes.get(j)).isChecked()) {
                        j++;
                        k++;
                    } else {
                        break;
                    }
                }
                if (k == adapter.checkBoxes.size()) {
                    adapter.allCheckedListener.onAllChecked(true);
                }

                adapter.checkStates.put(position, true);
                adapter.checkedCars.add((ShoppingCar) adapter.carts.get(position));
            } else {
                // The row's goods views are unchecked only when the box is pressed by a touch. In
                // every case the row's cart is removed from checkedCars and its state is stored as
                // false.
                if (holder.checkBox.isPressed()) {
                    for (int i = 0; i < holder.goodsLayout.getChildCount(); i++) {
                        ((CartGoodsView) holder.goodsLayout.getChildAt(i)).setChecked(false);
                    }
                    adapter.checkedCars.remove(adapter.carts.get(position));
                }
                adapter.allCheckedListener.onAllChecked(false);
                adapter.checkedCars.remove(adapter.carts.get(position));
                adapter.checkStates.put(position, false);
            }
        }
    }
}
