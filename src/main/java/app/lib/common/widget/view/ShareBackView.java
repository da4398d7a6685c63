/*
 * Builds a three-line card in code: type in default-size white, title in 16sp white and reward in
 * 20sp accent colour, stacked and centred on a rounded, mostly opaque black background. bind sets
 * all three lines together, and they stay empty until it is called. Only a Context constructor
 * exists, so this view is made in code.
 */
package app.lib.common.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.DimenUtils;

/**
 * The note shown on returning from a share: its kind, its title and the reward it brought.
 */
public class ShareBackView extends LinearLayout {

    private final TextView typeView;
    private final TextView titleView;
    private final TextView rewardView;

    public ShareBackView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DimenUtils.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DimenUtils.dpToPx(8));
        setBackground(background);
        typeView = new TextView(context);
        // The type line keeps the default text size, making it the smallest of the three lines.
        typeView.setTextColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        rewardView = new TextView(context);
        rewardView.setTextColor(0xFFFFD54F);
        rewardView.setTextSize(20);
        addView(typeView);
        addView(titleView);
        // Added top to bottom as type, title, reward.
        addView(rewardView);
    }

    public void bind(String type, String title, String reward) {
        typeView.setText(type);
        titleView.setText(title);
        rewardView.setText(reward);
    }
}
