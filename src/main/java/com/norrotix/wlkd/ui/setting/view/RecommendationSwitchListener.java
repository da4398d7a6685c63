/*
 * Stores the recommendation switch state in AppConfig as 1 when it is checked and 0 when it is
 * not.
 */
package com.norrotix.wlkd.ui.setting.view;

import android.widget.CompoundButton;

import app.common.AppConfig;

public final class RecommendationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds no state, so one shared instance serves every switch it is attached to.
     */
    public static final RecommendationSwitchListener instance = new RecommendationSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppConfig.INSTANCE.setRecommendationSettings(isChecked ? 1 : 0);
    }

}
