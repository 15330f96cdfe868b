/*
 * Feeds a RecyclerView with a list of mowers split under header rows. getItemViewType and
 * getItemCount map positions onto header rows and mower rows, and onBindViewHolder reverses the
 * same mapping to find the mower for a position. Each mower row is coloured from a
 * MowerStateHelper built from the mower's status, schedule and capabilities. Its buttons depend on
 * whether the mower's id matches the active mower id. Taps on a row's buttons reach the
 * MowersAdapterListener through the row's ViewHolderMower, which remembers the mower it was last
 * bound to.
 */
package com.ralravo.dss.amc.app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;

import java.util.List;

public class MowersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held as passed in; counts and positions are recomputed from it on every call.
     */
    private final List<Mower> mowers;
    private final MowersAdapterListener listener;
    /**
     * Null until setActiveMowerid is called; while it is null no mower row matches, and every row
     * shows the use-as-current button.
     */
    private String activeMowerid;

    public interface MowersAdapterListener {
        void mowerSelected(String mowerid);
        void mowerDetailsButtonClicked(Mower mower);
        void unpairButtonClicked(Mower mower);
    }

    public MowersAdapter(List<Mower> mowers, MowersAdapterListener listener) {
        this.mowers = mowers;
        this.listener = listener;
    }

    // Type 1 is a header text row (positions 0 and 2), type 0 a mower row.
    @Override
    public int getItemViewType(int position) {
        // Empty list: the only row is a header. One mower: header at 0, mower at 1. Two or more:
        // headers at 0 and 2, so with three mowers positions 1, 3 and 4 are mower rows.
        if (mowers.size() == 0) {
            return 1;
        } else if (mowers.size() == 1) {
            return position == 0? 1 : 0;
        }
        return position == 0 || position == 2? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One header for zero or one mower, two headers otherwise: 0 mowers give 1 row, 1 gives 2,
        // 3 give 5.
        if (mowers.size() <= 1) {
            return mowers.size() + 1;
        } else {
            return mowers.size() + 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 0 is inflated as a text header row.
        switch (viewType){
            case 0:
                View itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_mower, viewGroup, false);
                return new ViewHolderMower(itemView);
            default:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_textview, viewGroup, false);
                return new ViewHolderText(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ViewHolderMower) {
            int mowerIndex;
            // Undoes the header offset: position 1 is mower 0. From position 3 on two headers come
            // first, so position 3 is mower 1 and position 4 is mower 2.
            if (i < 2) {
                mowerIndex = i-1;
            } else {
                mowerIndex = i-2;
            }

            ViewHolderMower viewHolderMower = (ViewHolderMower) viewHolder;
            Mower mower = mowers.get(mowerIndex);
            // The spacer shows only between the first and last mower: with four mowers, indices 1
            // and 2 show it and indices 0 and 3 hide it.
            if(mowerIndex > 0 && mowerIndex < mowers.size()-1) {
                viewHolderMower.layoutSpacer.setVisibility(View.VISIBLE);
            } else {
                viewHolderMower.layoutSpacer.setVisibility(View.GONE);
            }

            // Stored so the holder's click methods report the mower this row currently shows.
            viewHolderMower.mower = mower;
            viewHolderMower.textMowerName.setText(mower.getName());

            // The active mower shows the details button instead of "use as current".
            boolean isMowerConnected = false;
            if (mower.getId().equals(activeMowerid)) {
                viewHolderMower.buttonUseMowerAsCurrent.setVisibility(View.GONE);
                viewHolderMower.buttonMowerDetails.setVisibility(View.VISIBLE);
                // Only the active mower can count as connected, and only when its serial number is
                // non-zero; every other row is styled as not connected.
                isMowerConnected = mower.getSerialNumber() != 0;
            } else {
                viewHolderMower.buttonUseMowerAsCurrent.setVisibility(View.VISIBLE);
                viewHolderMower.buttonMowerDetails.setVisibility(View.GONE);
            }

            MowerStateHelper state = new MowerStateHelper(mower.getStatus(), mower.getSchedule(), mower.getCapabilities(), isMowerConnected);

            int color = ContextCompat.getColor(viewHolderMower.itemBackground.getContext(), state.getStateColor());
            viewHolderMower.textMowerStatus.setTextColor(color);
            viewHolderMower.textMowerStatus.setText(state.getPrimaryState().toUpperCase());

            // Same hue as the state colour at alpha 25 of 255. It is added over the fixed
            // background colour to give a faint tint.
            int transparentColor = Color.argb(25, Color.red(color), Color.green(color), Color.blue(color));
            viewHolderMower.itemBackground.setBackgroundColor(ContextCompat.getColor(viewHolderMower.itemBackground.getContext(), R.color.color_background));
            viewHolderMower.itemBackground.setBackgroundTintList(ColorStateList.valueOf(transparentColor));
            viewHolderMower.itemBackground.setBackgroundTintMode(PorterDuff.Mode.ADD);

            viewHolderMower.imageViewState.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

            viewHolderMower.imageView.setImageResource(MowerImageHelper.getImageResource(mower.getMowerModel(), mower.getMowerVariant()));

        } else if (viewHolder instanceof ViewHolderText) {
            // Position 0 is titled current mower only when at least one mower exists. With an
            // empty list the lone header reads available mowers, as does the header at position 2.
            if (i == 0 && mowers.size() > 0) {
                ((ViewHolderText) viewHolder).textView.setText(R.string.my_mowers_current_mower);
            } else {
                ((ViewHolderText) viewHolder).textView.setText(R.string.my_mowers_available_mowers);
            }
        }
    }

    /**
     * Only stores the id; rows already bound keep their buttons until the caller triggers a
     * rebind.
     */
    public void setActiveMowerid(String activeMowerid) {
        this.activeMowerid = activeMowerid;
    }

    public class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.textView) public TextView textView;

        public ViewHolderText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

       /**
        * An inner class, so its click methods can reach the adapter's listener.
        */
       public class ViewHolderMower extends RecyclerView.ViewHolder {
        @BindView(R.id.layoutEditMower) public LinearLayout layoutEditMower;
        @BindView(R.id.layoutSpacer) public LinearLayout layoutSpacer;
        @BindView(R.id.itemBackground) public View itemBackground;
        @BindView(R.id.list_item_image) public ImageView imageView;
        @BindView(R.id.imageViewState) public ImageView imageViewState;
        @BindView(R.id.list_item_name) public TextView textMowerName;
        @BindView(R.id.list_item_status) public TextView textMowerStatus;

        @BindView(R.id.button_use_mower_as_current) public Button buttonUseMowerAsCurrent;
        @BindView(R.id.button_mower_details) public Button buttonMowerDetails;
        @BindView(R.id.button_unpair_mower) public Button buttonUnpairMower;

        /**
         * Set in onBindViewHolder; null before the first bind.
         */
        public Mower mower;

        public ViewHolderMower(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.button_use_mower_as_current)
        public void useAsCurrentMowerClicked() {
            listener.mowerSelected(mower.getId());
        }

        @OnClick(R.id.button_mower_details)
        public void mowerDetailsButtonClicked() {
            listener.mowerDetailsButtonClicked(mower);
        }

        @OnClick(R.id.button_unpair_mower)
        public void unpairButtonClicked() {
            listener.unpairButtonClicked(mower);
        }

    }

}
