/*
 * Drives the address book screens under Robolectric, checking each outcome both on screen and in
 * server.state()'s "addresses" array. openList reaches the list the way a user would, through the
 * Me screen's address row, and keeps the list's controller in listScreen so a test can pause and
 * resume it around a returned result. The address helper looks up one stored address by
 * address_id. Tests that use the area wheels first set up LaunchActivtiy, so the wheels have area
 * data to read.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressBookTest extends AppTest {

    /**
     * Set by openList; the add test uses it to pause and resume the list around the form's result.
     */
    private ActivityController<AddressManageActivity> listScreen;

    /** Me → "收货地址", with the list loaded. */
    private AddressManageActivity openList() throws Exception {
        loggedIn();
        // Created only: its own profile load on resume is another job's.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.findViewById(R.id.personalcenter_address).performClick();
        // The intent the Me screen started is reused, so the list gets whatever extras the row put
        // on it.
        Intent intent = shadowOf(me).getNextStartedActivity();
        // setup() runs create, start and resume; the list loads asynchronously, hence the wait for
        // an adapter.
        listScreen = Robolectric.buildActivity(AddressManageActivity.class, intent).setup();
        AddressManageActivity list = listScreen.get();
        waitFor(() -> list.listView.getAdapter() != null);
        // Robolectric lays out no ListView rows by itself; populateItems creates the child views
        // so getChildAt can return them.
        shadowOf(list.listView).populateItems();
        return list;
    }

    /**
     * Returns null when no stored address has that id, which the delete test uses to prove
     * removal.
     */
    private JSONObject address(String id) {
        for (Object a : server.state().getJSONArray("addresses")) {
            if (id.equals(((JSONObject) a).getString("address_id"))) {
                return (JSONObject) a;
            }
        }
        return null;
    }

    /** Long press on a row, then the dialog's button ("修改" is btn_neg, "删除" btn_pos). */
    private static void longPress(AddressManageActivity list, int row, int button) {
        list.listView.getChildAt(row).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The prompt is asserted first, so a wrong dialog fails here rather than on a missing
        // button.
        assertEquals("修改或者删除该地址", dialogText());
        dialog.findViewById(button).performClick();
    }

    /**
     * Only the three text fields are set; the area comes from the picker, so it stays as it was
     * before the call.
     */
    private static void save(AddressAddActivity form, String name, String phone, String address) {
        form.nameInput.setText(name);
        form.phoneInput.setText(phone);
        form.addressInput.setText(address);
        form.findViewById(R.id.add_address_add_button).performClick();
    }

    @Test
    public void theListShowsEachAddress() throws Exception {
        AddressManageActivity list = openList();
        // The server starts with two addresses, shown in this order.
        assertEquals(2, list.listView.getChildCount());
        View first = list.listView.getChildAt(0);
        assertEquals("张三", text(first, R.id.item_address_name));
        assertEquals("13800000000", text(first, R.id.item_address_phone));
        assertEquals("北京北京市东城区东四大街1号", text(first, R.id.item_address_value));
        assertEquals("上海上海市黄浦区南京东路2号", text(list.listView.getChildAt(1), R.id.item_address_value));
    }

    @Test
    public void backWhenTheListCouldNotLoadChoosesNothing() throws Exception {
        loggedIn();
        // Points the client at a local port where the load cannot succeed, so only the loading
        // dialog's dismissal is waited for.
        System.setProperty("mall.server", "http://127.0.0.1:1");
        AddressManageActivity list = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        waitFor(() -> !list.loadingDialog.isShowing());
        list.findViewById(R.id.address_manage_back_button).performClick();
        assertTrue(list.isFinishing());
        // With nothing loaded, back finishes with RESULT_CANCELED, so no address reaches a caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    }

    @Test
    public void anAddressIsAddedWithTheAreaPickedOnTheWheels() throws Exception {
        Robolectric.buildActivity(LaunchActivtiy.class).setup(); // copies the area data
        AddressManageActivity list = openList();
        list.findViewById(R.id.address_manage_add_button).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, add).setup().get();
        form.findViewById(R.id.add_address_area_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.area_pick_province)).setCurrentItem(1);
        ((WheelView) picker.findViewById(R.id.area_pick_district)).setCurrentItem(1);
        // Province index 1 and district index 1, with the city wheel left at 0, give the area text
        // asserted next.
        picker.findViewById(R.id.area_pick_finish).performClick();
        assertEquals("浙江省 杭州市 西湖区", text(form.getWindow().getDecorView(), R.id.add_address_area));
        save(form, "李四", "13900000000", "文三路3号");
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Index 2 because the two seeded addresses come first and the new one is appended third.
        JSONObject added = (JSONObject) server.state().getJSONArray("addresses").get(2);
        assertEquals("330106", added.getString("area_id"));
        assertEquals("330100", added.getString("city_id"));
        assertEquals("浙江省 杭州市 西湖区", added.getString("area_info"));
        assertEquals("李四", added.getString("true_name"));
        // The result is delivered while the list is paused, as on a device; the wait for three
        // rows shows the list reloaded on resume.
        listScreen.pause();
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        listScreen.resume();
        waitFor(() -> list.listView.getAdapter().getCount() == 3);
    }

    @Test
    public void aLongPressedAddressIsEdited() throws Exception {
        AddressManageActivity list = openList();
        // Row 1 is address 2, and btn_neg opens it for editing.
        longPress(list, 1, R.id.btn_neg);
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("修改地址", form.titleText.getText().toString());
        // The edit form arrives filled from the row, so the phone is passed back unchanged.
        save(form, "王五", form.phoneInput.getText().toString(), "南京东路8号");
        waitFor(form::isFinishing);
        assertEquals("王五", address("2").getString("true_name"));
        assertEquals("南京东路8号", address("2").getString("address"));
        // The area picker was never opened, so the stored area_id is kept.
        assertEquals("40", address("2").getString("area_id"));
    }

    @Test
    public void deletingTheDefaultMovesItToTheNextAddress() throws Exception {
        AddressManageActivity list = openList();
        // Row 0 is address 1, the default; btn_pos deletes it.
        longPress(list, 0, R.id.btn_pos);
        waitFor(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals(null, address("1"));
        // The one address left, 2, is now both selected and default, on screen and at the server.
        assertEquals("2", list.selector.getSelectedAddress().getAddress_id());
        assertEquals("1", list.selector.getSelectedAddress().isIs_default());
        assertEquals("1", address("2").getString("is_default"));
    }

    @Test
    public void theFormChecksEachFieldInTurn() throws Exception {
        Robolectric.buildActivity(LaunchActivtiy.class).setup();
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // Each step leaves the address empty, and the toast names the first check that failed: a
        // name of only spaces counts as empty, a five-digit phone is refused, and a landline with
        // area code passes.
        String[][] steps = {{" ", "", "请输入收货人姓名"}, {"李四", "", "请输入收货人联系电话"},
                {"李四", "12345", "请输入正确的联系电话"}, {"李四", "010-12345678", "请选择所在地区"}};
        for (String[] step : steps) {
            save(form, step[0], step[1], "");
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        form.findViewById(R.id.add_address_area_layout).performClick();
        // Finishing the picker untouched accepts its first entries, so only the detail field check
        // is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.area_pick_finish).performClick();
        save(form, "李四", "13900000000", "");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // No step reached the server, which still holds only its two seeded addresses.
        assertEquals(2, server.state().getJSONArray("addresses").size());
    }
}
