/*
 * Feeds a RecyclerView a caller-owned list of settings entries, each drawn as a title with an
 * optional icon. getItemViewType asks each MenuItem for its view type: type 0 inflates the regular
 * row layout and any other type inflates the notice layout, and both share one ViewHolder. Binding
 * dims disabled rows to 30% alpha with a disabled text style and makes taps on them do nothing.
 * Enabled rows forward taps to the item's listener.
 */
package com.ralravo.dss.amc.app.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;

import java.util.List;

public class SettingsMenuAdapter extends RecyclerView.Adapter<SettingsMenuAdapter.ViewHolder> {

    /**
     * The caller's own list reference is kept, so later edits by the caller change what each
     * position maps to.
     */
    private final List<MenuItem> menuItems;

    public static class MenuItem {
        public MenuItem(String title, boolean enabled, boolean isP2cSetting, MenuItemSelectedListener listener) {
            this.title = title;
            this.listener = listener;
            this.enabled = enabled;
            this.isP2cSetting = isP2cSetting;
        }

        /**
         * Shorthand for an enabled item that is not a P2c setting.
         */
        public MenuItem(String title, MenuItemSelectedListener listener) {
            this.title = title;
            this.listener = listener;
            this.enabled = true;
            this.isP2cSetting = false;
        }

        public MenuItem(String title, boolean enabled, MenuItemSelectedListener listener) {
            this.title = title;
            this.listener = listener;
            this.enabled = enabled;
            this.isP2cSetting = false;
        }

        public void setEnabled(boolean isViewEnabled) {
            this.enabled = isViewEnabled;
        }

        public boolean isP2cSetting() {
            return this.isP2cSetting;
        }

        public interface MenuItemSelectedListener {
            void menuItemSelected();
        }

        public String title;
        public MenuItemSelectedListener listener;
        public boolean enabled;
        private boolean isP2cSetting;

        public MenuItem setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        private Drawable icon = null;

        /**
         * Type 0 selects the regular row layout in onCreateViewHolder, and MenuItemNotice
         * overrides this with 1.
         */
        public int getViewType() {
            return 0;
        }
    }

    /**
     * A menu entry drawn with the notice layout; it starts enabled and is never a P2c setting
     * because it goes through the two-argument MenuItem constructor.
     */
    public static class MenuItemNotice extends MenuItem {
        public MenuItemNotice(String title, MenuItemSelectedListener listener) {
            super(title, listener);
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public SettingsMenuAdapter(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public int getItemViewType(int position) {
        return this.menuItems.get(position).getViewType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the regular row; every other value, including 1 from MenuItemNotice,
        // falls through to the notice layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_menu, parent, false);
            return new ViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_menu_notice, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem menuItem = menuItems.get(position);

        holder.textViewTitle.setText(menuItem.title);

        // Both branches set the text style and the alpha, so a recycled holder never keeps the
        // previous item's disabled look.
        if (menuItem.enabled) {
            TextViewCompat.setTextAppearance(holder.textViewTitle, R.style.MenuItemTextStyle);
            holder.view.setAlpha(1f);
        } else {
            TextViewCompat.setTextAppearance(holder.textViewTitle, R.style.MenuItemTextStyleDisabled);
            holder.view.setAlpha(0.3f);
        }
        holder.menuItem = menuItem;

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enabled flag is read at tap time on the same item object. A later setEnabled
                // call therefore changes tap behaviour before the row is rebound, while its look
                // changes only on rebind.
                if (menuItem.enabled) {
                    holder.menuItem.listener.menuItemSelected();
                }
            }
        });

        // Visibility is set in both branches for the same recycling reason; a null icon, which is
        // the default, hides the image entirely.
        if (menuItem.icon == null) {
            holder.imageViewIcon.setVisibility(View.GONE);
        } else {
            holder.imageViewIcon.setVisibility(View.VISIBLE);
            holder.imageViewIcon.setImageDrawable(menuItem.icon);
        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        View view;
        MenuItem menuItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
