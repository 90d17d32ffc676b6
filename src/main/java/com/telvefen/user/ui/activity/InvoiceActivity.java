/*
 * Lists orders that can be invoiced, ten per page. The user selects some or all of them through
 * the adapter, and the chosen ids start the invoice form. The adapter is given this activity.
 * unSelectedStatus and setTotlePrice are the public hooks for resetting the select-all circle and
 * showing the total. A main-thread event with from-id 9 removes an order from the list; receiving
 * it relies on the class being marked for event bus registration.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.InvoiceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.InvoiceOrderBean;
import com.telvefen.user.ui.adapter.InvoiceAdapter;
import com.telvefen.user.ui.base.BaseListActivity;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEvenBus
public class InvoiceActivity extends BaseListActivity {

    @BindView(R.id.circle_check)
    View circleCheck;
    @BindView(R.id.tvInvoiceMoney)
    TextView tvInvoiceMoney;

    /**
     * Latest page response, overwritten by every successful load.
     */
    InvoiceOrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("发票");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new InvoiceAdapter(this);
    }

    @Override
    protected void getData(final int page) {
        showLoading("加载中");
        // The page size is fixed at 10, and the page number comes from the list base class.
        InvoiceModel.getInvoiceOrderData(page, 10, new OnHttpParseResponse<InvoiceOrderBean>() {
            @Override
            public void onSuccessResponse(InvoiceOrderBean response) {
                orderBean = response;
                setData(response.getList(), page, response.isNothing());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is the only menu item this screen adds.
        MenuItem recordItem = menu.add(0, 2, 0, "发票记录");
        recordItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected item opens the billing record screen.
        ActivityUtils.startActivity(BillingRecordActivity.class);
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tvInvoiceMoneyRead, R.id.tvInvoiceMoney, R.id.btnInvoiceImmediately, R.id.tv_check, R.id.circle_check})
    public void onViewClicked(View view) {
        // The cast holds because getAdapter always returns an InvoiceAdapter.
        InvoiceAdapter mAdapter = (InvoiceAdapter) this.mAdapter;
        switch (view.getId()) {
            case R.id.btnInvoiceImmediately:

                String ids = mAdapter.getInvoiceIds();
                // An empty or null id string means nothing is selected, so the form is not opened.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showLong("请您先选择");
                    return;
                }
                Intent intent = new Intent(this, InvoiceInformationActivity.class);
                // The ids go under selectedIds as a single string, exactly as the adapter produced
                // them.
                intent.putExtra("selectedIds", ids);
                ActivityUtils.startActivity(intent);

                break;
            case R.id.circle_check:
            case R.id.tv_check:
                // Select-all is refused on an empty list, so the circle cannot show selected with
                // no rows behind it.
                if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    ToastUtils.showLong("暂无可开发票");
                    return;

                }
                // The circle's own selected state is the toggle: it is flipped and the adapter
                // gets the new value, so unselected becomes selected and every row is selected.
                boolean selected = circleCheck.isSelected();
                circleCheck.setSelected(!selected);
                mAdapter.selectedAll(!selected);
                break;
        }
    }


    public void unSelectedStatus() {
        circleCheck.setSelected(false);
    }


    public void setTotlePrice(BigDecimal s) {
        // Concatenating with an empty string prints BigDecimal's toString, so the scale is kept;
        // 12.50 shows as 12.50.
        tvInvoiceMoney.setText(s + "");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent anyEvent) {
        // Only events with from-id 9 are handled, and the getDiscribe payload is cast to the id
        // string of the order to remove.
        if (anyEvent.getFromID() == 9) {
            String id = (String) anyEvent.getDiscribe();
            ((InvoiceAdapter) mAdapter).removeInvice(id);
        }
    }
}
