/*
 * Binds orders to list rows showing the pay serial number, formatted order time, total and one
 * OrderStoreView per store, and starts payment when a row's pay button is tapped. Rows are
 * recycled through a holder stored as the view tag, and each bind rebuilds the row's store views.
 * pay shows a progress dialog and posts the login key to the payment endpoint with the pay serial
 * number in the URL; PayResponseCallback handles the reply and dismisses the dialog.
 */
package app.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.data.RalvanexOrderStore;
import com.ralvanex.mobile.lib.TimeFormatter;
import com.ralvanex.mobile.widget.OrderStoreView;

import java.util.ArrayList;
import app.network.ApiUrls;

/**
 * 订单列表适配器
 * 
 */
public class RalvanexOrderAdapter extends BaseAdapter {
    /**
     * Package-private because PayResponseCallback and the pay listeners use it to show dialogs and
     * start activities.
     */
    Context context;
    /**
     * Read by PayClickListener to find the tapped order's pay serial number.
     */
    ArrayList<RalvanexOrder> orders;

    public RalvanexOrderAdapter(Context context, ArrayList<RalvanexOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {

        // A null list shows as empty instead of throwing.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns null, so row data is always read from orders directly.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderViewHolder holder = null;
        // Child views are looked up only for a newly inflated row; a recycled row supplies them
        // through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ralvanex_order,
                    null);
            holder = new OrderViewHolder();
            holder.numberView = (TextView) convertView
                    .findViewById(R.id.item_ralvanex_order_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_ralvanex_order_time);
            holder.totalView = (TextView) convertView.findViewById(R.id.item_ralvanex_order_total);
            holder.storeLayout = (LinearLayout) convertView
                    .findViewById(R.id.item_ralvanex_order_store_layout);
            holder.payLayout = (RelativeLayout) convertView
                    .findViewById(R.id.item_ralvanex_order_pay_layout);
            holder.payButton = (Button) convertView.findViewById(R.id.item_ralvanex_order_pay_button);
            // The tag must be set here because the recycled-row branch reads the holder back from
            // it.
            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so it must reset every view it touches.
        bindOrder(holder, position);
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    class OrderViewHolder
    {
        TextView numberView;
        TextView timeView;
        TextView totalView;
        Button payButton;
        RelativeLayout payLayout;
        LinearLayout storeLayout;
    }

    /**
     * Fills one row from the order at the given position and wires its pay button.
     */
    private void bindOrder(OrderViewHolder holder, final int position) {

        /** 订单号和下单时间 */
        holder.numberView.setText("订单编号:" + orders.get(position).getPay_sn());
        // The stored add time is turned into a long before formatting.
        String orderadd = TimeFormatter.formatDateTime(Long.valueOf(orders.get(position).getAdd_time()));
        holder.timeView.setText("下单时间:" + orderadd);

        /** 金额 */
        if (orders.get(position).getPay_amount() == 0) {
            // A zero pay amount hides the whole pay block, button included.
            holder.payLayout.setVisibility(View.GONE);
        }
        else
        {
            // VISIBLE is set again because a recycled row may have been hidden by an earlier
            // zero-amount order.
            holder.payLayout.setVisibility(View.VISIBLE);
            // The amount is wrapped in a font tag so Html.fromHtml draws it red; an amount of 99.5
            // shows as 总额￥: 99.5 with the number in red.
            holder.totalView.setText(Html.fromHtml(
                    "总额￥:" + " <font color=\"#ff0000\">" + orders.get(position).getPay_amount()
                            + "</font>"));
        }
        /** 列出订单中的所有商店和商品 */
        holder.storeLayout.removeAllViews();

        // Store views were cleared just before, so a recycled row does not keep the previous
        // order's stores; the order list must be non-null for this loop.
        for (RalvanexOrderStore store : orders.get(position).getOrder_list()) {
            OrderStoreView view = new OrderStoreView(context, store);
            holder.storeLayout.addView(view);
        }
        /** 支付按钮 */
        holder.payButton.setOnClickListener(new PayClickListener(this, position));

    }

    /**
     * Sends the payment request for one pay serial number.
     */
    final void pay(String pay_sn) {

        // The dialog cannot be cancelled by the user; only PayResponseCallback dismisses it.
        final ProgressDialog dialog = ProgressDialog.show(context, "", "正在支付", false, false);
        final HttpUtils http = new HttpUtils();
        http.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        // The login key goes in the POST body while the pay serial number is appended to the URL
        // query.
        params.addBodyParameter("key", BaseApplication.getLoginKey());

        // The callback gets the dialog so both its failure and success paths can close it.
        http.send(HttpRequest.HttpMethod.POST,
                ApiUrls.paymentPayUrl + "&pay_sn=" + pay_sn, params,
                new PayResponseCallback(this, dialog));
    }
}
