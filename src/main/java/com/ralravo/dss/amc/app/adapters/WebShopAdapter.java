/*
 * Shows a caller-supplied list of WebShop products as rows with a title and an image, and hands
 * the tapped product to an OnWebShopLinkSelectedListener given at construction. Each bind stores
 * the item on the holder, and the click handler reads it from there.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.domain.model.app.WebShop;

import java.util.List;

public class WebShopAdapter extends RecyclerView.Adapter<WebShopAdapter.ViewHolder> {

    private static final String TAG = "WebShopAdapter";

    private final List<WebShop> webShopList;
    /**
     * Must be non-null, because every row tap calls it without a check.
     */
    private final OnWebShopLinkSelectedListener listener;

    public WebShopAdapter(List<WebShop> webShopList, OnWebShopLinkSelectedListener listener) {
        this.webShopList = webShopList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WebShop item = webShopList.get(position);
        holder.textViewTitle.setText(item.getProductTitle());
        holder.webShopItem = item;
        // getProductImage is used as a drawable resource id.
        holder.imageViewWebShopItem.setImageResource(item.getProductImage());
        // The handler reads holder.webShopItem when tapped, so after a recycled holder is rebound,
        // a tap reports the newly bound product.
        holder.webShopLayout.setOnClickListener(view -> listener.webShopSelected(holder.webShopItem));
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size directly; the adapter never copies or edits the list.
        return webShopList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.imageViewProduct)
        ImageView imageViewWebShopItem;
        @BindView(R.id.ll_web_shop_item)
        LinearLayout webShopLayout;

        View view;
        WebShop webShopItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnWebShopLinkSelectedListener {
        void webShopSelected(WebShop item);
    }
}
