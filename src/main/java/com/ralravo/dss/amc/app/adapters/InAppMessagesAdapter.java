/*
 * Shows at most two in-app messages, optionally preceded by a fota card that is not part of the
 * message list. fotaUpdatePending sets the item count, the type of position 0 and the index offset
 * into messages, so getItemCount, getItemViewType and onBindViewHolder must all read the same
 * flag. setMessages replaces the list and refreshes everything. setFotaUpdatePending sends
 * targeted insert and remove notices so the card slides in or out. Taps on either card type go to
 * one InAppMessageClickListener.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InAppMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MenoMessage> messages = new ArrayList<>();

    /**
     * The two values only need to differ from each other; the fota type is the one that
     * getItemViewType and onBindViewHolder test.
     */
    private static final int MENO_VIEW_TYPE = 339;
    private static final int FOTA_VIEW_TYPE = 413;

    private InAppMessageClickListener listener;

    private boolean fotaUpdatePending = false;

    public InAppMessagesAdapter(InAppMessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given; a null list is accepted, since the counting code treats it as
     * holding no messages.
     */
    public void setMessages(List<MenoMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setFotaUpdatePending(boolean fotaUpdatePending) {
        // Returning early avoids sending insert or remove notices for a change that did not
        // happen.
        if(this.fotaUpdatePending == fotaUpdatePending) return; // nothing new here

        this.fotaUpdatePending = fotaUpdatePending;

        // Read after the flag is updated, so this is the new count.
        int itemCount = getItemCount();

        // Turning on with three messages keeps the count at two, so the second visible message
        // leaves at index 1 and the card enters at 0.
        if(fotaUpdatePending && messages != null && messages.size() > 1) {
            notifyItemRemoved(1); // remove meno message the fota is pushing down
            notifyItemInserted(0);
        } else if (!fotaUpdatePending) {
            notifyItemRemoved(0);
            if(itemCount > 1) notifyItemInserted(1); // second message moves up into view
        } else {
            // Reached only when there is at most one message, so only the card is
            // inserted.
            notifyItemInserted(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == FOTA_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fota_message, parent, false);
            return new FotaViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_meno_message, parent, false);
            return new MenoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() == FOTA_VIEW_TYPE) return; // All views are bound through ButterKnife in the constructor

        // With the card shown, position 1 reads messages[0].
        MenoMessage message = fotaUpdatePending ? messages.get(position-1) : messages.get(position); // adjust for fota view offset
        ((MenoViewHolder)holder).setMessage(message);
    }

    @Override
    public int getItemCount() {
        // only show a maximum of 2 messages

        if(fotaUpdatePending) {
            if(messages != null) {
                // With the card, an empty list gives only the card, and any non-empty list gives
                // the card plus one message.
                return messages.isEmpty() ? 1 : 2;
            }
            return 1; // the fota message is not part of the actual list as its handled separately
        }

        // Without the card, five messages show two and one message shows one.
        return messages != null ? Math.min(messages.size(), 2) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(fotaUpdatePending && position == 0) return FOTA_VIEW_TYPE;
        else return MENO_VIEW_TYPE;
    }

    class FotaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_install_fota_message) Button installButton;
        @BindView(R.id.button_discard_fota_message) Button discardButton;

        public FotaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Listeners are attached once in the constructor rather than on bind, as the card
            // carries no per-item data.
            installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.installFotaClicked();
                }
            });

            discardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.discardFotaMessageClicked();
                }
            });
        }
    }

    class MenoViewHolder extends RecyclerView.ViewHolder {
        MenoMessage message;
        @BindView(R.id.layout_message) ConstraintLayout layout;
        @BindView(R.id.img_meno_message) ImageView imageViewIcon;
        @BindView(R.id.title_meno_message) TextView textViewTitle;

        public MenoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the first teaser media item is loaded; with no media the icon is hidden, so a
         * recycled row does not keep an old image.
         */
        public void setMessage(MenoMessage message) {
            this.message = message;
            String title = message.getMenoTeaserDetail().getTitle();
            textViewTitle.setText(title);
            if(message.getMenoTeaserDetail().getTeaserMediaList() != null
                    && !message.getMenoTeaserDetail().getTeaserMediaList().isEmpty()) {
                    imageViewIcon.setVisibility(View.VISIBLE);
                    Picasso.get().load(message.getMenoTeaserDetail().getTeaserMediaList().get(0).getMediaUrl()).into(imageViewIcon);
            } else {
                imageViewIcon.setVisibility(View.GONE);
            }
        }

        /**
         * message is the one last passed to setMessage, so taps report the message the row
         * currently shows.
         */
        @OnClick(R.id.btn_read_more)
        void readMoreClicked() {
            listener.menoMessageClicked(message);
        }

        @OnClick(R.id.button_dismiss)
        void dismissClicked() {
            listener.dismissMenoMessageClicked(message);
        }
    }

    public interface InAppMessageClickListener {
        void menoMessageClicked(MenoMessage message);
        void dismissMenoMessageClicked(MenoMessage message);

        void installFotaClicked();
        void discardFotaMessageClicked();
    }
}
