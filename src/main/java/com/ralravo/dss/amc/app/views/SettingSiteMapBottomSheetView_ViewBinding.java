/*
 * ButterKnife binding for SettingSiteMapBottomSheetView. The constructor looks up each annotated
 * view id under a source view and assigns it, cast to the field's declared type, into the target's
 * package-private fields, and unbind clears those fields again. ButterKnife.bind in the view's
 * initialize reaches this class, and unbind may be called only once per instance.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingSiteMapBottomSheetView_ViewBinding implements Unbinder {
    private SettingSiteMapBottomSheetView target;

    /**
     * Uses the target itself as the root to search, which fits a view that inflated its layout
     * into itself.
     */
    public SettingSiteMapBottomSheetView_ViewBinding(SettingSiteMapBottomSheetView target) {
        this(target, target);
    }

    /**
     * findRequiredViewAsType throws if an id is missing under source or if its view has another
     * type; the quoted field name is used in that error message.
     */
    public SettingSiteMapBottomSheetView_ViewBinding(SettingSiteMapBottomSheetView target, View source) {
        this.target = target;

        target.settingSchedule = Utils.findRequiredViewAsType(source, R.id.setting_schedule, "field 'settingSchedule'", ViewGroup.class);
        target.renameObjectView = Utils.findRequiredViewAsType(source, R.id.layout_rename_object, "field 'renameObjectView'", ViewGroup.class);
        target.deleteSiteObjectView = Utils.findRequiredViewAsType(source, R.id.setting_delete, "field 'deleteSiteObjectView'", ViewGroup.class);
        target.editSiteObjectView = Utils.findRequiredViewAsType(source, R.id.setting_edit, "field 'editSiteObjectView'", ViewGroup.class);
        target.saveSettingActionView = Utils.findRequiredViewAsType(source, R.id.txt_action_Save, "field 'saveSettingActionView'", TextView.class);
        target.areaDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_area_settings, "field 'areaDetailRecyclerView'", RecyclerView.class);
        target.settingName = Utils.findRequiredViewAsType(source, R.id.txt_setting_name, "field 'settingName'", TextView.class);
        target.renameObjectSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_rename_object_sub_title, "field 'renameObjectSubTitle'", TextView.class);
        target.renameObjectText = Utils.findRequiredViewAsType(source, R.id.txt_rename_object, "field 'renameObjectText'", TextView.class);
        target.siteObjectTypeText = Utils.findRequiredViewAsType(source, R.id.txt_site_object_type, "field 'siteObjectTypeText'", TextView.class);
        target.deleteObjectText = Utils.findRequiredViewAsType(source, R.id.txt_setting_delete, "field 'deleteObjectText'", TextView.class);
        // Where several views share icon_bt_disconnected, this field gets only the one that the
        // lookup finds first.
        target.iconBTDisconnected = Utils.findRequiredViewAsType(source, R.id.icon_bt_disconnected, "field 'iconBTDisconnected'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingSiteMapBottomSheetView target = this.target;
        // Clearing this.target first means a second unbind call lands here and throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected while the target object lives
        // on; any use of these fields after unbind sees null.
        target.settingSchedule = null;
        target.renameObjectView = null;
        target.deleteSiteObjectView = null;
        target.editSiteObjectView = null;
        target.saveSettingActionView = null;
        target.areaDetailRecyclerView = null;
        target.settingName = null;
        target.renameObjectSubTitle = null;
        target.renameObjectText = null;
        target.siteObjectTypeText = null;
        target.deleteObjectText = null;
        target.iconBTDisconnected = null;
    }
}
