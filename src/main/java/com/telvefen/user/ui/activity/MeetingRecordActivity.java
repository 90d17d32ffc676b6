/*
 * Shows a paged list of meeting records in BaseListActivity's refresh layout. getData takes a page
 * number and fetches 10 records through OfflineInfoModel. On success it passes the list, the page
 * and the response's isNothing flag to setData. On failure it passes the error message to
 * onFailed. getAdapter supplies the row adapter, and getEmptyViewRes supplies the layout for the
 * empty state.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OfflineInfoModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MeetingRecordBean;
import com.telvefen.user.ui.adapter.MeetingRecordAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class MeetingRecordActivity extends BaseListActivity {


    /**
     * No presenter: data is fetched straight from the model inside getData.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("约见记录");
        // mSmartRefreshLayout is touched only after super.onCreate has run.
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.empty_meeting_record;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MeetingRecordAdapter();
    }

    @Override
    protected void getData(int page) {
            // Page size is fixed at 10. The page number is passed back to setData unchanged, so
            // the result is tied to the page that was requested.
            OfflineInfoModel.getOfflineListData(page, 10, new OnHttpParseResponse<MeetingRecordBean>() {
            @Override
            public void onSuccessResponse(MeetingRecordBean list) {
                setData(list.getList(), page, list.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // Only the message text of the ErrorInfo reaches the screen.
                onFailed(info.getErrorMsg());
            }
        });
    }


}
