/*
 * A bottom-sheet list offering to add a work area, a stay-out zone or a transport path to a map
 * site. Every constructor inflates the same layout into this view, binds the rows, fills each
 * row's label and icon, and routes its clicks to onClick. onClick maps the clicked row to an
 * ObjectType for the registered listener. onBTConnectionChange enables, or greys out, all three
 * rows together according to a connection flag.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.enums.ObjectType;

public class AddSiteObjectBottomSheetView extends LinearLayout implements View.OnClickListener {

    /**
     * This must be set before any row can be clicked, because onClick uses it without a null
     * check.
     */
    private AddSiteObjectBSViewListener viewListener;
    /**
     * The row fields are assigned by ButterKnife.bind in initialize, so they are null until that
     * call.
     */
    @BindView(R.id.create_work_area) ViewGroup createWorkArea;
    @BindView(R.id.create_transport_path) ViewGroup createTransportPath;
    @BindView(R.id.create_stay_out_zone) ViewGroup createStayOutZone;
    @BindView(R.id.create_point_Of_interest) ViewGroup createPointOfInterest;

    public AddSiteObjectBottomSheetView(Context ctx) {
        super(ctx);
        initialize(ctx);
    }

    public AddSiteObjectBottomSheetView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize(ctx);
    }

    public AddSiteObjectBottomSheetView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initialize(ctx);
    }

    public void setViewListener(AddSiteObjectBSViewListener viewListener) {
        this.viewListener = viewListener;
    }

    private void initialize(Context ctx) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        View view = inflater.inflate(R.layout.add_site_object_bottomsheet_listing, this);
        // Binding must come before the row setup below, which reads the bound fields; each row is
        // a sub-layout that reuses the ids objectName and icon, so lookups are scoped to that row.
        ButterKnife.bind(this, view);

        // Create Work area
        ((TextView) createWorkArea.findViewById(R.id.objectName)).setText(ctx.getString(R.string.map_add_work_area));
        ((ImageView) createWorkArea.findViewById(R.id.icon)).setBackground(ContextCompat.getDrawable(ctx, R.drawable.ic_work_area));

        // Create Stay Out Zone
        ((TextView) createStayOutZone.findViewById(R.id.objectName)).setText(ctx.getString(R.string.map_add_stay_out_zone));
        ((ImageView) createStayOutZone.findViewById(R.id.icon)).setBackground(ContextCompat.getDrawable(ctx, R.drawable.ic_stay_out));

        // Create Transport path
        ((TextView) createTransportPath.findViewById(R.id.objectName)).setText(ctx.getString(R.string.map_add_transport_path));
        ((ImageView) createTransportPath.findViewById(R.id.icon)).setBackground(ContextCompat.getDrawable(ctx, R.drawable.ic_transport_path));

        // The view itself is the listener for the three rows, and onClick tells them apart by
        // identity.
        createWorkArea.setOnClickListener(this);
        createStayOutZone.setOnClickListener(this);
        createTransportPath.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rows are compared by reference against the bound fields, so a click from any other view
        // is ignored.
        if (view == createWorkArea) {
            viewListener.onAddNewSiteObjectClick(ObjectType.WORK_AREA);
        } else if (view == createTransportPath) {
            viewListener.onAddNewSiteObjectClick(ObjectType.TRANSPORT_PATH);
        } else if (view == createStayOutZone) {
            viewListener.onAddNewSiteObjectClick(ObjectType.STAY_OUT_AREA);
        }
    }

    /**
     * With state true, the rows are enabled, show the right arrow and are fully opaque. With state
     * false, they are disabled, show the disconnected icon instead and fade to alpha 0.3. Disabled
     * rows do not deliver clicks, so onClick is not reached while disconnected.
     */
    public void onBTConnectionChange(boolean state) {
        createWorkArea.setEnabled(state);
        createStayOutZone.setEnabled(state);
        createTransportPath.setEnabled(state);
        createWorkArea.findViewById(R.id.arrowRight).setVisibility(state ? View.VISIBLE : View.GONE);
        createStayOutZone.findViewById(R.id.arrowRight).setVisibility(state ? View.VISIBLE : View.GONE);
        createTransportPath.findViewById(R.id.arrowRight).setVisibility(state ? View.VISIBLE : View.GONE);
        createWorkArea.findViewById(R.id.iconBtDisconnected).setVisibility(state ? View.GONE : View.VISIBLE);
        createStayOutZone.findViewById(R.id.iconBtDisconnected).setVisibility(state ? View.GONE : View.VISIBLE);
        createTransportPath.findViewById(R.id.iconBtDisconnected).setVisibility(state ? View.GONE : View.VISIBLE);
        float newItemOpacity = state ? 1 : 0.3f;
        createWorkArea.setAlpha(newItemOpacity);
        createStayOutZone.setAlpha(newItemOpacity);
        createTransportPath.setAlpha(newItemOpacity);
    }

    public interface AddSiteObjectBSViewListener {
        void onAddNewSiteObjectClick(ObjectType objectType);
    }
}
