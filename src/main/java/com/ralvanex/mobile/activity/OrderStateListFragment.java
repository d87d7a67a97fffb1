/*
 * Fetches one order state's orders from orderListUrl by POST and passes each reply to a callback
 * that receives this fragment. OrderRefreshResponseCallback handles the first page, and
 * LoadMoreResponseCallback handles later pages. Both requests send the login key, order_state and
 * pageSize as form fields, and the shared page field as curpage in the URL. reloadOrders sets
 * refreshing and resets page to 1 before sending. This class itself only ever sets page to 1; the
 * callbacks get the fragment and its package-private fields.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.RalvanexOrder;
import com.ralvanex.mobile.lib.XListView;

import app.order.RalvanexOrderAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.ArrayList;
import app.network.ApiUrls;

/**
 * Paged order list for one order_state; the first page loads on each resume, and later pages come
 * from pull-up load-more.
 */
public class OrderStateListFragment extends Fragment implements XListView.XListViewListener {
    /**
     * Bundle key that keeps orderState across recreation, because newInstance sets the field
     * directly instead of using fragment arguments.
     */
    private static final String CONTENT_KEY = "Content";
    RalvanexOrderAdapter adapter;
    Button cancelButton;
    XListView listView;
    /**
     * Shown only by reloadOrders; load-more requests put up no dialog.
     */
    ProgressDialog loadingDialog;
    ArrayList<RalvanexOrder> orders;
    /**
     * Set by newInstance or restored from CONTENT_KEY, and sent unchanged as order_state in every
     * request.
     */
    String orderState;
    /**
     * Becomes curpage in the request URL. It starts at 1 and reloadOrders puts it back to 1.
     */
    int page = 1;
    /**
     * Sent as the "page" form field, this is the row count per request; the page number travels as
     * curpage in the URL.
     */
    private int pageSize = 5;
    /**
     * Set true when a first-page reload starts; no code in this class clears it.
     */
    boolean refreshing;

    /**
     * With no arguments Bundle, orderState lives only in the field until onSaveInstanceState
     * writes it out.
     */
    public static OrderStateListFragment newInstance(String orderState) {
        OrderStateListFragment orderListFragment = new OrderStateListFragment();
        orderListFragment.orderState = orderState;
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state overrides the field only if it holds the key, so a fresh creation keeps
        // the value from newInstance.
        if (savedInstanceState != null && savedInstanceState.containsKey(CONTENT_KEY)) {
            this.orderState = savedInstanceState.getString(CONTENT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container does not apply the root element's layout
        // parameters.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.orders, null);
        this.listView = (XListView) inflate.findViewById(R.id.orders_listview);
        this.listView.setXListViewListener(this);
        // Load-more stays off until a response reports more rows; pull-to-refresh stays off, so
        // pulling does not call onRefresh.
        this.listView.setPullLoadEnable(false);
        this.listView.setPullRefreshEnable(false);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from LoginActivity, so the data restarts
        // at page 1.
        reloadOrders();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Uses page as it currently stands, without resetting it and without a dialog. For
        // example, with page at 3 the URL ends with &curpage=3 and the page field carries 5.
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", BaseApplication.getLoginKey());
        requestParams.addBodyParameter("order_state", this.orderState);
        requestParams.addBodyParameter("page", String.valueOf(this.pageSize));
        httpClient.send(HttpMethod.POST, ApiUrls.orderListUrl + "&curpage=" + this.page, requestParams, new LoadMoreResponseCallback(this));
    }

    private void reloadOrders() {
        this.refreshing = true;
        // Reset before the request so the URL asks for curpage=1.
        this.page = 1;
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("key", BaseApplication.getLoginKey());
        requestParams.addBodyParameter("order_state", this.orderState);
        requestParams.addBodyParameter("page", String.valueOf(this.pageSize));
        // The user can cancel this dialog; OrderRefreshResponseCallback dismisses it on success or
        // failure.
        this.loadingDialog = ProgressDialog.show(getActivity(), "", "正在加载", false, true);
        // The send is asynchronous, so the dialog set just above stays up until the callback
        // reacts or the user cancels it.
        httpClient.send(HttpMethod.POST, ApiUrls.orderListUrl + "&curpage=" + this.page, requestParams, new OrderRefreshResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only that result with request code 1 triggers a reload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadOrders();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CONTENT_KEY, this.orderState);
    }
}
