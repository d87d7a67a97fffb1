/*
 * Makes a group of address check boxes act like radio buttons. When a row's box becomes checked,
 * every other box the adapter tracks is unchecked and made clickable again. The checked box is
 * made unclickable, so a tap cannot uncheck it.
 */
package app.order;

import java.util.Iterator;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class AddressCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final AddressAdapter owner;
    private final AddressAdapter.ViewHolder holder;

    AddressCheckedListener(AddressAdapter adapter, AddressAdapter.ViewHolder holder)
    {
        owner = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked)
    {
        // keep a single box checked: uncheck the others and lock the checked one
        if (isChecked)
        {
            Iterator<CheckBox> iterator = owner.checkBoxes.iterator();
            while (iterator.hasNext())
            {
                CheckBox ch = iterator.next();
                // Unchecking another box fires that box's listener with isChecked false, which
                // this method ignores.
                if (!holder.checkBox.equals(ch))
                {
                    ch.setChecked(false);
                    ch.setClickable(true);
                }
            }
            holder.checkBox.setClickable(false);
        }
    }
}
