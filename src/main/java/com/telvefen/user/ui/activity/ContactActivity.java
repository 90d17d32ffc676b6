/*
 * Shows one help-centre article. The title comes straight from the launching intent, while the
 * body is fetched by id from the server and rendered from HTML.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HelpCenterModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.HelpDetailBean;
import com.telvefen.user.ui.base.BaseActivity;

public class ContactActivity extends BaseActivity {


    @BindView(R.id.tv_help_title)
    TextView tvHelpTitle;
    @BindView(R.id.tv_help_context)
    TextView tvHelpContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("帮助中心");
        // A missing id defaults to 0 and is still requested. A missing name leaves the title text
        // null.
        int id = getIntent().getIntExtra("intent_id", 0);
        String name = getIntent().getStringExtra("intent_name");
        tvHelpTitle.setText(name);
        getHelpCenterDetail(id);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        // The layout supplies the tv_help_title and tv_help_context views bound above.
        return R.layout.activity_consult_relation;
    }

    private void getHelpCenterDetail(int id) {
        showLoading("加载中");
        HelpCenterModel.helpdetail(id, new OnHttpParseResponse<HelpDetailBean>() {
            @Override
            public void onSuccessResponse(HelpDetailBean bean) {
                hideLoading();
                // Html.fromHtml turns the content's markup into styled text. The loading indicator
                // is hidden on both the success and error paths.
                tvHelpContext.setText(Html.fromHtml(bean.getContent()));
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
            }
        });

    }
}
