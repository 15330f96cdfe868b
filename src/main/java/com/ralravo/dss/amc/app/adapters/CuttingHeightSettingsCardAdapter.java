/*
 * Settings card adapter whose top card shows a cutting-height number. It replaces the parent's top
 * view holder with one inflated from a cutting-height layout, and that holder writes the stored
 * value as text each time it binds.
 */
package com.ralravo.dss.amc.app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.SettingBase;

import java.util.List;

public class CuttingHeightSettingsCardAdapter extends SettingsCardAdapter {

    /**
     * Shown until setCuttingHeight is called.
     */
    private int cuttingHeight = 3;

    public CuttingHeightSettingsCardAdapter(List<SettingBase> settings, Drawable topImageDrawable, SettingChangeListener changeListener) {
        super(settings, topImageDrawable, changeListener);
    }

    @Override
    public TopImageViewHolder createTopViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_settings_top_image_cutting_height, parent, false);
        return new CuttingHeightTopViewHolder(view);
    }

    /**
     * Only stores the value; the text changes on the next bind of the top holder, because nothing
     * here asks for a rebind.
     */
    public void setCuttingHeight(int cuttingHeight) {
        this.cuttingHeight = cuttingHeight;
    }

    class CuttingHeightTopViewHolder extends TopImageViewHolder {
        @BindView(R.id.textViewCuttingHeight) TextView textViewCuttingHeight;

        public CuttingHeightTopViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind() {
            // The parent binding runs first, then the number is written as text, e.g. 5 becomes
            // "5".
            super.bind();
            textViewCuttingHeight.setText(String.valueOf(cuttingHeight));
        }
    }
}
