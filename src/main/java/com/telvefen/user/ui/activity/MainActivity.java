/*
 * Hosts the app's four tabs: addTab fills two parallel lists, tab entries for the CommonTabLayout
 * and fragments, and a tab's position indexes both. Selecting a tab hides the current fragment and
 * shows or adds the chosen one, recorded in current. Each tab switch and each onResume asks for
 * the unread counts and posts event 3 to switch the reminder dot on or off. startNewTask reopens
 * the shell with every other screen of the task cleared.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.MineModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MyTabEntity;
import com.telvefen.user.model.SysnoticeBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.fragment.HomeFragment;
import com.telvefen.user.ui.fragment.LawyerFragment;
import com.telvefen.user.ui.fragment.MineFragment;
import com.telvefen.user.ui.fragment.SessionFragment;
import com.telvefen.user.ui.utils.AppUtils;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Tab shell of the app: the bottom CommonTabLayout switches between the tab fragments, each
 * created once and kept.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index-aligned with fragments: position n is tab n's entry and fragment.
     */
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no fragment shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    /**
     * Opens the shell as the only screen of a new task (after logout).
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen already in the task, so back from here
        // leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // Call order sets the positions: 0 home, 1 lawyer, 2 messages, 3 mine.
        addTab("首页", R.drawable.tab_home_on, R.drawable.tab_home_off, new HomeFragment());
        addTab("律师", R.drawable.tab_lawyer_on, R.drawable.tab_lawyer_off, new LawyerFragment());
        addTab("消息", R.drawable.tab_session_on, R.drawable.tab_session_off, new SessionFragment());
        addTab("我的", R.drawable.tab_mine_on, R.drawable.tab_mine_off, new MineFragment());
        CommonTabLayout tabLayout = findViewById(R.id.tabLayout);
        // Must follow the addTab calls, because the tab data is taken from the list filled by
        // them.
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showTab(position);
                // Each tab switch also refreshes the reminder dot, not only onResume.
                showUnread();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Shows the home tab when the screen is first created.
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    /**
     * The tabs' reminder dot (event 3): on while the logged-in user has an unread IM message or
     * notice, off once all are read.
     */
    private void showUnread() {
        // Logged out: no request is made and no event is posted, so the dot keeps its last state.
        if (!AppUtils.isLogin()) {
            return;
        }
        MineModel.getUnreadTotal(AppUtils.getTxUserId(), new OnHttpParseResponse<Integer>() {
            @Override
            public void onSuccessResponse(Integer unread) {
                // The notice count is fetched only after the IM count arrives; if either request
                // fails, nothing is posted.
                MineModel.sysnotice(new OnHttpParseResponse<SysnoticeBean>() {
                    @Override
                    public void onSuccessResponse(SysnoticeBean sysnotice) {
                        // Posts 1 when either count is above zero, else 0; for example unread 0
                        // and notice 2 give 1, both 0 give 0.
                        EventBus.getDefault().post(new AnyEvent(3, unread > 0 || sysnotice.getNotice() > 0 ? 1 : 0));
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                    }
                });
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
            }
        });
    }

    private void addTab(String title, int selIcon, int unSelIcon, Fragment fragment) {
        tabs.add(new MyTabEntity(title, selIcon, unSelIcon));
        fragments.add(fragment);
    }

    private void showTab(int position) {
        // Guards against rebuilding the transaction when the shown tab is requested again.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments.get(current));
        }
        Fragment fragment = fragments.get(position);
        // A fragment is added the first time only and afterwards just shown, so each keeps its
        // views and state across switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flContent, fragment);
        }
        // commitNow runs the change at once, so current matches what is on screen before the next
        // tap.
        transaction.commitNow();
        current = position;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
