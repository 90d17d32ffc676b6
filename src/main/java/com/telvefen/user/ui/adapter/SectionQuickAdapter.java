/*
 * Builds the help-center list from MySection entries, using item_section_head for headers and
 * item_section_consult for article rows. The section base adapter decides whether convertHeader or
 * convert runs for each entry.
 */
package com.telvefen.user.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telvefen.user.R;
import com.telvefen.user.model.HelpCenterBean;
import com.telvefen.user.model.MySection;

import java.util.ArrayList;

public class SectionQuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public SectionQuickAdapter() {
        super(R.layout.item_section_head, R.layout.item_section_consult, new ArrayList<>());
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // Header objects that are not Strings are skipped, so their text is not set.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tvListHead, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Non-header entries must hold a HelpCenterBean.ArticleListBean, or this cast throws
        // ClassCastException.
        HelpCenterBean.ArticleListBean object = (HelpCenterBean.ArticleListBean) item.getObject();
        helper.setText(R.id.tvListContext, object.getName());
    }
}
