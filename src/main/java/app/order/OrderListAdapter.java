/*
 * Binds a list of orders to list rows, reusing inflated rows through a ViewHolder kept in each
 * row's tag. getView fills the texts from the order at that position and gives each of the four
 * buttons a new listener built from the adapter and position.
 */
package app.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Order;
import com.ralvanex.mobile.lib.TimeFormatter;

import java.util.ArrayList;

/**
 * Order-history rows. Each row shows the pay number, order time and amount, with buttons to pay
 * from the balance, ask for a refund, confirm receipt and delete the order. The row listeners
 * read context, orders and progressDialog from here.
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * May be null, and then getCount reports no rows; getItem and getView read it without a null
     * check.
     */
    ArrayList<Order> orders;
    Context context;
    ProgressDialog progressDialog;

    public OrderListAdapter(ArrayList<Order> orders, Context context, ProgressDialog progressDialog) {
        this.orders = orders;
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must be below getCount.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the order, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // First use of a row inflates the layout and caches its views in a holder stored as the
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            holder = new ViewHolder();
            holder.numberView = (TextView) convertView.findViewById(R.id.item_order_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_order_time);
            holder.totalView = (TextView) convertView.findViewById(R.id.item_order_total);
            holder.payButton = (Button) convertView.findViewById(R.id.item_order_pay_button);
            holder.refundButton = (Button) convertView.findViewById(R.id.item_order_refund_button);
            holder.receiveButton = (Button) convertView.findViewById(R.id.item_order_receive_button);
            holder.deleteButton = (Button) convertView.findViewById(R.id.item_order_delete_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous order, so every field is set again.
        Order order = orders.get(position);
        holder.order = order;
        holder.numberView.setText("订单编号:" + order.getPay_sn());
        holder.timeView.setText("下单时间:" + TimeFormatter.formatDateTime(Long.valueOf(order.getAdd_time())));
        holder.totalView.setText("总额￥:" + order.getOrder_amount());
        // Listeners are replaced on every bind, so a recycled row's buttons act on the position it
        // now shows, not the one it showed before.
        holder.payButton.setOnClickListener(new PointsQueryListener(this, position));
        // Only the refund listener also receives the holder, which carries the row's order and
        // views.
        holder.refundButton.setOnClickListener(new TimeCheckClickListener(this, holder, position));
        holder.receiveButton.setOnClickListener(new ReceiveConfirmClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteOrderListener(this, position));
        return convertView;
    }

    /**
     * Per-row cache of views plus the order last bound to it; one instance lives in each inflated
     * row's tag.
     */
    class ViewHolder {
        Order order;
        TextView numberView;
        TextView timeView;
        TextView totalView;
        Button payButton;
        Button refundButton;
        Button receiveButton;
        Button deleteButton;
    }
}
