package app.order;

import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class AddressDeleteListener implements View.OnClickListener {

    final AddressLongClickListener parent;

    private final AddressAdapter.ViewHolder holder;

    AddressDeleteListener(AddressLongClickListener parent, AddressAdapter.ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        co.c_2 http = new co.c_2();
        http.b("shop_client_android");
        cy.d_2 params = new cy.d_2();
        params.d("key", BaseApplication.getLoginKey());
        // The request carries the login key and this address's id. The callback gets the same
        // holder, so it removes exactly this address on success.
        params.d("address_id", holder.address.getAddress_id());
        http.a(da.c_2.a_2.POST, "https://www.shop.example/m/index.php?act=member_address&op=address_del", params,
                new AddressDeleteCallback(this, holder));
    }
}
