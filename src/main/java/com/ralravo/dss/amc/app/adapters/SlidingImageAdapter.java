/*
 * Supplies ViewPager pages, one per image resource, each inflated fresh with its image and, when
 * provided, a header and body text. The image array fixes the page count. Headers and texts are
 * optional string-resource arrays set afterwards, and each is applied only at positions the array
 * reaches.
 */
package com.ralravo.dss.amc.app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.soldatix.automowerconnect.R;

public class SlidingImageAdapter extends PagerAdapter {

    private Integer[] mImages;
    private Integer[] headers;
    private Integer[] texts;

    public SlidingImageAdapter(Integer[] images) {
        mImages = images;
    }

    public void setHeaders(Integer[] headers) {
        this.headers = headers;
    }

    public void setTexts(Integer[] texts) {
        this.texts = texts;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The page count comes from the images alone, so a shorter header or text array leaves the
     * later pages without those texts shown.
     */
    @Override
    public int getCount() {
        return mImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slidingimages, null);
        ImageView imageView = itemView.findViewById(com.ifttt.connect.R.id.image);
        TextView header = itemView.findViewById(R.id.sliderHeader);
        TextView textView = itemView.findViewById(R.id.sliderText);

        imageView.setImageResource(mImages[position]);

        Typeface bold = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/SoldatixGothic-Bold.ttf");
        Typeface light = Typeface.createFromAsset(container.getContext().getAssets(), "fonts/SoldatixGothic-Regular.ttf");

        // Example: with three images and two headers, pages 0 and 1 show a bold header, while page
        // 2 keeps the layout's default visibility for it.
        if (headers != null && position < headers.length) {
            header.setText(container.getResources().getString(headers[position]));
            header.setVisibility(View.VISIBLE);
            header.setTypeface(bold);
        }

        if (texts != null && position < texts.length) {
            textView.setText(container.getResources().getString(texts[position]));
            textView.setVisibility(View.VISIBLE);
            textView.setTypeface(light);
        }
        container.addView(itemView, 0);

        // The inflated page itself is the key object given to the pager; isViewFromObject matches
        // it by equality and destroyItem removes it.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }
}
