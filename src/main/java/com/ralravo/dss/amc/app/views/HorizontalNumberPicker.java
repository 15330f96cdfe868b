/*
 * A horizontal picker for the integers from min to max. It inflates a layout around a RecyclerView
 * in which each item is one number, and the item nearest the center snaps into place.
 * NumberPickerAdapter maps list positions to values by adding min. PickerLayoutManager finds the
 * centered child on every layout pass and scroll step, colors it, and buzzes when it changes. It
 * reports that child as "highlighted" on every pass and as "selected" once scrolling stops. The
 * picker turns highlights into its stored value and scroll-listener calls, and turns selections
 * into value-change calls.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.VibratorHelper;

/**
 * Horizontal number picker with a default range of 0 - 10,
 * built on a RecyclerView.
 */
public class HorizontalNumberPicker extends RelativeLayout {

    private static final int DEFAULT_MIN = 0;

    private static final int DEFAULT_MAX = 10;

    private RecyclerView recyclerView;

    private int value;
    private onValueScrollListener onValueScrollListener;
    private OnValueChangeListener onValueChangeListener;

    private NumberPickerAdapter adapter;

    public HorizontalNumberPicker(Context context) {
        super(context);
        init(DEFAULT_MIN, DEFAULT_MAX, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Missing attributes fall back to the 0 and 10 defaults, and the TypedArray has to be
        // recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalNumberPicker);
        // styleable indices: 1 = min, 0 = max, 2 = unit
        init(typedArray.getInt(1, DEFAULT_MIN), typedArray.getInt(0, DEFAULT_MAX), typedArray.getString(2));
        typedArray.recycle();
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; attributes are read only through the two-argument
        // constructor.
        this(context, attrs);
    }

    /**
     * The adapter throws IllegalArgumentException unless min < max, so a layout declaring min 5
     * and max 5 fails when it is inflated.
     */
    private void init(int min, int max, String unit) {
        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.view_number_picker, this, true);

        // The value starts at min, which is the value at position 0, so getValue is meaningful
        // before any scroll has been reported.
        value = min;
        if (unit != null) {
            ((TextView)inflatedView.findViewById(R.id.tv_unit)).setText(unit);
        }

        recyclerView = (RecyclerView)inflatedView.findViewById(R.id.recyclerView);
        // A tap only smooth-scrolls the tapped item toward the center, and the selection then
        // arrives through the layout manager once the scroll goes idle.
        adapter = new NumberPickerAdapter(min, max, position -> recyclerView.smoothScrollToPosition(position));
        // The first lambda handles selection, which fires only when scrolling is idle, and the
        // second handles highlight, which fires on every layout and scroll step.
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), position -> {
            if (onValueChangeListener != null) {
                int newValue = adapter.getValue(position);
                onValueChangeListener.onValueChanged(newValue);
            }
        }, position -> {
            // The value is updated even when no scroll listener is set, so getValue follows the
            // centered item while scrolling is still in progress.
            value = adapter.getValue(position);

            if (onValueScrollListener != null) {
                onValueScrollListener.onValueScrolled(value);
            }
        });
        recyclerView.setLayoutManager(pickerLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthElement = getResources().getDimensionPixelSize(R.dimen.item_number_width);
        // Equal side padding lets the first and last items reach the center, for example a width
        // of 1080 and an item width of 200 give 440 on each side, which puts item 0's center at
        // 540.
        int padding = (recyclerView.getMeasuredWidth() - widthElement) / 2;
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    public void setOnValueScrollListener(HorizontalNumberPicker.onValueScrollListener onValueScrollListener) {
        this.onValueScrollListener = onValueScrollListener;
    }

    public void setOnValueChangeListener(HorizontalNumberPicker.OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Clears the scroll listener, stores the value and jumps to its position without animation,
     * then installs the given listener in place of any earlier one. Values below min map to
     * position 0.
     */
    public void resetTo(int value, onValueScrollListener onValueScrollListener) {
        this.onValueScrollListener = null;
        this.value = value;
        recyclerView.scrollToPosition(adapter.getPosition(value));

        setOnValueScrollListener(onValueScrollListener);
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Holds one item per integer in the inclusive range min to max, with position = value - min.
     * For min 3 and max 10 there are 8 items, and position 2 shows 5.
     */
    protected static class NumberPickerAdapter extends RecyclerView.Adapter<NumberViewHolder> {

        private final int min;
        private final int max;
        private final OnItemClickedListener listener;

        public NumberPickerAdapter(int min, int max, OnItemClickedListener listener) {
            if (min >= max) {
                throw new IllegalArgumentException("Parameter <min> needs to be smaller than <max>");
            }
            this.min = min;
            this.max = max;
            this.listener = listener;
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
            return new NumberViewHolder(inflatedView);
        }

        @Override
        public void onBindViewHolder(NumberViewHolder holder, int position) {
            int value = getValue(position);
            holder.tvValue.setText(String.valueOf(value));

            // Holders are recycled, so the click listener is set again on every bind and captures
            // the position at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnItemClicked(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return max - min + 1;
        }

        public int getValue(int position) {
            return position + min;
        }

        public int getPosition(int value) {
            return Math.max(value - min, 0);
        }

        protected interface OnItemClickedListener {
            void OnItemClicked(int position);
        }
    }

    protected static class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;

        public NumberViewHolder(View itemView) {
            super(itemView);

            tvValue = (TextView)itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * A horizontal LinearLayoutManager that attaches a LinearSnapHelper and reports the child
     * nearest the RecyclerView's center through the two listeners.
     */
    protected static class PickerLayoutManager extends LinearLayoutManager {
        OnItemSelectedListener onItemSelectedListener;

        OnItemHighlightedListener onItemHighlightedListener;

        /**
         * -1 means no centered position has been seen yet, so the first pass that finds a child
         * always buzzes.
         */
        private int lastPosition = -1;

        private final LinearSnapHelper snapHelper = new LinearSnapHelper();

        RecyclerView recyclerView;

        public PickerLayoutManager(Context context, OnItemSelectedListener onItemSelectedListener, OnItemHighlightedListener onItemHighlightedListener) {
            super(context);
            this.onItemSelectedListener = onItemSelectedListener;
            this.onItemHighlightedListener = onItemHighlightedListener;
            setOrientation(HORIZONTAL);
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            // highlightCenter reads this field, so layout and scroll callbacks are expected only
            // after the manager has been attached.
            this.recyclerView = view;

            // snap the item nearest to the center line into place
            snapHelper.attachToRecyclerView(recyclerView);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);

            //Every time the layout changes, even when scrolling, this will be called
            highlightCenter(false);
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

            // The highlight runs after super so that child bounds already include the offset just
            // scrolled. false keeps a drag from reporting a selection.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            highlightCenter(false);

            return scrolled;
        }

        @Override
        public void onScrollStateChanged(int state) {
            super.onScrollStateChanged(state);

            // if it's idle, take the action to the OnItemSelectedListener
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // true makes highlightCenter report both the highlight and the selection of the
                // snapped item.
                highlightCenter(true);
            }
        }

        /*
         * The View closest to the center gets the highlight color, all others the default color
         */
        private void highlightCenter(boolean performSelection) {
            // fontColorLight is used for the centered item and fontColorDark for every other
            // child.
            int fontColorLight = ContextCompat.getColor(recyclerView.getContext(), R.color.soldatix_orange);
            int fontColorDark = ContextCompat.getColor(recyclerView.getContext(), R.color.soldatix_white);

            // The RecyclerView width is the starting bound on distance, so a child whose center is
            // that far away or further is never chosen.
            int min = recyclerView.getWidth();
            int center = getRecyclerViewCenterX();
            View centerView = null;
            int foundPosition = -1;

            for (int i = 0; i < recyclerView.getChildCount(); i++) {

                final View child = recyclerView.getChildAt(i);
                // The center comes from the decorated bounds, for example left 440 and right 640
                // give 540, which is a distance of 0 from a center of 540.
                final int childCenterWidth = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2;
                int distance = Math.abs(childCenterWidth - center);

                // if child center is closer than previous min,
                //in order to find the item that is the closest to the center
                if (distance < min) {
                    min = distance;
                    centerView = child;
                    // The strict < means that when two children are equally close, the one with
                    // the lower child index wins.
                    foundPosition = recyclerView.getChildLayoutPosition(child);
                }

                ((TextView)child.findViewById(R.id.tv_value)).setTextColor(fontColorDark);
            }

            // The buzz fires only when the centered position changes, which includes a change to
            // -1 when no child is laid out.
            if (lastPosition != foundPosition) {
                // also need to vibrate
                VibratorHelper.buzz(recyclerView.getContext(), 10);
                // update lastPosition
                lastPosition = foundPosition;
            }

            //perform the necessary UI actions
            if (centerView != null) {
                ((TextView)centerView.findViewById(R.id.tv_value)).setTextColor(fontColorLight);

                if (onItemHighlightedListener != null) {
                    // This is called on every pass, even when the position has not changed, so
                    // scroll listeners can receive the same value repeatedly.
                    onItemHighlightedListener.onItemHighlighted(foundPosition);
                }

                // report the selection once scrolling has stopped
                if (onItemSelectedListener != null && performSelection) {
                    onItemSelectedListener.onItemSelected(foundPosition);
                }

            }
        }

        //used to calculate centre
        private int getRecyclerViewCenterX() {
            // For left 0 and right 1080 this gives 540.
            return (recyclerView.getRight() - recyclerView.getLeft()) / 2 + recyclerView.getLeft();
        }

        // the interface for callback when the OnItemSelectedListener on the centre view
        protected interface OnItemSelectedListener {
            void onItemSelected(int position);
        }

        protected interface OnItemHighlightedListener {
            void onItemHighlighted(int position);
        }

    }

    /**
     * Receives the centered value each time scrolling comes to rest.
     */
    public interface OnValueChangeListener {
        void onValueChanged(int value);
    }

    /**
     * Receives the centered value on every layout pass and scroll step, not only when the value
     * changes.
     */
    public interface onValueScrollListener {
        void onValueScrolled(int value);
    }
}
