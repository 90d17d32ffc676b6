/*
 * Bottom sheet that lists offline services and reports the one the user picks. The list is filled
 * once in the constructor. A row tap calls the listener with that item and then dismisses the
 * sheet. The close button dismisses it without calling the listener.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.model.OfflineServiceBean;
import com.telvefen.user.ui.adapter.SelectServiceAdapter;

import java.util.List;

public class SelectServiceDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rvServiceType)
    RecyclerView rvServiceType;

    private SelectServiceAdapter mAdapter = new SelectServiceAdapter();

    public SelectServiceDialog(@NonNull Context context, List<OfflineServiceBean> list, OnSelectedListener listener) {
        super(context);
        // Depends on super(context) having already run the view binding, since rvServiceType is
        // used right away.
        rvServiceType.setLayoutManager(new LinearLayoutManager(context));
        rvServiceType.setAdapter(mAdapter);

        mAdapter.setList(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener may be null, and the sheet still closes after a tap.
            if (listener != null) listener.onSelected(mAdapter.getItem(position));
            dismiss();
        });
    }

    @Override
    protected int getContentView() {
        // Uses the same layout as SelectPaperSDialog, so that layout must supply rvServiceType and
        // ivClose for both dialogs.
        return R.layout.dialog_select_service;
    }

    @Override
    protected int getPeekHeight() {
        // A dimension resource id that the base class receives in place of a measured height.
        return R.dimen.dp358;
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnSelectedListener {
        void onSelected(OfflineServiceBean bean);
    }

}
