/*
 * Builds a two-line card in code: a 14sp white tip above a 20sp reward line, centred on a rounded,
 * mostly opaque black background. bind fills both lines and can be called again; until then both
 * lines are empty. Having only a Context constructor, it cannot be inflated from XML.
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
 * The reward tip a screen lays over its content for a moment: what was done and what it earned.
 */
public class RewardView extends LinearLayout {

    private final TextView tipView;
    private final TextView rewardView;

    public RewardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = DimenUtils.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The alpha of 0xCC out of 0xFF lets content show faintly behind the card.
        background.setColor(0xCC000000);
        background.setCornerRadius(DimenUtils.dpToPx(8));
        setBackground(background);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(14);
        rewardView = new TextView(context);
        rewardView.setTextColor(0xFFFFD54F);
        rewardView.setTextSize(20);
        addView(tipView);
        // Adding in this order puts the tip above the reward in the vertical layout.
        addView(rewardView);
    }

    public void bind(String tipText, String rewardText) {
        tipView.setText(tipText);
        rewardView.setText(rewardText);
    }
}
