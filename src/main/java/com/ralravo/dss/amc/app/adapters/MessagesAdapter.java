/*
 * Shows mower messages as list rows with localized text, a formatted date and time, and a severity
 * icon, and reports taps to a listener. Each bind also checks the active mower's current status.
 * The row is marked as a confirmable active error only when it is the first row, the mower is in a
 * confirmable error state, and the message code matches the last error code. Marked rows get a
 * tinted, rotated info icon, and the flag is passed to the listener together with the tapped
 * message.
 */
package com.ralravo.dss.amc.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.ErrorCodesHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMessage;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerStatus;
import com.ralravo.dss.amc.blelib.domain.mower.Severity;
import com.ralravo.dss.amc.data.Data;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    /**
     * Kept by reference and read by position. The confirmable check only ever matches the row at
     * position 0.
     */
    private final List<MowerMessage> messages;
    private final OnMessageSelectedListener listener;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewSeverity)
        ImageView imageViewSeverity;

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        @BindView(R.id.textViewTime)
        TextView textViewTime;

        /**
         * Set on every bind so that the click handler reports the message currently shown by this
         * recycled holder.
         */
        MowerMessage message;
        View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMessageSelectedListener {
        void messageSelected(MowerMessage message, boolean isConfirmableActiveError);
    }

    public MessagesAdapter(List<MowerMessage> messages, OnMessageSelectedListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public MessagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessagesAdapter.ViewHolder holder, int position) {
        MowerMessage message = messages.get(position);

        String text = ErrorCodesHelper.getMessage(message.getCode());
        holder.textViewTitle.setText(text);

        // Uses the device locale's default date and time style. The Calendar is turned into a Date
        // through its millisecond value.
        DateFormat format = DateFormat.getDateTimeInstance();
        String messageDate = format.format(new Date(message.getTime().getTimeInMillis()));
        holder.textViewTime.setText(messageDate);

        holder.message = message;

        // Computed again on each bind, so a status change only shows once the row is rebound.
        final boolean isConfirmableActiveError = isConfirmableActiveError(Data.getInstance().getActiveMower().getStatus(), message, position);
        if (isConfirmableActiveError) {
            holder.imageViewSeverity.setImageResource(R.drawable.info_dark_solid);
            // The else branch resets the icon, tint and rotation. Holders are recycled, so without
            // that reset a row could keep the previous row's yellow, upside-down look.
            holder.imageViewSeverity.setColorFilter(ContextCompat.getColor(holder.view.getContext(), R.color.soldatix_yellow));
            holder.imageViewSeverity.setRotation(180);
        } else {
            holder.imageViewSeverity.setImageResource(getSeverityImageResource(message.getSeverity()));
            holder.imageViewSeverity.setColorFilter(getSeverityColor(holder.view.getContext(), message.getSeverity()));
            holder.imageViewSeverity.setRotation(0);
        }

        // Each bind replaces the previous click listener. The captured flag holds the status as it
        // was at bind time, not at tap time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.messageSelected(holder.message, isConfirmableActiveError);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Only fatalError and error get the error outline icon. Every other severity, including any
     * that are not listed, falls through to the info outline icon.
     */
    private int getSeverityImageResource(Severity severity) {
        switch (severity) {
            case fatalError:
                return R.drawable.error_light_outlined;
            case error:
                return R.drawable.error_light_outlined;
            case information:
            case warning:
            case swError:
            case debug:
            default:
                return R.drawable.info_light_outlined;
        }
    }

    /**
     * Only fatalError and error map to the error colour, and all other severities use the warning
     * colour. As with any enum switch, a null severity throws a NullPointerException.
     */
    private int getSeverityColor(Context context, Severity severity) {
        switch (severity) {
            case fatalError:
                return ContextCompat.getColor(context, R.color.severity_error);
            case error:
                return ContextCompat.getColor(context, R.color.severity_error);
            case warning:
                return ContextCompat.getColor(context, R.color.severity_warning);
            case information:
                return ContextCompat.getColor(context, R.color.severity_warning);
            case debug:
                return ContextCompat.getColor(context, R.color.severity_warning);
            case swError:
                return ContextCompat.getColor(context, R.color.severity_warning);
            default:
                return ContextCompat.getColor(context, R.color.severity_warning);
        }
    }

    /**
     * All four conditions must hold. Example: state error, confirmable, last error code 17, and
     * message code 17 at position 0 gives true. The same message at position 1 gives false.
     */
    private static boolean isConfirmableActiveError(MowerStatus mowerStatus, MowerMessage message, int position) {
        return mowerStatus.isConfirmableError() &&
                mowerStatus.getState() == MowerState.error &&
                mowerStatus.getLastErrorCode() == message.getCode() &&
                position == 0;
    }
}
