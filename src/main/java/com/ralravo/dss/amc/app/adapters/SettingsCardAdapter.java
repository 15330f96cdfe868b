/*
 * Renders a list of setting models as a RecyclerView of cards, with a header image at position 0
 * and each setting at its list index plus one. getItemViewType asks each setting for its view
 * type, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder copies
 * model state into the views and installs listeners that write user changes back into the setting.
 * Most of those change paths end in notifySettingsChanged, which forwards to the one
 * SettingChangeListener given at construction. Composite settings inflate their child rows by hand
 * into a container, and onViewRecycled clears those children and the slider listeners before a
 * holder is reused.
 */
package com.ralravo.dss.amc.app.adapters;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.settings.ButtonSetting;
import com.ralravo.dss.amc.app.settings.CheckBoxSetting;
import com.ralravo.dss.amc.app.settings.CompositeSetting;
import com.ralravo.dss.amc.app.settings.DescriptionSetting;
import com.ralravo.dss.amc.app.settings.EditValueSetting;
import com.ralravo.dss.amc.app.settings.RadioSelectSetting;
import com.ralravo.dss.amc.app.settings.SettingBase;
import com.ralravo.dss.amc.app.settings.SliderSetting;
import com.ralravo.dss.amc.app.settings.ToggleSetting;

import java.util.List;

public class SettingsCardAdapter extends RecyclerView.Adapter<SettingsCardAdapter.SettingViewHolderBase> {
    private static final String TAG = "SettingsCardAdapter";
    /**
     * onCreateViewHolder tests this value before any setting's own constant, so a setting that
     * also returned 622 would still get the header holder.
     */
    private static final int VIEW_TYPE_TOP_IMAGE = 622;
    /**
     * Kept by reference, not copied, so changes to the caller's list show up on the next bind; the
     * adapter itself never adds or removes items.
     */
    private final List<SettingBase> settings;
    /**
     * Used only by TopImageViewHolder.bind; if it is null, setImageDrawable leaves the header
     * image empty.
     */
    private final Drawable topImage;
    /**
     * Receives one callback per user edit that reaches notifySettingsChanged; null is allowed and
     * just skips the callback.
     */
    private SettingChangeListener settingChangeListener;

    public SettingsCardAdapter(List<SettingBase> settings,
                               Drawable topImage,
                               SettingChangeListener listener) {
        this.settings = settings;
        this.topImage = topImage;
        this.settingChangeListener = listener;
    }

    /**
     * Passing false lets RecyclerView attach the view itself instead of adding it to parent here.
     */
    public TopImageViewHolder createTopViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_settings_top_image, parent, false);
        return new TopImageViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the top image; settings follow from position 1.
        if (position == 0) {
            return VIEW_TYPE_TOP_IMAGE;
        }

        // Example: with three settings getItemCount is 4, and position 3 reads settings.get(2).
        return settings.get(position - 1).getViewType();
    }

    @Override
    public SettingViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TOP_IMAGE) {
            return createTopViewHolder(parent);
        } else if (viewType == ToggleSetting.VIEW_TYPE_TOGGLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_toggle, parent, false);
            return new ToggleSettingViewHolder(view);
        } else if (viewType == SliderSetting.VIEW_TYPE_SLIDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_one_slider, parent, false);
            return new SliderSettingViewHolder(view);
        } else if (viewType == CompositeSetting.VIEW_TYPE_COMPOSITE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_composite, parent, false);
            return new CompositeSettingViewHolder(view);
        } else if (viewType == EditValueSetting.VIEW_TYPE_EDIT_VALUE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_editable_value, parent, false);
            return new EditValueSettingViewHolder(view);
        } else if (viewType == DescriptionSetting.VIEW_TYPE_DESCRIPTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_description, parent, false);
            return new DescriptionSettingViewHolder(view);
        } else if (viewType == ButtonSetting.VIEW_TYPE_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_button, parent, false);
            return new ButtonSettingViewHolder(view);
        } else if (viewType == CheckBoxSetting.VIEW_TYPE_CHECKBOX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_checkbox, parent, false);
            return new CheckBoxSettingViewHolder(view);
        } else if (viewType == RadioSelectSetting.RADIO_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.card_settings_link, parent, false);
            return new RadioSelectSettingHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(SettingViewHolderBase holder, int i) {
        // The header returns before the shared title and description writes and before
        // settings.get(i - 1), which would read index -1 at position 0.
        if (holder instanceof TopImageViewHolder) {
            ((TopImageViewHolder) holder).bind();
            return;
        }

        // Position i of a setting row maps to list index i - 1, the same offset getItemViewType
        // uses.
        final SettingBase setting = settings.get(i - 1);
        holder.textViewTitle.setText(setting.getName());
        holder.textViewDescription.setText(setting.getDescription());

        // Description rows only hide their switch; the title and description written above are all
        // they show.
        if (holder instanceof DescriptionSettingViewHolder) {
            bindDescriptionSettingViewHolder((DescriptionSettingViewHolder) holder);
        }

        // Slider and composite holders extend ToggleSettingViewHolder, so they pass this check
        // too and get the toggle binder first. That binder casts the setting to ToggleSetting, and
        // a later binder replaces its switch listener. Edit-value rows have no switch and get
        // their own binder below.
        if (holder instanceof ToggleSettingViewHolder && !(holder instanceof EditValueSettingViewHolder)) {
            bindToggleSettingViewHolder((ToggleSettingViewHolder) holder, setting);
        }

        // Because both casts run, a slider row's setting must be a ToggleSetting as well as a
        // SliderSetting, or binding throws ClassCastException.
        if (holder instanceof SliderSettingViewHolder) {
            bindSliderSettingViewHolder((SliderSettingViewHolder) holder, setting);
        }

        if (holder instanceof CompositeSettingViewHolder) {
            bindCompositeSettingViewHolder((CompositeSettingViewHolder) holder, setting);
        }

        // Edit-value rows are bound inline. The shown value is the setting's toString, so
        // EditValueSetting decides its format. Nothing here writes back to the model; edits go
        // through the setting's own click listener.
        if (holder instanceof EditValueSettingViewHolder) {
            final EditValueSetting editValueSetting = (EditValueSetting) setting;
            EditValueSettingViewHolder evh = (EditValueSettingViewHolder) holder;
            evh.textViewValue.setText(editValueSetting.toString());
            evh.buttonEdit.setOnClickListener(editValueSetting.getOnClickListener());
            evh.buttonEdit.setEnabled(editValueSetting.isSettingEnabled());
        }

        // Button, check-box and radio holders each extend only the base holder, so at most one of
        // these three branches runs for such rows, and none of the toggle-family branches above
        // runs for them.
        if (holder instanceof ButtonSettingViewHolder) {
            bindButtonSettingViewHolder((ButtonSettingViewHolder) holder, setting);
        }

        if (holder instanceof CheckBoxSettingViewHolder) {
            bindCheckBoxSettingViewHolder((CheckBoxSettingViewHolder) holder, (CheckBoxSetting)setting);
        }
        if (holder instanceof RadioSelectSettingHolder) {
            bindRadioSelectSettingHolder((RadioSelectSettingHolder) holder, (RadioSelectSetting)setting);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header image, so an empty settings list still yields one item.
        return settings.size() + 1;
    }

    @Override
    public void onViewRecycled(SettingViewHolderBase holder) {
        if (holder instanceof CompositeSettingViewHolder) {
            ((CompositeSettingViewHolder) holder).settingsContainer.removeAllViews();
        }
        if (holder instanceof SliderSettingViewHolder) {
            SliderSettingViewHolder sliderHolder = (SliderSettingViewHolder) holder;
            sliderHolder.switchSettingEnabled.setOnCheckedChangeListener(null);
            sliderHolder.seekBar.setOnSeekBarChangeListener(null);
        }
    }

    /**
     * Hides the enable switch so description rows show only their text.
     */
    private void bindDescriptionSettingViewHolder(DescriptionSettingViewHolder holder) {
        holder.switchSettingEnabled.setVisibility(View.GONE);
    }

    private void bindToggleSettingViewHolder(final ToggleSettingViewHolder holder, SettingBase _setting) {
        final ToggleSetting toggleSetting = (ToggleSetting) _setting;
        // The listener is removed before setChecked, so restoring the model state on a reused
        // holder does not fire the previous row's callback and write this value into another
        // setting.
        holder.switchSettingEnabled.setOnCheckedChangeListener(null);
        holder.switchSettingEnabled.setChecked(toggleSetting.isChecked());
        holder.switchSettingEnabled.setEnabled(toggleSetting.isSettingEnabled());
        holder.switchSettingEnabled.setVisibility(toggleSetting.isShowToggle() ? View.VISIBLE : View.GONE);
        // On a user toggle, this stores the new state, calls the setting's own listener, makes the
        // action button follow the new state, then notifies the adapter-level listener, in that
        // order.
        holder.switchSettingEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleSetting.setChecked(isChecked);
                if (toggleSetting.getListener() != null) {
                    toggleSetting.getListener().onChange(toggleSetting);
                }
                if (holder.buttonAction != null) {
                    holder.buttonAction.setEnabled(isChecked);
                }

                notifySettingsChanged();
            }
        });
        // The action button is enabled only while the toggle is on, and hidden when the setting
        // has no click listener. Example: unchecked with a listener set shows a visible but
        // disabled button.
        if (holder.buttonAction != null) {
            holder.buttonAction.setEnabled(toggleSetting.isChecked());
            holder.buttonAction.setVisibility(toggleSetting.getOnClickListener() == null ? View.GONE : View.VISIBLE);
            holder.buttonAction.setOnClickListener(toggleSetting.getOnClickListener());
            holder.buttonAction.setText(toggleSetting.getButtonText());
        }
    }

    private void bindSliderSettingViewHolder(SliderSettingViewHolder holder, SettingBase _setting) {
        final SliderSetting sliderSetting = (SliderSetting) _setting;
        // Label and value are upper-cased here and again in onProgressChanged, so both paths show
        // the same casing.
        holder.textViewLabel.setText(sliderSetting.getValueTitle().toUpperCase());
        holder.textViewValue.setText(sliderSetting.getStringValue().toUpperCase());
        // At bind time the value text shows only when the setting is both on and enabled; the
        // switch listener below later shows it on isChecked alone.
        holder.textViewValue
                .setVisibility(sliderSetting.isChecked() &&
                        sliderSetting.isSettingEnabled() ? View.VISIBLE : View.GONE);
        holder.switchSettingEnabled.setVisibility(sliderSetting.isShowToggle() ?
                View.VISIBLE : View.GONE);
        // Replaces the listener installed by the toggle binder earlier in onBindViewHolder.
        // Besides storing state, it enables the seek bar and shows the value only while checked.
        holder.switchSettingEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sliderSetting.setChecked(isChecked);
                if (sliderSetting.getListener() != null) {
                    sliderSetting.getListener().onChange(sliderSetting);
                }
                holder.seekBar.setEnabled(isChecked);
                holder.textViewValue.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                notifySettingsChanged();
            }
        });

        // SeekBar progress starts at 0, so the range is shifted by min. Example: min 10, max 60,
        // value 25 gives max 50 and progress 15, and onProgressChanged maps progress 15 back to
        // 25. setMax comes before setProgress because SeekBar clamps progress to the current max.
        holder.seekBar.setEnabled(sliderSetting.isChecked() && sliderSetting.isSettingEnabled());
        holder.seekBar.setMax(sliderSetting.getMax() - sliderSetting.getMin());
        holder.seekBar.setProgress(sliderSetting.getValue() - sliderSetting.getMin());
        holder.seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        sliderSetting.setValue(progress + sliderSetting.getMin());
                        if (sliderSetting.getListener() != null) {
                            sliderSetting.getListener().onChange(sliderSetting);
                        }
                        // The value text is refreshed on each step from getStringValue, so the
                        // setting decides how the number is shown.
                        holder.textViewValue.setText(sliderSetting.getStringValue().toUpperCase());
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        notifySettingsChanged();
                    }
                });
    }

    private void bindCompositeSettingViewHolder(CompositeSettingViewHolder holder, SettingBase _setting) {
        final CompositeSetting compositeSetting =
                (CompositeSetting) _setting;
        // Clears children from an earlier bind, so binding the same holder again does not
        // duplicate the child rows.
        holder.settingsContainer.removeAllViews();
        holder.switchSettingEnabled.setVisibility(compositeSetting.isShowToggle() ?
                View.VISIBLE : View.GONE);
        holder.switchSettingEnabled.setEnabled(compositeSetting.isSettingEnabled());
        // Toggling the composite stores the state, calls its listener, expands or collapses the
        // child rows through setExpanded, then notifies.
        holder.switchSettingEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                compositeSetting.setChecked(isChecked);
                if (compositeSetting.getListener() != null) {
                    compositeSetting.getListener().onChange(compositeSetting);
                }
                holder.setExpanded(isChecked);

                notifySettingsChanged();
            }
        });

        // Each child gets a freshly inflated row and holder, added to settingsContainer.
        // RecyclerView does not manage these holders, so their listeners live until the container
        // is cleared in the next bind or in onViewRecycled.
        for (SettingBase setting : compositeSetting.getSettings()) {
            // The order of these checks matters: a slider or edit-value setting that is also a
            // ToggleSetting is caught by its own branch first.
            if (setting instanceof SliderSetting) {
                final SliderSetting sliderSetting = (SliderSetting) setting;
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_slider, holder.settingsContainer, false);
                final SliderSettingViewHolder vh = new SliderSettingViewHolder(view);

                // Inside a composite, the setting's name goes into the slider label rather than a
                // title, and the description is shown only when it is non-null and non-empty.
                vh.textViewLabel.setText(setting.getName().toUpperCase());

                if (sliderSetting.getDescription() != null && !sliderSetting.getDescription().isEmpty()) {
                    vh.textViewDescription.setText(sliderSetting.getDescription());
                    vh.textViewDescription.setVisibility(View.VISIBLE);

                } else {
                    vh.textViewDescription.setVisibility(View.GONE);
                }

                vh.textViewValue.setText(sliderSetting.getStringValue().toUpperCase());
                // Unlike top-level sliders, child sliders show the value and enable the bar from
                // isSettingEnabled alone, with no checked state involved.
                vh.textViewValue.setVisibility(sliderSetting.isSettingEnabled() ?
                        View.VISIBLE : View.GONE);
                vh.seekBar.setEnabled(sliderSetting.isSettingEnabled());
                // Same min offset as in bindSliderSettingViewHolder.
                vh.seekBar.setMax(sliderSetting.getMax() - sliderSetting.getMin());
                vh.seekBar.setProgress(sliderSetting.getValue() - sliderSetting.getMin());
                vh.seekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                sliderSetting.setValue(progress + sliderSetting.getMin());
                                if (sliderSetting.getListener() != null) {
                                    sliderSetting.getListener().onChange(sliderSetting);
                                }
                                vh.textViewValue.setText(sliderSetting.getStringValue().toUpperCase());
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                notifySettingsChanged();
                            }
                        });
                holder.settingsContainer.addView(view);
                // continue skips the separate instanceof checks below; the ToggleSetting branch
                // has no continue, so those checks still run for toggle children.
                continue;
            } else if (setting instanceof EditValueSetting) {
                final EditValueSetting editValueSetting = (EditValueSetting) setting;
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_editable_value, holder.settingsContainer, false);
                final EditValueSettingViewHolder vh = new EditValueSettingViewHolder(view);

                vh.textViewTitle.setText(setting.getName());
                vh.textViewValue.setText(editValueSetting.toString());
                vh.buttonEdit.setOnClickListener(editValueSetting.getOnClickListener());
                vh.buttonEdit.setEnabled(editValueSetting.isSettingEnabled());

                holder.settingsContainer.addView(view);
                continue;
            } else if (setting instanceof ToggleSetting) {

                final ToggleSetting toggleSetting = (ToggleSetting) setting;
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_toggle_content, holder.settingsContainer, false);
                final ToggleSettingViewHolder th = new ToggleSettingViewHolder(view);

                th.textViewTitle.setText(setting.getName());

                // The description is set and shown only when it is non-null; otherwise the
                // layout's own visibility for it stays.
                if (toggleSetting.getDescription() != null) {
                    th.textViewDescription.setText(toggleSetting.getDescription());
                    th.textViewDescription.setVisibility(View.VISIBLE);
                }

                // The switch state is set on a new view before any listener is attached, so no
                // callback fires here.
                th.switchSettingEnabled.setChecked(toggleSetting.isChecked());
                th.switchSettingEnabled.setEnabled(toggleSetting.isSettingEnabled());
                th.switchSettingEnabled.setVisibility(toggleSetting.isShowToggle() ?
                        View.VISIBLE : View.GONE);
                th.switchSettingEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        toggleSetting.setChecked(isChecked);
                        if (toggleSetting.getListener() != null) {
                            toggleSetting.getListener().onChange(toggleSetting);
                        }

                        if (th.buttonAction != null) {
                            th.buttonAction.setEnabled(isChecked);
                        }

                        notifySettingsChanged();
                    }
                });
                // Here the action button follows isSettingEnabled at bind time, while the
                // top-level toggle binder uses isChecked; after a user toggle, both follow
                // isChecked.
                if (th.buttonAction != null) {
                    th.buttonAction.setEnabled(toggleSetting.isSettingEnabled());
                    th.buttonAction.setVisibility(toggleSetting.getOnClickListener() != null ?
                            View.VISIBLE : View.GONE);
                    th.buttonAction.setOnClickListener(toggleSetting.getOnClickListener());
                    th.buttonAction.setText(toggleSetting.getButtonText());
                }
                holder.settingsContainer.addView(view);
            }
            if (setting instanceof ButtonSetting) {
                ButtonSetting bs = ((ButtonSetting) setting);
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_button, holder.settingsContainer, false);
                ButtonSettingViewHolder vh = new ButtonSettingViewHolder(view);
                vh.button.setEnabled(bs.isButtonEnabled());
                vh.button.setText(bs.getButtonText());
                vh.button.setOnClickListener(bs.getButtonOnClickListener());
                // INVISIBLE rather than GONE keeps the disabled text's space in the layout.
                if (bs.isShowDisabledText()) {
                    vh.buttonDisabledText.setVisibility(View.VISIBLE);
                } else {
                    vh.buttonDisabledText.setVisibility(View.INVISIBLE);
                }
                holder.settingsContainer.addView(view);
            }
            if (setting instanceof CheckBoxSetting) {
                CheckBoxSetting bs = ((CheckBoxSetting) setting);
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_checkbox, holder.settingsContainer, false);
                CheckBoxSettingViewHolder vh = new CheckBoxSettingViewHolder(view);
                bindCheckBoxSettingViewHolder(vh, bs);
                holder.settingsContainer.addView(view);
            }
            if (setting instanceof RadioSelectSetting) {
                RadioSelectSetting bs = ((RadioSelectSetting) setting);
                View view = LayoutInflater.from(holder.view.getContext()).inflate(
                        R.layout.card_settings_link, holder.settingsContainer, false);
                RadioSelectSettingHolder vh = new RadioSelectSettingHolder(view);
                bindRadioSelectSettingHolder(vh, bs);
                holder.settingsContainer.addView(view);
            }
        }

        // Applied after all children are added, because setExpanded only changes the visibility of
        // children present at that moment.
        holder.setExpanded(compositeSetting.isChecked());
    }

    /**
     * Same mapping as the ButtonSetting branch in the composite binder; clicks go straight to the
     * setting's listener and do not pass through notifySettingsChanged.
     */
    private void bindButtonSettingViewHolder(ButtonSettingViewHolder holder, SettingBase _setting) {
        ButtonSetting buttonSetting = (ButtonSetting) _setting;
        holder.button.setEnabled(buttonSetting.isButtonEnabled());
        holder.button.setText(buttonSetting.getButtonText());
        holder.button.setOnClickListener(buttonSetting.getButtonOnClickListener());
        if (buttonSetting.isShowDisabledText()) {
            holder.buttonDisabledText.setVisibility(View.VISIBLE);
        } else {
            holder.buttonDisabledText.setVisibility(View.INVISIBLE);
        }
    }

    private void bindCheckBoxSettingViewHolder(CheckBoxSettingViewHolder holder1, CheckBoxSetting setting) {
        // The listener is cleared before setChecked, so binding a reused check box again does not
        // report a change from the old row.
        holder1.checkBox.setOnCheckedChangeListener(null);
        holder1.checkBox.setText(setting.getName());
        holder1.checkBox.setChecked(setting.isChecked());
        holder1.checkBox.setEnabled(setting.isEnabled());
        // Read once at bind time; a listener set on the setting later is not used until the row is
        // bound again.
        final CheckBoxSetting.CheckBoxSettingListener checkBoxListener = setting.getCheckBoxListener();
        holder1.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setting.setChecked(isChecked);
            if (checkBoxListener != null) {
                checkBoxListener.onCheckboxChanged(isChecked);
            }
            notifySettingsChanged();
        });
        // The info button only forwards to the setting's listener; it never changes state or
        // notifies.
        holder1.infoButton.setOnClickListener(v -> {
            if (checkBoxListener != null) {
                checkBoxListener.onInfoPressed();
            }
        });
    }

    private void bindRadioSelectSettingHolder(RadioSelectSettingHolder holder1, RadioSelectSetting setting) {
        // Tapping anywhere on the row opens a single-choice dialog with getIndex() preselected.
        // Picking item i stores it, refreshes the value text, calls the select listener, notifies,
        // and dismisses the dialog. Cancel only closes the dialog.
        final RadioSelectSetting.SelectListener selectListener = setting.getSelectListener();
        holder1.title.setText(setting.getName());
        holder1.value.setText(setting.getCurrentValue());
        holder1.view.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder1.view.getContext());
            builder.setTitle(setting.getDialogTitle())
                    .setSingleChoiceItems(setting.getLabelsAsArray(), setting.getIndex(), (di, i) -> {
                        setting.setIndex(i);
                        holder1.value.setText(setting.getCurrentValue());
                        if (selectListener != null) {
                            selectListener.selected(i);
                        }
                        notifySettingsChanged();
                        di.dismiss();
                    })
                    .setNegativeButton(R.string.cancel,null);

            builder.create().show();
        });
    }

    /**
     * Shared funnel for the change listeners above, so a null adapter-level listener is handled in
     * one place.
     */
    private void notifySettingsChanged() {
        if (settingChangeListener != null) {
            settingChangeListener.settingsChanged();
        }
    }

    public interface SettingChangeListener {
        void settingsChanged();
    }

    /**
     * Header row holder; bind reads the adapter's topImage, which works because this is an inner,
     * non-static class.
     */
    class TopImageViewHolder extends SettingViewHolderBase {
        @BindView(R.id.imageView)
        ImageView imageView;

        public TopImageViewHolder(View view) {
            super(view);
        }

        public void bind() {
            imageView.setImageDrawable(topImage);
        }
    }

    /**
     * Base holder for every row type. ButterKnife.bind picks the binding class for the runtime
     * subclass, so all of that subclass's fields are filled once this constructor returns.
     */
    class SettingViewHolderBase extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.textViewName)
        TextView textViewTitle;
        @Nullable
        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        /**
         * Root view of the row, used for context lookups when inflating composite children and for
         * the row-wide click on radio rows.
         */
        View view;

        public SettingViewHolderBase(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    class DescriptionSettingViewHolder extends SettingViewHolderBase {
        @Nullable
        @BindView(R.id.switchSettingEnabled)
        Switch switchSettingEnabled;

        public DescriptionSettingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Parent of the slider, composite and edit-value holders, which the instanceof checks in
     * onBindViewHolder rely on.
     */
    class ToggleSettingViewHolder extends SettingViewHolderBase {
        @Nullable
        @BindView(R.id.switchSettingEnabled)
        Switch switchSettingEnabled;
        @Nullable
        @BindView(R.id.buttonAction)
        Button buttonAction;

        public ToggleSettingViewHolder(View view) {
            super(view);
        }
    }

    class EditValueSettingViewHolder extends ToggleSettingViewHolder {
        @BindView(R.id.textViewValue)
        TextView textViewValue;
        @BindView(R.id.buttonEdit)
        ImageButton buttonEdit;

        public EditValueSettingViewHolder(View view) {
            super(view);
        }
    }

    class SliderSettingViewHolder extends ToggleSettingViewHolder {
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.textViewLabel)
        TextView textViewLabel;
        /**
         * Hides the base field of the same name; code holding a SliderSettingViewHolder, such as
         * the composite child sliders, uses this required view.
         */
        @BindView(R.id.textViewDescription)
        TextView textViewDescription;
        @BindView(R.id.textViewValue)
        TextView textViewValue;

        public SliderSettingViewHolder(View view) {
            super(view);
        }
    }

    class CompositeSettingViewHolder extends ToggleSettingViewHolder {
        @BindView(R.id.settingsContainer)
        LinearLayout settingsContainer;

        public CompositeSettingViewHolder(View view) {
            super(view);
        }

        /**
         * Shows or hides the description and every child row currently in the container. Example:
         * with three children and value false, all three and the description become GONE, while
         * the title and switch keep their visibility.
         */
        public void setExpanded(boolean value) {
            textViewDescription.setVisibility(value ? View.VISIBLE : View.GONE);
            for (int i = 0; i < settingsContainer.getChildCount(); i++) {
                settingsContainer.getChildAt(i).setVisibility(value ? View.VISIBLE : View.GONE);
            }
        }
    }

    class ButtonSettingViewHolder extends SettingViewHolderBase {
        @BindView(R.id.slider_settings_button)
        Button button;

        @BindView(R.id.slider_settings_button_disabled_text)
        TextView buttonDisabledText;

        public ButtonSettingViewHolder(View view) {
            super(view);
        }
    }

    class CheckBoxSettingViewHolder extends SettingViewHolderBase {
        @BindView(com.ifttt.connect.R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.infoButton)
        ImageButton infoButton;

        CheckBoxSettingViewHolder(View view) {
            super(view);
        }
    }

    class RadioSelectSettingHolder extends SettingViewHolderBase {
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        /**
         * Bound to the textViewTitle id, while the inherited textViewTitle field binds
         * textViewName; the radio binder writes the name into this field.
         */
        @BindView(R.id.textViewTitle)
        TextView title;

        @BindView(R.id.textViewValue)
        TextView value;

        RadioSelectSettingHolder(View view) {
            super(view);
        }
    }
}
