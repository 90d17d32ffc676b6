/*
 * Keeps the choice as three indexes into addressBeans (province, city, area, each -1 when unset)
 * plus the level being browsed. The views are built in onCreate; until then refresh does nothing.
 * Each onStart rebuilds the choice from select through applySelect. A tap on a list row goes to
 * onItemChosen, which updates the indexes and the level and then either calls refresh or ends in
 * finishSelect. finishSelect dismisses the dialog and then reports two or three indexes to the
 * callback. Choices made while browsing are not written back into select.
 */
package com.telvefen.user.ui.view.PickCityView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.telvefen.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：a bottom dialog with one tab per level (province, city, area) over a list of that
 * level's names. Choosing a name opens the next level; the last choice closes the dialog and
 * hands back the indexes, two of them when the chosen city has no areas. A tab goes back to its
 * level. The views are built in code.
 */
public class AreaPickerView extends Dialog {

    /**
     * Text of a tab whose level has nothing chosen yet.
     */
    private static final String PLEASE_SELECT = "请选择";

    /**
     * Every index this dialog hands back points into this list, so the caller reads the chosen
     * names from its own copy of it.
     */
    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;
    /**
     * Indexes to open with on the next show: province, city and, optionally, area. Null opens
     * on the province list with nothing chosen.
     */
    private int[] select;
    /**
     * -1 means nothing is chosen at that level. A city index is set only while a province is set,
     * and an area index only while a city is set.
     */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    /**
     * The level whose names the list shows: 0 province, 1 city, 2 area.
     */
    private int level;

    private final TextView[] tabs = new TextView[3];
    /**
     * The adapter and list view stay null until onCreate; setNewSelect and refresh check listView
     * for that reason.
     */
    private AreaAdapter adapter;
    private ListView listView;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The dialog takes 60% of the screen height, for example 1200 px on a 2000 px tall
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6f));
            window.setWindowAnimations(R.style.anim_menu_bottombar);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every show, so each reopening starts again from select and drops any choice
        // made during an earlier showing.
        applySelect();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * The indexes to show as chosen the next time the dialog opens; null for none.
     */
    public void setSelect(int... value) {
        select = value;
    }

    /**
     * Like setSelect, and shows the new choice at once when the dialog has been built.
     */
    public void setNewSelect(int... value) {
        select = value;
        if (listView != null) {
            applySelect();
        }
    }

    /**
     * Takes the indexes in select that are in range, level by level, and opens on the deepest
     * chosen level.
     */
    private void applySelect() {
        // Everything is cleared first, so an out-of-range or missing index leaves its level and
        // every deeper level unchosen.
        provinceSelected = -1;
        citySelected = -1;
        areaSelected = -1;
        // A level is taken only if every level above it was taken. For example, select {2, 5, 40}
        // with 10 cities in province 2 and 8 areas in city 5 gives province 2 and city 5, and the
        // area is dropped.
        if (select != null && select.length > 0 && inRange(select[0], addressBeans)) {
            provinceSelected = select[0];
            List<AddressBean.CityBean> cities = addressBeans.get(provinceSelected).getChild();
            if (select.length > 1 && inRange(select[1], cities)) {
                citySelected = select[1];
                List<AddressBean.CityBean.Area> areas = cities.get(citySelected).getChild();
                if (select.length > 2 && inRange(select[2], areas)) {
                    areaSelected = select[2];
                }
            }
        }
        // With a province and a city but no area, the dialog opens on the city list with that city
        // highlighted, not on the area list.
        if (areaSelected >= 0) {
            level = 2;
        } else if (provinceSelected >= 0) {
            level = 1;
        } else {
            level = 0;
        }
        refresh();
    }

    /**
     * A null child list counts as empty, so no index is ever in range for it.
     */
    private static boolean inRange(int index, List<?> list) {
        return list != null && index >= 0 && index < list.size();
    }

    private void onItemChosen(int position) {
        switch (level) {
            case 0:
                // Tapping the province that is already chosen keeps its city and area. Going back
                // through the first tab and tapping the same name therefore loses nothing.
                if (position != provinceSelected) {
                    provinceSelected = position;
                    citySelected = -1;
                    areaSelected = -1;
                }
                level = 1;
                refresh();
                break;
            case 1:
                if (position != citySelected) {
                    citySelected = position;
                    areaSelected = -1;
                }
                // A city without areas, whether its child list is empty or null, ends the choice
                // here with two indexes.
                if (getAreas().isEmpty()) {
                    finishSelect();
                } else {
                    level = 2;
                    refresh();
                }
                break;
            case 2:
                // The list and tabs are redrawn with the area before the dialog closes.
                areaSelected = position;
                refresh();
                finishSelect();
                break;
        }
    }

    private void finishSelect() {
        // The dialog is dismissed even when no callback is set.
        dismiss();
        if (areaPickerViewCallback == null) {
            return;
        }
        // The callback gets three indexes when an area was chosen and two otherwise, for example
        // callback(3, 0) for city 0 of province 3.
        if (areaSelected >= 0) {
            areaPickerViewCallback.callback(provinceSelected, citySelected, areaSelected);
        } else {
            areaPickerViewCallback.callback(provinceSelected, citySelected);
        }
    }

    private List<AddressBean.CityBean> getCities() {
        // An empty list is returned instead of null, so refresh and onItemChosen can loop over it
        // and call isEmpty without a null check.
        if (provinceSelected < 0 || addressBeans.get(provinceSelected).getChild() == null) {
            return new ArrayList<>();
        }
        return addressBeans.get(provinceSelected).getChild();
    }

    private List<AddressBean.CityBean.Area> getAreas() {
        List<AddressBean.CityBean> cities = getCities();
        // This relies on citySelected being in range for the current province's cities. Changing
        // the province resets citySelected, which keeps that true.
        if (citySelected < 0 || cities.get(citySelected).getChild() == null) {
            return new ArrayList<>();
        }
        return cities.get(citySelected).getChild();
    }

    /**
     * Shows the tabs for the choice so far and the names of the current level.
     */
    private void refresh() {
        // Before onCreate there are no views; the indexes are still applied and are drawn on the
        // next refresh.
        if (listView == null) {
            return;
        }
        List<AddressBean.CityBean> cities = getCities();
        List<AddressBean.CityBean.Area> areas = getAreas();

        tabs[0].setText(provinceSelected >= 0 ? addressBeans.get(provinceSelected).getShortname() : PLEASE_SELECT);
        tabs[1].setText(citySelected >= 0 ? cities.get(citySelected).getShortname() : PLEASE_SELECT);
        tabs[2].setText(areaSelected >= 0 ? areas.get(areaSelected).getShortname() : PLEASE_SELECT);
        tabs[1].setVisibility(provinceSelected >= 0 ? View.VISIBLE : View.GONE);
        // The area tab is hidden when the chosen city has no areas, so tabs never leads to an
        // empty area list.
        tabs[2].setVisibility(citySelected >= 0 && !areas.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabs.length; i++) {
            // The tab of the level being browsed is drawn in the primary colour.
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == level ? R.color.colorPrimary : R.color.c_333333));
        }

        List<String> names = new ArrayList<>();
        int selected;
        if (level == 0) {
            for (AddressBean bean : addressBeans) {
                names.add(bean.getShortname());
            }
            selected = provinceSelected;
        } else if (level == 1) {
            for (AddressBean.CityBean bean : cities) {
                names.add(bean.getShortname());
            }
            selected = citySelected;
        } else {
            for (AddressBean.CityBean.Area bean : areas) {
                names.add(bean.getShortname());
            }
            selected = areaSelected;
        }
        adapter.setData(names, selected);
        // Scrolls the chosen row to the top. When nothing is chosen (-1), it scrolls to the first
        // row.
        listView.setSelection(Math.max(selected, 0));
    }

    private View createContentView() {
        Context context = getContext();
        int padding = ConvertUtils.dp2px(15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = ConvertUtils.dp2px(10);
        // The radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the top corners are rounded to sit on the screen bottom.
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        root.setBackground(background);

        // Title with a close button on the right.
        FrameLayout titleBar = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setTextColor(ContextCompat.getColor(context, R.color.c_666666));
        close.setGravity(Gravity.CENTER);
        close.setPadding(padding, 0, padding, 0);
        close.setOnClickListener(v -> dismiss());
        titleBar.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(48)));

        // One tab per level.
        LinearLayout tabBar = new LinearLayout(context);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < tabs.length; i++) {
            // The lambda needs its own copy of the loop index. A tab only changes the level being
            // browsed and keeps every chosen index.
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER_VERTICAL);
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setMaxWidth(ConvertUtils.dp2px(100));
            tab.setOnClickListener(v -> {
                level = tabLevel;
                refresh();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.rightMargin = ConvertUtils.dp2px(20);
            tabBar.addView(tab, params);
            tabs[i] = tab;
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // A 1 px line between the tabs and the list.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        adapter = new AreaAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemChosen(position));
        // Height 0 with weight 1 gives the list all the space left under the title and tabs.
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /**
     * Names of one level; the chosen one is drawn in the primary colour.
     */
    private class AreaAdapter extends BaseAdapter {
        private final List<String> names = new ArrayList<>();
        /**
         * -1 highlights no row.
         */
        private int selected = -1;

        void setData(List<String> names, int selected) {
            this.names.clear();
            this.names.addAll(names);
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public String getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. Every row is a TextView made below, so the cast holds.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                int padding = ConvertUtils.dp2px(15);
                textView.setPadding(padding, 0, padding, 0);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ConvertUtils.dp2px(44)));
            }
            textView.setText(getItem(position));
            textView.setTextColor(ContextCompat.getColor(parent.getContext(),
                    position == selected ? R.color.colorPrimary : R.color.c_333333));
            return textView;
        }
    }

    public interface AreaPickerViewCallback {
        /**
         * Receives two indexes (province, city) or three (province, city, area), depending on
         * whether the chosen city has areas.
         */
        void callback(int... value);
    }
}
