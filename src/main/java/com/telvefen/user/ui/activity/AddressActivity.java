/*
 * Lists the user's saved addresses and lets the user pick one. BaseListActivity drives loading
 * through getData. Here getData ignores the page and fetches the whole list, and it runs on every
 * onResume, so an address added in AddAddressActivity shows on return. Tapping an item returns
 * that item to the caller under the "address" extra with result code 100 and closes the screen.
 * The add button opens AddAddressActivity.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AddressModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AddressListBean;
import com.telvefen.user.ui.adapter.AddressAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

import java.util.List;

//地址管理页
public class AddressActivity extends BaseListActivity implements OnItemClickListener {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new AddressAdapter();
    }

    @Override
    protected void getData(int page) {
        getAddressData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAdapter is supplied by getAdapter through the base class and must exist once
        // super.onCreate returns.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this call covers the first load; onCreate starts no
        // load of its own.
        getData(0);
    }

    //地址列表
    private void getAddressData() {
        showLoading("加载中");
        AddressModel.getAddressListData(new OnHttpParseResponse<List<AddressListBean>>() {
            @Override
            public void onSuccessResponse(List<AddressListBean> data) {
                // The whole list is handed to the base class as page 1.
                setData(data, 1, true);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    //添加地址
    @OnClick(R.id.btnAddAddress)
    public void onViewClicked() {
        ActivityUtils.startActivity(this, AddAddressActivity.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes the adapter holds the AddressListBean items supplied by the list
        // request.
        AddressListBean addressListBean = (AddressListBean) mAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("address", addressListBean);
        // The caller must check for result code 100 and read the "address" extra.
        setResult(100, intent);
        finish();
    }

}
