package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.BindView;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseFragment;
import com.telvefen.user.ui.widget.MyConversationLayout;

/**
 * description : 首页消息界面（IM会话列表）
 */
public class SessionFragment extends BaseFragment {

    @BindView(R.id.mConversationLayout)
    MyConversationLayout mConversationLayout;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_session;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Sets the list adapter and loads the conversations once; the list then follows the IM
        // store by itself.
        mConversationLayout.initDefault();
    }
}
