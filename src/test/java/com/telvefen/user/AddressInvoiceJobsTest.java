package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.telvefen.user.ui.activity.AddAddressActivity;
import com.telvefen.user.ui.activity.AddressActivity;
import com.telvefen.user.ui.activity.BillingRecordActivity;
import com.telvefen.user.ui.activity.EditAddressActivity;
import com.telvefen.user.ui.activity.InvoiceActivity;
import com.telvefen.user.ui.activity.InvoiceInformationActivity;
import com.telvefen.user.ui.activity.ViewInvoiceActivity;
import com.telvefen.user.ui.activity.ViewInvoiceInfoActivity;
import com.telvefen.user.ui.view.PickCityView.AreaPickerView;
import com.telvefen.user.ui.widget.MyEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J1–J4 and K1–K6: addresses and invoices, from the Mine tab's invoice entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AddressInvoiceJobsTest extends AppTestBase {

    @Before
    public void loggedInWithoutStoredAreas() {
        loggedIn();
        SPUtils.getInstance().remove("city");
    }

    @Test
    public void pickedAddressIsTheInvoicesMailingAddress() {
        InvoiceInformationActivity form = invoiceForm("202405010930000001");

        // The address list is finishing only if the row click closed it with a result.
        assertTrue(chooseAddress(form, "收货人：王小明").isFinishing());

        assertEquals("收件人：王小明", text(form, R.id.tvName));
        assertEquals("广东省深圳市南山区 科技园路1号", text(form, R.id.tvAddress));
    }

    @Test
    public void addingAnAddressRefusesABadMobileThenSavesIt() {
        AddressActivity addresses = addressBook();
        click(addresses.findViewById(R.id.btnAddAddress));
        AddAddressActivity add = next(AddAddressActivity.class);
        waitFor(() -> !SPUtils.getInstance().getString("city").isEmpty());
        edit(add, R.id.mevName).setText("陈晨");
        // A seven-digit mobile; the toast on save is about the mobile even though no area has been
        // picked yet.
        edit(add, R.id.mevPhone).setText("1380000");
        edit(add, R.id.mevAddress).setText("体育西路100号");

        click(add.findViewById(R.id.btn_save_address));
        assertEquals("请填写正确的手机号！", toast());

        edit(add, R.id.mevPhone).setText("13612345678");
        // Positions 0, 1, 0 pick the first province, its second city and that city's first
        // district; the city field then shows city and district joined without a space.
        pickArea(add, R.id.mevProvince, 0, 1, 0);
        assertEquals("广州天河", edit(add, R.id.mevCity).getText());
        click(add.findViewById(R.id.btn_save_address));
        waitFor(add::isFinishing);

        // The saved area text joins province, city and district, then the street after one space.
        JsonObject saved = server.store().findBy("addresses", "phone", "13612345678");
        assertEquals("陈晨", saved.get("name").getAsString());
        assertEquals("广东省广州市天河区 体育西路100号", saved.getAsJsonObject("area").get("text").getAsString());
    }

    @Test
    public void editingAnAddressSavesTheNewValues() {
        AddressActivity addresses = addressBook();
        // Only rows currently laid out on screen can be found this way.
        click(row(list(addresses), "收货人：李华").findViewById(R.id.tvEdit));
        EditAddressActivity edit = next(EditAddressActivity.class);
        assertEquals("13900000002", edit(edit, R.id.mevPhone).getText());
        waitFor(() -> !SPUtils.getInstance().getString("city").isEmpty());
        edit(edit, R.id.mevName).setText("李华华");
        // Positions 0, 0, 1 pick the second district of the first city; the stored region id and
        // area text must change with it.
        pickArea(edit, R.id.mevCity, 0, 0, 1);

        click(edit.findViewById(R.id.btnSaveAddress));
        waitFor(edit::isFinishing);

        assertEquals("修改地址成功", toast());
        JsonObject saved = server.store().findBy("addresses", "id", "2");
        assertEquals("李华华", saved.get("name").getAsString());
        assertEquals(4, saved.get("region_id").getAsInt());
        assertEquals("广东省深圳市福田区 建国路88号", saved.getAsJsonObject("area").get("text").getAsString());
    }

    @Test
    public void areaFieldsDoNothingWithoutTheAreaTree() {
        AddressActivity addresses = addressBook();
        failing("POST", "/common/areapick", () -> {
            click(addresses.findViewById(R.id.btnAddAddress));
            AddAddressActivity add = next(AddAddressActivity.class);
            // The failed area request is let to answer before the tap, so the field is tapped
            // after the fetch has already failed.
            finishRequests();
            click(add.findViewById(R.id.mevProvince));
            assertEquals("", edit(add, R.id.mevProvince).getText());

            click(row(list(addresses), "收货人：李华").findViewById(R.id.tvEdit));
            EditAddressActivity edit = next(EditAddressActivity.class);
            finishRequests();
            click(edit.findViewById(R.id.mevCity));
            // The edit screen is checked by the latest dialog not showing, not by the field's
            // text.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void deletingAnAddressRemovesIt() {
        // A copy of seeded address 1 under a new id and name, and not the default, so deleting it
        // leaves the seeded addresses as they were.
        JsonObject extra = server.store().findBy("addresses", "id", "1").deepCopy();
        extra.addProperty("id", 50);
        extra.addProperty("name", "赵六");
        extra.addProperty("is_default", 0);
        server.store().table("addresses").add(extra);
        AddressActivity addresses = addressBook();
        click(row(list(addresses), "收货人：赵六").findViewById(R.id.tvEdit));
        EditAddressActivity edit = next(EditAddressActivity.class);

        click(edit.findViewById(R.id.tvDelete));
        waitFor(edit::isFinishing);

        assertEquals("删除成功", toast());
        assertNull(server.store().findBy("addresses", "id", "50"));
    }

    @Test
    public void choosingOrdersNeedsOneAndSelectAllSumsThem() {
        InvoiceActivity invoice = invoices();
        // This order belongs to the seeded invoice whose orders theInvoicesOrdersAreListed shows,
        // and it is absent from the list of orders that can be invoiced.
        assertFalse(visibleText(list(invoice)).contains("202404200800000003"));

        click(invoice.findViewById(R.id.btnInvoiceImmediately));
        assertEquals("请您先选择", toast());

        // Selecting all totals the shown orders to 88.80 and passes their ids as "4,2,1" in list
        // order.
        click(invoice.findViewById(R.id.circle_check));
        assertEquals("88.80", text(invoice, R.id.tvInvoiceMoney));
        click(invoice.findViewById(R.id.btnInvoiceImmediately));
        assertEquals("4,2,1", next(InvoiceInformationActivity.class).getIntent().getStringExtra("selectedIds"));
    }

    @Test
    public void applyingNeedsTheCompanyFieldsThenInvoicesTheOrder() {
        // A copy of order 2 with its own id, number and price, so invoicing it changes no order
        // the other tests read.
        JsonObject order = server.store().findBy("orders", "id", "2").deepCopy();
        order.addProperty("id", 60);
        order.addProperty("order_no", "202405200800000060");
        order.addProperty("pay_price", "128.00");
        server.store().table("orders").add(order);
        InvoiceActivity invoice = invoices();
        InvoiceInformationActivity form = invoiceForm(invoice, "202405200800000060");
        chooseAddress(form, "收货人：王小明");
        // btnProper switches the form to the company fields; save is refused with the deposit bank
        // toast while that field and the account are empty.
        click(form.findViewById(R.id.btnProper));
        edit(form, R.id.mevName).setText("广州云帆贸易有限公司");
        edit(form, R.id.mevRegisteredAddress).setText("广州市天河区天河路1号");
        edit(form, R.id.mevRegisterPhone).setText("02088886666");

        click(form.findViewById(R.id.btnSaveAddress));
        assertEquals("请输入开户银行", toast());

        edit(form, R.id.mevDepositBank).setText("招商银行天河支行");
        edit(form, R.id.mevBankAccount).setText("6225880212345678");
        click(form.findViewById(R.id.btnSaveAddress));
        waitFor(form::isFinishing);

        // The form starts the records screen on success; next() takes it so it is not left as the
        // next started activity.
        next(BillingRecordActivity.class);
        JsonObject made = server.store().findBy("invoices", "headname", "广州云帆贸易有限公司");
        assertEquals("2", made.get("typedata").getAsString());
        assertEquals("128.00", made.get("money").getAsString());
        assertEquals(1, server.store().findBy("orders", "id", "60").get("invoiced").getAsInt());
        // The invoice list reloads over the network and then drops the invoiced order.
        waitFor(() -> !visibleText(list(invoice)).contains("202405200800000060"));
    }

    @Test
    public void invoiceRecordsListTheUsersInvoices() {
        BillingRecordActivity records = records();

        String shown = visibleText(list(records));
        assertTrue(shown.contains("增值税普通发票"));
        assertTrue(shown.contains("已开票"));
        assertTrue(shown.contains("收件人：王小明"));
    }

    @Test
    public void wholeInvoiceAmountShowsAsItIs() {
        JsonObject whole = server.store().findBy("invoices", "id", "1").deepCopy();
        whole.addProperty("id", 2);
        // An amount with no decimals must show as "120"; the row is removed in finally because the
        // shared server keeps it for later tests otherwise.
        whole.addProperty("money", "120");
        whole.addProperty("createtime", "2024-05-22 10:00:00");
        server.store().table("invoices").add(whole);
        try {
            assertTrue(visibleText(list(records())).contains("120"));
        } finally {
            server.store().table("invoices").remove(whole);
        }
    }

    @Test
    public void oneInvoiceShowsItsHeadAndOrderCount() {
        ViewInvoiceActivity view = viewInvoice();

        assertEquals("公司", text(view, R.id.tvInvoiceHead));
        assertEquals("99.00", text(view, R.id.tvInvoiceHeadMoney));
        assertEquals("一张发票包含1个订单", text(view, R.id.tvViewInvoiceContent));
    }

    @Test
    public void theInvoicesOrdersAreListed() {
        click(viewInvoice().findViewById(R.id.clSee));
        ViewInvoiceInfoActivity orders = next(ViewInvoiceInfoActivity.class);
        // The orders of the invoice arrive over the network after the screen opens.
        waitFor(() -> visibleText(list(orders)).contains("202404200800000003"));

        assertTrue(visibleText(list(orders)).contains("¥99"));
    }

    @Test
    public void emailingAnInvoiceRefusesABadAddress() {
        ViewInvoiceActivity view = viewInvoice();
        click(view.findViewById(R.id.btnSend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText mail = dialog.findViewById(R.id.et_mail);

        // An address with nothing after "@" is refused with a toast and the dialog stays open.
        mail.setText("finance@");
        click(dialog.findViewById(R.id.tvSend));
        assertEquals("请输入正确格式的邮箱地址", toast());
        assertTrue(dialog.isShowing());

        mail.setText("finance@example.com");
        click(dialog.findViewById(R.id.tvSend));
        // Sending goes over the network, so the success toast is waited for; the server then keeps
        // the address on invoice 1.
        waitFor(() -> "发票已发送至finance@example.com".equals(toast()));
        assertEquals("finance@example.com",
                server.store().findBy("invoices", "id", "1").get("email").getAsString());
    }

    /** Mine tab → 发票: the orders that can be invoiced, loaded. */
    private static InvoiceActivity invoices() {
        // openTab builds a new main screen on each call.
        View mine = openTab("我的");
        click(mine.findViewById(R.id.tvInvoice));
        InvoiceActivity invoice = next(InvoiceActivity.class);
        // A known order number appearing means the list has loaded.
        waitFor(() -> visibleText(list(invoice)).contains("202405010930000001"));
        return invoice;
    }

    /** The invoice form for one chosen order. */
    private static InvoiceInformationActivity invoiceForm(String orderNo) {
        return invoiceForm(invoices(), orderNo);
    }

    private static InvoiceInformationActivity invoiceForm(InvoiceActivity invoice, String orderNo) {
        // Tapping the row selects that order before the invoice button is pressed.
        click(row(list(invoice), orderNo));
        click(invoice.findViewById(R.id.btnInvoiceImmediately));
        return next(InvoiceInformationActivity.class);
    }

    /** Picks the address row with the text on the list the form opens, and hands it back. */
    private static AddressActivity chooseAddress(InvoiceInformationActivity form, String text) {
        AddressActivity addresses = addressBook(form);
        click(row(list(addresses), text));
        // The address list was built on its own, so its result code and intent are handed to the
        // form here to reach the form's result handling.
        shadowOf(form).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(),
                shadowOf(addresses).getResultIntent());
        return addresses;
    }

    /** The form's mailing address field: the address list, started for a result and loaded. */
    private static AddressActivity addressBook(InvoiceInformationActivity form) {
        click(form.findViewById(R.id.mevMailingAddress));
        // The for-result intent carries what the form sent, so the list opens in its picking mode.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        // Any row label shown means the addresses have loaded.
        waitFor(() -> visibleText(list(addresses)).contains("收货人："));
        return addresses;
    }

    private static AddressActivity addressBook() {
        return addressBook(invoiceForm("202405010930000001"));
    }

    /** 发票 → menu 发票记录, loaded. */
    private static BillingRecordActivity records() {
        // Menu item id 2 on the invoice list opens the records.
        shadowOf(invoices()).clickMenuItem(2);
        BillingRecordActivity records = next(BillingRecordActivity.class);
        waitFor(() -> visibleText(list(records)).contains("发票"));
        return records;
    }

    /** The first invoice record, opened and loaded. */
    private static ViewInvoiceActivity viewInvoice() {
        click(row(list(records()), "增值税普通发票"));
        ViewInvoiceActivity view = next(ViewInvoiceActivity.class);
        // The head field fills once the invoice details arrive.
        waitFor(() -> !text(view, R.id.tvInvoiceHeadNmae).isEmpty());
        return view;
    }

    /** From the province tab, picks the province, city and district at these positions. */
    private static void pickArea(Activity screen, int field, int... positions) {
        click(screen.findViewById(field));
        // The area field shows the picker as the latest dialog.
        AreaPickerView picker = (AreaPickerView) ShadowDialog.getLatestDialog();
        ListView levels = find(picker.getWindow().getDecorView(), ListView.class);
        // The level tabs are the second child of the list's parent; tapping the first goes back to
        // the province level, so positions start there even when the field opened on another
        // level.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) levels.getParent()).getChildAt(1);
        click(tabs.getChildAt(0));
        for (int position : positions) {
            // Each item click moves to the next level; the picker must close after the district.
            levels.performItemClick(null, position, position);
        }
        assertFalse(picker.isShowing());
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.mRecyclerView);
    }

    /** The shown row whose text holds the given text. */
    private static View row(RecyclerView list, String text) {
        // Rows scrolled out of view are not children, so they are never matched; the error lists
        // all shown text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + visibleText(list));
    }

    private static MyEditView edit(Activity screen, int id) {
        return screen.findViewById(id);
    }

}
