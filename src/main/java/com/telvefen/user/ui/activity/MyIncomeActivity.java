/*
 * Shows the user's income. A summary shows the available, total and frozen commission taken from
 * the MineBean passed as the "MoneyMine" extra. Below it are three tabs of detail fragments, and a
 * button starts a withdrawal. onCreate reads the extra, sets up the pager and tabs, then calls
 * initView to fill the two summary text views. The withdraw handler reads the same bean to pass
 * the available amount to WithdrawActivity.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.ui.adapter.ViewPagerAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.fragment.IncomeFragment;
import com.telvefen.user.ui.fragment.MonthlyStatisticsFragment;
import com.telvefen.user.ui.fragment.WithDrawFragment;

import java.util.ArrayList;

public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.stlIncome)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Comes from the Intent in onCreate. It is null when the extra is absent, and initView then
     * leaves both summary views with their layout text.
     */
    MineBean mineBean;

    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvAddIncome)
    TextView tvAddIncome;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("我的收益");
        mineBean = (MineBean) getIntent().getSerializableExtra("MoneyMine");

        // Fragment order matches the title order in setViewPager below: index 0 pairs with the
        // first title, and so on.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new IncomeFragment());
        list.add(new WithDrawFragment());
        list.add(new MonthlyStatisticsFragment());

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"获取明细", "提现明细", "月度统计"});

        // Runs after the bean is read, because initView depends on mineBean.
        initView();
    }

    private void initView() {
        if (mineBean != null) {
            // An empty available amount shows "0". Otherwise the server string is shown as-is,
            // without number formatting.
            tvTotalIncome.setText(TextUtils.isEmpty(mineBean.getCan_commission()) ? "0" : mineBean.getCan_commission());
            // Both totals are parsed as double. An empty or non-numeric string makes parseDouble
            // throw NumberFormatException, and a null one throws NullPointerException.
            double money = Double.parseDouble(mineBean.getTotal_commission());
            double dongMoney = Double.parseDouble(mineBean.getDong_commission());


            // A zero amount is printed as the literal int 0, so 0.0 shows as "0". A nonzero amount
            // prints through double's toString, for example 12.5 as "12.5" and 100 as "100.0".
            if (money == 0) {
                if (dongMoney == 0) {
                    tvAddIncome.setText("累计收益: " + 0 + "   |   " + "冻结中:" + 0);
                } else {
                    tvAddIncome.setText("累计收益: " + 0 + "   |   " + "冻结中:" + dongMoney);
                }
            } else {
                if (dongMoney == 0) {
                    tvAddIncome.setText("累计收益: " + money + "   |   " + "冻结中:" + 0);
                } else {
                    tvAddIncome.setText("累计收益: " + money + "   |   " + "冻结中:" + dongMoney);
                }
            }

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income;
    }

    /**
     * The binding class routes btnWithdraw clicks here through a debouncing listener.
     */
    @OnClick(R.id.btnWithdraw)
    public void onViewClicked() {
        // An empty or not yet loaded balance is shown as 0, so withdraw with 0 as well
        WithdrawActivity.start(this, mineBean == null || TextUtils.isEmpty(mineBean.getCan_commission()) ? 0 : Double.parseDouble(mineBean.getCan_commission()));
    }
}
