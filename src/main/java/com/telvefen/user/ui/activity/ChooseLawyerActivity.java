/*
 * Screen for choosing a lawyer for a consultation order. It reads the order parameters from its
 * launching intent, asks the server for an order configuration, and shows a system-match option
 * beside a list of recommended lawyers. Choosing the match card or a list row updates the shown
 * price, the chosen lawyer id (lid) and the free flag, and tapping an avatar opens that lawyer's
 * homepage. Submit passes the adapter's checked index, the intent parameters, the current lid and
 * the fetched configuration to the order submission screen, and does nothing until the
 * configuration has arrived.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.ui.adapter.RecommendLawyerAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.lihang.ShadowLayout;

import java.text.DecimalFormat;

public class ChooseLawyerActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Public intent extra key names. onCreate reads SERVICE_TYPE, LID, QUESTION_TYPE, SPEED and
     * CONTENT.
     */
    public static String SERVICE_TYPE = "service_type";

    public static String SPEED = "speed";

    public static String LID = "lid";

    public static String QUESTION_TYPE = "question_type";

    public static String CHECK_LAWTER = "check_lawter";

    public static String CONTENT = "content";

    public static String ORDER_CONFIG = "order_config";

    @BindView(R.id.tvMatchPrice)
    TextView tvMatchPrice;
    @BindView(R.id.viewMatchSelector)
    View viewMatchSelector;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.clSystemMatch)
    ConstraintLayout clSystemMatch;
    @BindView(R.id.slMatch)
    ShadowLayout slMatch;
    @BindView(R.id.ivImage1)
    ImageView ivImage1;
    @BindView(R.id.tvPriceText)
    TextView tvPriceText;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_type)
    TextView tvType;

    private RecommendLawyerAdapter mAdapter;
    /**
     * Set only by a successful orderConfirm response. Both the match card and submit check it for
     * null before using it.
     */
    private OrderConfigBean orderConfigBean;
    private int service_type;
    private String qusetionName;
    /**
     * Starts as the intent's value and is then overwritten by the user's choice: 0 for the system
     * match, otherwise the tapped lawyer's id.
     */
    private int lid;
    private boolean speed;
    private int question_type;
    /**
     * Copied from the configuration while the system match is chosen, and reset to 0 when a
     * specific lawyer is picked.
     */
    private int free;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("选律师");
        // Missing int extras default to 0 and a missing speed flag defaults to false.
        service_type = getIntent().getIntExtra(SERVICE_TYPE, 0);
        // The question name is read under a literal key rather than one of the constants above. It
        // labels the case type and is also given to the adapter.
        qusetionName = getIntent().getStringExtra("question_name");
        lid = getIntent().getIntExtra(LID, 0);

        question_type = getIntent().getIntExtra(QUESTION_TYPE, 0);

        speed = getIntent().getBooleanExtra(SPEED, false);
        content = getIntent().getStringExtra(CONTENT);

        mAdapter = new RecommendLawyerAdapter();
        mAdapter.setSeviceTypeName(qusetionName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // The system match is the initial choice, shown by selecting its indicator view.
        viewMatchSelector.setSelected(true);

        tvType.setText("案件类型《" + qusetionName + "》");
        // speed is sent as 1 or 0, and lid is still the value taken from the intent.
        orderConfirm(service_type, speed ? 1 : 0, lid, question_type);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_lawyer;
    }

    @OnClick({R.id.btnSubmit, R.id.clSystemMatch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clSystemMatch:
                // -1 is the checked index that submit forwards when the system match is chosen,
                // and lid 0 stands for the match.
                mAdapter.setCheckedIndex(-1);
                viewMatchSelector.setSelected(true);
                lid = 0;
                // Before the configuration loads, the price and free flag keep their previous
                // values.
                if (orderConfigBean != null) {
                    free = orderConfigBean.getFree();
                    // The match restores the configuration's pay price, formatted to two decimals,
                    // e.g. 120 becomes "¥120.00".
                    tvConsultPrice.setText("¥" + numberToString(orderConfigBean.getPay_price()));
                }
                break;
            case R.id.btnSubmit:
                //提交选律师之后的订单
                if (orderConfigBean != null) {
                    // This is -1 after choosing the system match, otherwise the position of the
                    // tapped row.
                    int checkedIndex = mAdapter.getCheckedIndex();
                    if (orderConfigBean != null) {
                        IntentUtil.startSubmitOrderActivity(this, checkedIndex, service_type, speed,
                                lid, question_type,orderConfigBean,content);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        viewMatchSelector.setSelected(false);
        mAdapter.setCheckedIndex(position);
        tvConsultPrice.setText("¥" + mAdapter.getData().get(position).getPrice());

        lid = mAdapter.getData().get(position).getId();
        free = 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            // Only the avatar child is handled. It opens the lawyer's homepage with the lawyer id
            // under the extra "id".
            case R.id.ivAvatar:
                OrderConfigBean.RecLawyerBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(this, LawyerHomepageActivity.class);
                intent.putExtra("id", item.getId());
                ActivityUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * On success the bean is cached for the match card and submit, then drawn into the UI. On
     * error only a long toast appears and orderConfigBean keeps its previous value, null on the
     * first load.
     */
    private void orderConfirm(int service_type, int speed, int lid, int question_type) {
        showLoading("");
        OrderModel.orderConfirm(service_type, speed, lid, question_type, new OnHttpParseResponse<OrderConfigBean>() {
            @Override
            public void onSuccessResponse(OrderConfigBean bean) {
                hideLoading();
                orderConfigBean = bean;
                setUiData(bean);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    private void setUiData(OrderConfigBean bean) {
        GlideUtils.loadImage(this, bean.getService_image(), ivImage);
        // A null or empty tip is shown as blank text.
        tvDes.setText(TextUtils.isEmpty(bean.getMatch_tip())?"":bean.getMatch_tip());
        mAdapter.setList(bean.getRec_lawyer());
        // The match price gets a per-time suffix, e.g. 30f shows as "¥30.00/次".
        tvMatchPrice.setText("¥" + numberToString(bean.getMatch_price()) + "/次");
        tvConsultPrice.setText("¥" + numberToString(bean.getPay_price()));
        free = bean.getFree();
    }

    /**
     * Always two decimals using the default locale's symbols, e.g. 99.5f gives "99.50" and 0 gives
     * "0.00".
     */
    private String numberToString(float money) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
