/*
 * A bottom-sheet layout with a serial-number row and a reinstall row. After inflating and binding,
 * the constructor puts fixed labels and icons into both rows, and setReferenceStationId then fills
 * in the serial value. It can only be built from a Context that is a LifecycleOwner.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;

public class ReferenceStationBottomSheetView extends LinearLayout {
    private LifecycleOwner lifeCycleOwner;

    @BindView(R.id.serialNumberView) ViewGroup serialNumberView;
    @BindView(R.id.reInstallOptionView) ViewGroup reInstallOptionView;

    @BindView(R.id.txt_title) TextView serialNumberTitle;
    @BindView(R.id.img_item) ImageView serialIcon;
    @BindView(R.id.txt_value) TextView serialNumberValue;

    @BindView(R.id.objectName) TextView reInstallTxt;
    @BindView(butterknife.R.id.icon) ImageView reInstallIcon;

    private ReferenceStationBSViewListener viewListener;

    public ReferenceStationBottomSheetView(Context context) {
        super(context);
        initialize(context);
    }

    public ReferenceStationBottomSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ReferenceStationBottomSheetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        // Any context that is not a LifecycleOwner, such as the application context, makes
        // construction throw a RuntimeException before anything is inflated.
        if (context instanceof LifecycleOwner) {
            lifeCycleOwner = (LifecycleOwner)context;
        } else {
            throw new RuntimeException("Need LifeCycleOwner as Context");
        }

        View view = LayoutInflater.from(context).inflate(R.layout.reference_station_bottomsheet, this);
        ButterKnife.bind(this, view);

        // The title texts and icons are set in code after binding, so the layout itself does not
        // need to carry them.
        serialNumberTitle.setText(context.getString(R.string.map_serial_number));
        serialIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tech_spec));
        reInstallTxt.setText(context.getString(R.string.map_reinstall));
        reInstallIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_install));

        reInstallOptionView.setOnClickListener(button -> {
        });
    }

    /**
     * The id must not be null, because toString is called on it directly. It is shown as its
     * decimal digits.
     */
    public void setReferenceStationId(Long id) {
        serialNumberValue.setText(id.toString());
    }

    interface ReferenceStationBSViewListener {

    }

}
