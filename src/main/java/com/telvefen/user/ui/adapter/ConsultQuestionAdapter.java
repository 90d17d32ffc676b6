package com.telvefen.user.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.LawyerGoodatBean;

import java.util.Collection;

/**
 * Single-choice grid of question types. The first type is chosen whenever a list is set, so
 * getCheckedBean has a value as soon as there is data. Each cell is a TextView built in code.
 */
public class ConsultQuestionAdapter extends BaseQuickAdapter<LawyerGoodatBean, BaseViewHolder> implements OnItemClickListener {

    private int mCheckedIndex = 0;

    public ConsultQuestionAdapter() {
        super(0);
        setOnItemClickListener(this);
    }

    /**
     * The chosen type; null only while the list is empty.
     */
    public LawyerGoodatBean getCheckedBean() {
        return getItemOrNull(mCheckedIndex);
    }

    @Override
    public void setList(Collection<? extends LawyerGoodatBean> list) {
        mCheckedIndex = 0;
        super.setList(list);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(36)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine();

        int primary = ContextCompat.getColor(parent.getContext(), R.color.colorPrimary);
        int normal = ContextCompat.getColor(parent.getContext(), R.color.c_333333);
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{primary, normal}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, cellBackground(Color.WHITE, primary));
        background.addState(new int[]{}, cellBackground(Color.parseColor("#F5F5F5"), Color.TRANSPARENT));
        textView.setBackground(background);
        return createBaseViewHolder(textView);
    }

    private GradientDrawable cellBackground(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(ConvertUtils.dp2px(4));
        drawable.setStroke(ConvertUtils.dp2px(1), strokeColor);
        return drawable;
    }

    @Override
    protected void convert(BaseViewHolder holder, LawyerGoodatBean item) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getName());
        textView.setSelected(holder.getAdapterPosition() - getHeaderLayoutCount() == mCheckedIndex);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int lastCheckedIndex = mCheckedIndex;
        mCheckedIndex = position;
        notifyItemChanged(lastCheckedIndex + getHeaderLayoutCount());
        notifyItemChanged(mCheckedIndex + getHeaderLayoutCount());
    }
}
