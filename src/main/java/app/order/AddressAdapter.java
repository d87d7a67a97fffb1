/*
 * Backs a list of addresses in which tapping a row either hands that address back to the calling
 * screen or opens it for editing, depending on the changed flag. getView builds a row for every
 * call and binds the name, the phone and the area plus street text with spaces and tabs removed.
 * It also creates a ViewHolder that the row's click, long-click and checkbox listeners all read
 * the address from. Checking a row's box makes that address the default: saveDefaults clears the
 * flag on the other default addresses and sets it on this one, each through its own POST to the
 * edit-address endpoint.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.AddressAddActivity;
import com.ralvanex.mobile.activity.PayActivity;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Address;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import java.util.List;
import app.network.ApiUrls;

public class AddressAdapter extends BaseAdapter {
    Context context;
    List<Address> addresses;
    ArrayList<CheckBox> checkBoxes;
    /**
     * False means a row tap returns the address and finishes the screen; true means a row tap
     * opens the address editor. It is set through setChanged and becomes true after the first
     * return.
     */
    boolean changed;

    /**
     * Last address returned through a row tap; it can also be set from outside through
     * setSelectedAddress.
     */
    private Address selectedAddress;

    public AddressAdapter(List<Address> list, Context context) {
        addresses = list;
        this.context = context;
        checkBoxes = new ArrayList<CheckBox>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return addresses == null ? 0 : addresses.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call instead of reusing convertView, so each row gets its
        // own holder and listeners bound to one position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_address, null);
        holder.nameView = (TextView) convertView.findViewById(R.id.item_address_name);
        holder.phoneView = (TextView) convertView.findViewById(R.id.item_address_phone);
        holder.valueView = (TextView) convertView.findViewById(R.id.item_address_value);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_address_checkbox);
        if (holder != null) {
            holder.address = addresses.get(position);
            holder.checkBox.setVisibility(View.GONE);
            holder.nameView.setText(addresses.get(position).getTrue_name());
            holder.phoneView.setText(addresses.get(position).getMob_phone());
            // Spaces and tabs are removed from both the area text and the street text, which are
            // then joined with no separator; area "A B" and street "1 St" show as "AB1St". Both
            // getters must return non-null values.
            holder.valueView
                    .setText(addresses.get(position).getArea_info().replaceAll(" ", "")
                            .replace("\t", "").replaceFirst("", "").replaceFirst("", "")
                            .replace("", "").replace("", "")
                            + addresses.get(position).getAddress().replaceAll(" ", "")
                            .replace("\t", ""));
            checkBoxes.add(holder.checkBox);
            // A checked box is made unclickable, so the current default cannot be unticked by
            // tapping it.
            if (holder.checkBox.isChecked()) {
                holder.checkBox.setClickable(false);
            } else {
                holder.checkBox.setClickable(true);
            }
            holder.checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the box calls saveDefaults, which sends the default change to the
                    // server; unchecking only restores clickability and sends nothing.
                    if (isChecked) {
                        buttonView.setClickable(false);
                        saveDefaults(holder);
                    } else {
                        buttonView.setClickable(true);
                    }
                }
            });
        }

        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Result code 1 carries the chosen address under "address" back to the activity
                // that started this one for a result. The context must be an Activity, or the
                // casts fail.
                if (!changed) {
                    selectedAddress = holder.address;
                    Intent intent = new Intent(AddressAdapter.this.context, PayActivity.class);
                    intent.putExtra("address", selectedAddress);
                    ((Activity) AddressAdapter.this.context).setResult(1, intent);
                    ((Activity) AddressAdapter.this.context).finish();
                    // After one return the flag stays true, so later taps on any row of this
                    // adapter open the editor instead.
                    changed = true;
                } else {
                    Intent intent = new Intent(AddressAdapter.this.context, AddressAddActivity.class);
                    intent.putExtra("address", holder.address);
                    AddressAdapter.this.context.startActivity(intent);
                }
            }
        });

        convertView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(context, AddressAddActivity.class);
                intent.putExtra("address", holder.address);
                context.startActivity(intent);
                return false;
            }
        });
        convertView.setOnLongClickListener(new AddressLongClickListener(this, holder));

        return convertView;

    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(Address selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    /**
     * Sends one request with an empty is_default for each other address whose is_default is "1",
     * then one request that sets "1" on the tapped address. Each request is sent separately.
     */
    private void saveDefaults(ViewHolder holder) {
        for (Address a : addresses) {

            // The equals check keeps the tapped address from being cleared before it is set;
            // Address equality decides which entry counts as the same one.
            if (!a.equals(holder.address) && "1".equals(a.isIs_default())) {
                updateAddress(a, "");
            }
        }
        updateAddress(holder.address, "1");
    }

    /**
     * A null address sends nothing. Every field of the address is posted again with the new
     * is_default and the login key, and the reply goes to a DefaultAddressCallback given this
     * adapter.
     */
    final void updateAddress(Address address, String isDefault) {
        if (address != null) {
            HttpUtils client = new HttpUtils();
            client.configUserAgent("shop_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("key", BaseApplication.getLoginKey());
            params.addBodyParameter("address_id", address.getAddress_id());
            params.addBodyParameter("true_name", address.getTrue_name());
            params.addBodyParameter("area_id", address.getArea_id());
            params.addBodyParameter("city_id", address.getCity_id());
            params.addBodyParameter("area_info", address.getArea_info());
            params.addBodyParameter("address", address.getAddress());
            params.addBodyParameter("tel_phone", address.getTel_phone());
            params.addBodyParameter("mob_phone", address.getMob_phone());
            params.addBodyParameter("is_default", isDefault);
            client.send(HttpMethod.POST, ApiUrls.editAddressUrl,
                    params, new DefaultAddressCallback(this));
        }
    }

    /**
     * Sets the same result as a row tap but leaves the activity open and changes neither
     * selectedAddress nor changed.
     */
    void pickAddress(ViewHolder holder) {
        ((Activity) context).setResult(1, new Intent(context, PayActivity.class).putExtra("address", holder.address));
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Per-row bundle of views plus the address bound to that row; the listeners capture it, so
     * each tap acts on the address of the row it was built for.
     */
    class ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView valueView;
        CheckBox checkBox;
        Address address;
    }
}
