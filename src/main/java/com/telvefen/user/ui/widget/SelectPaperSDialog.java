/*
 * Bottom sheet that lists paper services and hands the tapped one back to the caller. The
 * constructor fills the list from the given items. Tapping a row passes that item to the listener
 * and closes the sheet, while the close button only closes it.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.model.PaperServiceBean;
import com.telvefen.user.ui.adapter.SelectPaperSAdapter;

import java.util.List;

public class SelectPaperSDialog extends BaseBottomSheetDialog {

    @BindView(R.id.rvServiceType)
    RecyclerView rvServiceType;

    private SelectPaperSAdapter mAdapter = new SelectPaperSAdapter();

    public SelectPaperSDialog(@NonNull Context context, List<PaperServiceBean> list, OnSelectedListener listener) {
        super(context);
        // rvServiceType is read straight after super(context), so the base constructor must
        // already have bound the views; otherwise this is null.
        rvServiceType.setLayoutManager(new LinearLayoutManager(context));
        rvServiceType.setAdapter(mAdapter);
        mAdapter.setList(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null listener is allowed, and the tap still dismisses the sheet.
            if (listener != null) listener.onSelected(mAdapter.getItem(position));
            dismiss();
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_select_service;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel count.
        return R.dimen.dp358;
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnSelectedListener {
        void onSelected(PaperServiceBean bean);
    }

}
