/*
 * Compound view for writing a consultation question: a two-column grid filled through
 * setQuestionData, plus a text box with a live character counter. The item list goes straight to
 * the adapter, which also holds the selection. Callers read the result back through getCheckedBean
 * and getContent. The view acts as its own TextWatcher on the text box and uses only
 * afterTextChanged.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.user.R;
import com.telvefen.user.model.LawyerGoodatBean;
import com.telvefen.user.ui.adapter.ConsultQuestionAdapter;

import java.util.List;

public class ConsultQuestionView extends FrameLayout implements TextWatcher {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvInputNumber)
    TextView tvInputNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private ConsultQuestionAdapter mAdapter;

    public ConsultQuestionView(Context context) {
        this(context, null);
    }

    public ConsultQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated children join this FrameLayout and the
        // returned view is this view itself, which ButterKnife then binds against.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_consult_question, this, true);
        ButterKnife.bind(this, view);

        mAdapter = new ConsultQuestionAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Gaps sized by the dp10 dimension separate cells in both directions and are drawn
        // transparent; last-line drawing is turned off.
        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(getResources().getDimension(R.dimen.dp10))
                .setHorizontalSpan(getResources().getDimension(R.dimen.dp10))
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);

        // The listener is registered after binding, so the callback can already reach
        // tvInputNumber.
        etContent.addTextChangedListener(this);
    }

    public void setQuestionData(List<LawyerGoodatBean> list) {
        mAdapter.setList(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the live length against a fixed 100, so 37 characters show "37/100". The counter
        // changes only on edits, so its first text comes from the layout.
        tvInputNumber.setText(String.format("%s/100", etContent.length()));
    }


    public LawyerGoodatBean getCheckedBean() {
        return mAdapter.getCheckedBean();
    }

    public String getContent() {
        return etContent.getText().toString();
    }


}
