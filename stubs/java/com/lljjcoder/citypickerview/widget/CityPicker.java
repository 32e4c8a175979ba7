/*
 * Keeps the chosen row of each column as an index in sel and rebuilds each column's names from the
 * AREAS strings on every call. Level 0 takes the text before the first "/", level 1 splits the
 * chosen province on "/" and keeps each city's text before ":", and level 2 splits that city's
 * list on ",". show() fills the columns in order 0 to 2, because each level reads the indices
 * above it. A preset name that is not in its column gives -1 from indexOf, which becomes the first
 * row. Tapping a row resets every lower column to its first row and refills it. Each list is as
 * tall as one measured sample row times visibleItemsCount.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stands in for CityPicker (com.lljjcoder citypickerview): a dialog with province, city and district lists
 * over a small built-in table; "确定" hands the three chosen names to onSelected, "取消" or Back calls onCancel.
 */
public class CityPicker {
    /** One province a line: province/city:district,district/city:district,... */
    private static final String[] AREAS = {
            "北京市/北京市:东城区,西城区,朝阳区,海淀区",
            "上海市/上海市:黄浦区,徐汇区,静安区,浦东新区",
            "江苏省/南京市:玄武区,秦淮区,鼓楼区,浦口区,江宁区/苏州市:姑苏区,吴中区,相城区/无锡市:梁溪区,滨湖区,惠山区",
            "浙江省/杭州市:上城区,西湖区,滨江区/宁波市:海曙区,江北区,鄞州区",
            "广东省/广州市:越秀区,天河区,白云区/深圳市:福田区,罗湖区,南山区",
            "四川省/成都市:锦江区,青羊区,武侯区/绵阳市:涪城区,游仙区"
    };

    private final Builder builder;
    private final int[] sel = new int[3];
    private final ListView[] lists = new ListView[3];
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(text("取消", 0xFF757575, v -> dialog.cancel()));
        bar.addView(text("选择地区", Color.parseColor(builder.titleTextColor), null), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text("确定", 0xFF1E88E5, v -> {
            listener.onSelected(name(0), name(1), name(2));
            dialog.dismiss();
        }));
        panel.addView(bar);
        LinearLayout columns = new LinearLayout(builder.context);
        TextView sample = row();
        sample.setText(AREAS[0].substring(0, 1));
        sample.measure(0, 0);
        String[] preset = {builder.province, builder.city, builder.district};
        for (int k = 0; k < 3; k++) {
            final int level = k;
            lists[k] = new ListView(builder.context);
            lists[k].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[k].setOnItemClickListener((parent, view, position, id) -> {
                sel[level] = position;
                for (int j = level + 1; j < 3; j++) {
                    sel[j] = 0;
                    fill(j);
                }
            });
            columns.addView(lists[k], new LinearLayout.LayoutParams(0, sample.getMeasuredHeight() * builder.visibleItemsCount, 1));
            sel[k] = Math.max(0, Arrays.asList(names(k)).indexOf(preset[k]));
            fill(k);
        }
        panel.addView(columns);
        dialog.setContentView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(builder.backgroundPop));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.show();
    }

    /** Province names (level 0), the chosen province's cities (1) or the chosen city's districts (2). */
    private String[] names(int level) {
        String[] parts = level == 0 ? AREAS : AREAS[sel[0]].split("/");
        if (level == 2) {
            return parts[sel[1] + 1].split(":")[1].split(",");
        }
        String[] names = new String[parts.length - level];
        for (int i = 0; i < names.length; i++) {
            names[i] = parts[i + level].split("[/:]")[0];
        }
        return names;
    }

    private String name(int level) {
        return names(level)[sel[level]];
    }

    private void fill(int level) {
        lists[level].setAdapter(new ArrayAdapter<String>(builder.context, 0, names(level)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : row();
                row.setText(getItem(position));
                return row;
            }
        });
        lists[level].setItemChecked(sel[level], true);
        lists[level].setSelection(sel[level]);
    }

    private TextView row() {
        TextView row = new TextView(builder.context);
        int padding = (int) (builder.itemPadding * builder.context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(builder.textSize);
        row.setTextColor(builder.textColor);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFFE0E0E0));
        row.setBackground(background);
        return row;
    }

    private TextView text(String label, int color, View.OnClickListener onClick) {
        TextView text = new TextView(builder.context);
        int padding = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        text.setTextColor(color);
        text.setOnClickListener(onClick);
        return text;
    }

    public static class Builder {
        private final Context context;
        private int textSize;
        private int textColor;
        private String titleTextColor;
        private int backgroundPop;
        private String province;
        private String city;
        private String district;
        private int visibleItemsCount;
        private int itemPadding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Lists do not wrap around, so the three cyclic settings have no effect here. */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int visibleItemsCount) {
            this.visibleItemsCount = visibleItemsCount;
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
