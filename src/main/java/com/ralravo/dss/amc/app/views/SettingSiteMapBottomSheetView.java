/*
 * Bottom-sheet panel that shows and edits the settings of one selected site object. The host calls
 * updateUi with a Path or an Area, which puts the matching adapter into the shared RecyclerView.
 * For an Area, the host then calls updateMissionAdapter to fill the mission rows and reveal the
 * schedule row. Both adapters report edits back through the SiteMapSettingChangeListener methods
 * here, which enable or dim the save action and pass valid edits on to the
 * SettingSiteMapBSViewListener. Row clicks and save taps go to that same listener, and
 * onBTConnectionChange enables or greys out the rename, delete and edit rows.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.adapters.MissionSettingAdapter;
import com.ralravo.dss.amc.app.adapters.PathSettingAdapter;
import com.ralravo.dss.amc.app.adapters.SiteMapSettingChangeListener;
import com.ralravo.dss.amc.blelib.domain.mower.MowerCapabilities;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;
import com.ralravo.dss.amc.blelib.domain.site.Area;
import com.ralravo.dss.amc.blelib.domain.site.AreaType;
import com.ralravo.dss.amc.blelib.domain.site.Path;
import com.ralravo.dss.amc.blelib.domain.site.PathType;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public class SettingSiteMapBottomSheetView extends LinearLayout implements SiteMapSettingChangeListener {

    @BindView(R.id.setting_schedule)
    ViewGroup settingSchedule;

    @BindView(R.id.layout_rename_object)
    ViewGroup renameObjectView;

    @BindView(R.id.setting_delete)
    ViewGroup deleteSiteObjectView;

    @BindView(R.id.setting_edit)
    ViewGroup editSiteObjectView;

    @BindView(R.id.txt_action_Save)
    TextView saveSettingActionView;

    @BindView(R.id.recycler_view_area_settings)
    RecyclerView areaDetailRecyclerView;

    @BindView(R.id.txt_setting_name)
    TextView settingName;

    @BindView(R.id.txt_rename_object_sub_title)
    TextView renameObjectSubTitle;

    @BindView(R.id.txt_rename_object)
    TextView renameObjectText;

    @BindView(R.id.txt_site_object_type)
    TextView siteObjectTypeText;

    @BindView(R.id.txt_setting_delete)
    TextView deleteObjectText;

    @BindView(R.id.icon_bt_disconnected)
    ImageView iconBTDisconnected;

    /**
     * Taken from the constructing Context; save results are observed for as long as this owner
     * lives.
     */
    private LifecycleOwner lifeCycleOwner;

    /**
     * Both adapters are created once and swapped into areaDetailRecyclerView by updateUi; each
     * gets this view as its change listener.
     */
    private MissionSettingAdapter missionSettingAdapter;
    private PathSettingAdapter pathSettingAdapter;

    /**
     * Every click handler calls this without a null check, so setViewListener must run before the
     * user can tap any row or save.
     */
    private SettingSiteMapBSViewListener viewListener;

    public SettingSiteMapBottomSheetView(final Context context) {
        super(context);
        initialize(context);
    }

    public SettingSiteMapBottomSheetView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public SettingSiteMapBottomSheetView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    public void setViewListener(final SettingSiteMapBSViewListener listener) {
        viewListener = listener;
    }

    private void initialize(Context context) {

        // Inflating this view with a Context that is not a LifecycleOwner, such as an application
        // context, fails here with a RuntimeException.
        if (!(context instanceof LifecycleOwner)) {
            throw new RuntimeException("Need LifeCycleOwner as Context");
        }
        lifeCycleOwner = (LifecycleOwner) context;
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as the parent attaches the layout's children to this LinearLayout,
        // and ButterKnife then fills the @BindView fields from them.
        View root = layoutInflater.inflate(R.layout.sitemap_settings_bottomsheet, this);
        ButterKnife.bind(this, root);

        areaDetailRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        areaDetailRecyclerView.setFocusable(false);

        missionSettingAdapter = new MissionSettingAdapter(this);
        pathSettingAdapter = new PathSettingAdapter(this);

        settingSchedule.setOnClickListener(v -> viewListener.onEditScheduleViewClicked());
        renameObjectView.setOnClickListener(v -> viewListener.onRenameSiteObjectViewClicked());
        deleteSiteObjectView.setOnClickListener(v -> viewListener.onDeleteSiteObjectViewClicked());
        editSiteObjectView.setOnClickListener(v -> viewListener.editSiteObjectViewClicked());

        // Save is handed to the host, and the LiveData it returns is observed with lifeCycleOwner;
        // each tap calls onSaveClicked again and registers a new observer on what it returns.
        saveSettingActionView.setOnClickListener(v -> {
            viewListener.onSaveClicked().observe(lifeCycleOwner, t -> {
            });
        });
    }

    @Override
    public void onPathSettingChanged(Path path, boolean isValidData0) {
        saveSettingActionView.setEnabled(isValidData0);
        if (isValidData0) {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange));
            viewListener.onPathSettingChanged(path);
        } else {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange_20_percent));
        }
    }

    @Override
    public void onMissionSettingChanged(Mission editMission, boolean editEnabled) {
        saveSettingActionView.setEnabled(editEnabled);
        if (editEnabled) {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange));
            viewListener.onMissionSettingChanged(editMission);

        } else {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange_20_percent));
        }
    }

    /**
     * Resets the sheet for a newly selected object: both name texts are refreshed, the schedule
     * row is hidden and save starts disabled until an adapter reports a valid edit.
     */
    public void updateUi(final SiteObject siteObject) {
        settingName.setText(siteObject.getName());
        renameObjectSubTitle.setText(siteObject.getName());
        settingSchedule.setVisibility(GONE);
        setSaveButtonEnabled(false);

        // A Path gets its settings at once, while an Area only gets an emptied mission adapter
        // whose rows appear when updateMissionAdapter is called; any other SiteObject leaves the
        // previous adapter and type text in place.
        if (siteObject instanceof Path) {
            // Clearing before the adapter is attached keeps rows from the previously selected
            // object from showing.
            pathSettingAdapter.clear();
            areaDetailRecyclerView.setAdapter(pathSettingAdapter);
            siteObjectTypeText.setText(getSiteObjectTypeTxt(siteObject));
            pathSettingAdapter.setPathSettings((Path) siteObject);
        } else if (siteObject instanceof Area) {
            missionSettingAdapter.clear();
            areaDetailRecyclerView.setAdapter(missionSettingAdapter);
            siteObjectTypeText.setText(getSiteObjectTypeTxt(siteObject));
        }
    }

    /**
     * Maps the object's type to a localized label by comparing it with AreaType and PathType
     * constants; any other type yields an empty label.
     */
    public String getSiteObjectTypeTxt(SiteObject siteObject) {
        if (siteObject.getType() == AreaType.WORKING_AREA) {
            return ApplicationEx.appContext.getString(R.string.map_work_area);
        } else if (siteObject.getType() == AreaType.STAYOUT_AREA) {
            return ApplicationEx.appContext.getString(R.string.map_stay_out_zone);
        } else if (siteObject.getType() == PathType.TRANSPORT_PATH) {
            return ApplicationEx.appContext.getString(R.string.map_transport_path);
        } else {
            return "";
        }
    }

    /**
     * Must follow updateUi for an Area, because updateUi hides the schedule row that this reveals.
     */
    public void updateMissionAdapter(Mission mission, MowerCapabilities mowerCapabilities) {
        missionSettingAdapter.setMissionSetting(mission, mowerCapabilities);
        settingSchedule.setVisibility(VISIBLE);
    }

    /**
     * Sets the save state directly without notifying the host; it uses the same two colours as the
     * setting-change callbacks above.
     */
    public void setSaveButtonEnabled(boolean isEnabled) {
        saveSettingActionView.setEnabled(isEnabled);
        if (isEnabled) {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange));
        } else {
            saveSettingActionView.setTextColor(ContextCompat.getColor(ApplicationEx.appContext, R.color.soldatix_orange_20_percent));
        }
    }

    /**
     * Implemented by the host screen; onSaveClicked returns a LiveData that this view observes
     * with its lifecycle owner.
     */
    public interface SettingSiteMapBSViewListener {
        void onDeleteSiteObjectViewClicked();

        void onRenameSiteObjectViewClicked();

        void onEditScheduleViewClicked();

        void editSiteObjectViewClicked();

        void onMissionSettingChanged(Mission editMission);

        void onPathSettingChanged(Path path);

        LiveData<Void> onSaveClicked();
    }

    /**
     * Each of the three action rows holds its own view with id icon_bt_disconnected, so
     * findViewById on each row reaches that row's icon, whereas the bound iconBTDisconnected field
     * refers to just one of them.
     */
    public void onBTConnectionChange(final SiteObject siteObject, boolean isConnected) {
        renameObjectView.setEnabled(isConnected);
        deleteSiteObjectView.setEnabled(isConnected);
        editSiteObjectView.setEnabled(isConnected);

        renameObjectView.findViewById(R.id.icon_bt_disconnected).setVisibility(isConnected ? GONE : VISIBLE);
        deleteSiteObjectView.findViewById(R.id.icon_bt_disconnected).setVisibility(isConnected ? GONE : VISIBLE);
        editSiteObjectView.findViewById(R.id.icon_bt_disconnected).setVisibility(isConnected ? GONE : VISIBLE);


        // The edit row's img_frd view is shown only while connected, the reverse of the
        // disconnected icons.
        editSiteObjectView.findViewById(R.id.img_frd).setVisibility(isConnected ? VISIBLE : GONE);

        // Disconnected rows are drawn at 30 percent opacity in addition to being disabled.
        float alphaVal = isConnected ? 1 : 0.3f;
        renameObjectView.setAlpha(alphaVal);
        deleteSiteObjectView.setAlpha(alphaVal);
        editSiteObjectView.setAlpha(alphaVal);

        // Only the path adapter is told about the connection change; the mission rows are not
        // updated here.
        pathSettingAdapter.onBluetoothConnectionChange(isConnected);
    }
}
