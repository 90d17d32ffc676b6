package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.MyCouponActivity;
import com.telvefen.user.ui.activity.MyIncomeActivity;
import com.telvefen.user.ui.activity.WithdrawActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.widget.MyEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** L1, L2 and M1–M5: coupons, income and withdrawing, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CouponIncomeJobsTest extends AppTestBase {

    @Test
    public void myCouponsAreListedByState() {
        loggedIn();
        click(mineTab().findViewById(R.id.tvCoupon));
        MyCouponActivity coupons = next(MyCouponActivity.class);
        String unused = page(coupons, R.id.mSlidingTabLayout, R.id.mViewPager, 0, "¥");

        assertTrue(unused.contains("¥20.00"));
        assertTrue(unused.contains("使用期限 ：2099-12-31前可用"));
        assertFalse(unused.contains("¥10.00"));
        assertFalse(unused.contains("¥30.00"));
        String used = page(coupons, R.id.mSlidingTabLayout, R.id.mViewPager, 1, "¥");
        assertTrue(used.contains("¥10.00"));
        assertTrue(used.contains("已使用"));
    }

    @Test
    public void expiredCouponsAreTheThirdTab() {
        loggedIn();
        click(mineTab().findViewById(R.id.tvCoupon));
        String expired = page(next(MyCouponActivity.class), R.id.mSlidingTabLayout, R.id.mViewPager, 2, "¥");

        assertTrue(expired.contains("¥30.00"));
        assertTrue(expired.contains("使用期限 ：2020-01-31前可用"));
        assertTrue(expired.contains("已过期"));
        assertFalse(expired.contains("¥20.00"));
    }

    @Test
    public void incomeOverviewShowsBalanceTotalAndFrozen() {
        loggedIn();
        MyIncomeActivity income = income();

        assertEquals("150.50", text(income, R.id.tvTotalIncome));
        assertEquals("累计收益: 260.5   |   冻结中:60.0", text(income, R.id.tvAddIncome));
    }

    @Test
    public void earningDetailsListTheCommissions() {
        loggedIn();
        String gains = page(income(), R.id.stlIncome, R.id.viewPager, 0, "¥");

        assertTrue(gains.contains("团队成员消费佣金"));
        assertTrue(gains.contains("+¥120.00"));
        assertTrue(gains.contains("冻结中"));
    }

    @Test
    public void withdrawalRecordsListTheWithdrawals() {
        loggedIn();
        String withdrawals = page(income(), R.id.stlIncome, R.id.viewPager, 1, "¥");

        assertTrue(withdrawals.contains("提现到支付宝"));
        assertTrue(withdrawals.contains("-¥50.00"));
    }

    @Test
    public void monthlyStatisticsSumEachMonth() {
        loggedIn();
        String months = page(income(), R.id.stlIncome, R.id.viewPager, 2, "¥");

        assertTrue(months, months.contains("2024年04月\n收益：\n¥140.50\n提现：\n¥50.00"));
        assertTrue(months, months.contains("2024年03月\n收益：\n¥120.00\n提现：\n¥0.00"));
    }

    @Test
    public void withdrawingRefusesNoAccountClampsTheAmountAndLowersTheBalance() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 200);
        user.addProperty("token", "money-test-200");
        user.addProperty("mobile", "13900000200");
        user.addProperty("nickname", "提现用户");
        user.addProperty("grade_id", 1);
        server.store().table("users").add(user);
        JsonObject gain = server.store().findBy("gains", "id", "1").deepCopy();
        gain.addProperty("id", 200);
        gain.addProperty("uid", 200);
        gain.addProperty("money", "88.00");
        server.store().table("gains").add(gain);
        consentGiven();
        AppUtils.getSP().put("isLogin", true);
        AppUtils.getSP().put("token", "money-test-200");
        AppUtils.getSP().put("user_id", 200);
        click(income().findViewById(R.id.btnWithdraw));
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        waitFor(() -> "88.00".equals(text(withdraw, R.id.tvMaxAmount)));

        click(withdraw.findViewById(R.id.btnSubmit));
        assertEquals("支付宝账户不能为空", toast());

        ((MyEditView) withdraw.findViewById(R.id.mevAliAccount)).setText("13900000200");
        ((MyEditView) withdraw.findViewById(R.id.mevUserName)).setText("王五");
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText(".");
        assertEquals("预计到账金额:0.0", text(withdraw, R.id.tvExpectAmount));
        ((EditText) withdraw.findViewById(R.id.etAmount)).setText("500");
        assertEquals("88.0", text(withdraw, R.id.etAmount));
        click(withdraw.findViewById(R.id.btnSubmit));
        waitFor(() -> "提现成功".equals(toast()));

        JsonObject made = server.store().findBy("withdrawals", "uid", "200");
        assertEquals("88.00", made.get("money").getAsString());
        assertEquals("王五", made.get("name").getAsString());
        View mine = mineTab();
        waitFor(() -> "0.00".equals(((TextView) mine.findViewById(R.id.tvBalance)).getText().toString()));
    }

    /** The Mine tab of a new MainActivity, its profile loaded. */
    private static View mineTab() {
        View mine = openTab("我的");
        TextView balance = mine.findViewById(R.id.tvBalance);
        waitFor(() -> balance.getText().length() > 0);
        return mine;
    }

    /** Mine tab → 余额: the income screen. */
    private static MyIncomeActivity income() {
        click(mineTab().findViewById(R.id.tvBalance));
        return next(MyIncomeActivity.class);
    }

    /** Taps the tab at position and answers the text its page shows once it holds the mark. */
    private static String page(Activity screen, int tabsId, int pagerId, int position, String mark) {
        ViewPager pager = screen.findViewById(pagerId);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(tabsId)).getChildAt(0);
        click(tabs.getChildAt(position));
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
        assertNotNull(page);
        waitFor(() -> visibleText(page).contains(mark));
        return visibleText(page);
    }

}
