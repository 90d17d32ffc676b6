/*
 * Fills address rows from AddressListBean. Each row's edit button opens EditAddressActivity with
 * the whole bean, and a tap elsewhere on the row goes to the OnItemClick callback, if one is set.
 */
package com.telvefen.user.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.AddressListBean;
import com.telvefen.user.ui.activity.EditAddressActivity;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> implements OnItemClickListener {
    public AddressAdapter() {
        super(R.layout.item_address);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        // The "收货人：" label is always shown, followed by the name only when one is present; a
        // missing phone becomes an empty string.
        helper.setText(R.id.tvReceiverName, TextUtils.isEmpty(item.getName()) ? "收货人：" : "收货人：" + item.getName())
                .setText(R.id.tvPhone, TextUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());
        helper.setText(R.id.tvAddress, item.getArea().getText());
        // Rebinding a recycled row replaces the previous listener, so the captured item is always
        // the row's current one.
        helper.getView(R.id.tvEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditAddressActivity.class);
                // The whole bean is passed under "addressId", so AddressListBean must be a type
                // putExtra accepts.
                intent.putExtra("addressId", item);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    private OnItemClick mOnItemClick;

    public void setOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps are ignored until setOnItemClick has supplied a callback.
        if (mOnItemClick != null) {
            mOnItemClick.itemClick(getItem(position));
        }
    }

    public interface OnItemClick {
        void itemClick(AddressListBean item);
    }
}
