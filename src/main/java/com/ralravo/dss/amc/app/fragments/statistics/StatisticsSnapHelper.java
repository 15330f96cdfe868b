package com.ralravo.dss.amc.app.fragments.statistics;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pager snapping that never settles on an EMPTY_VIEW_TYPE row and moves to a neighbouring item
 * instead.
 */
public class StatisticsSnapHelper extends PagerSnapHelper {
  private StatisticsAdapter adapter;
  private RecyclerView recyclerView;

  public StatisticsSnapHelper(StatisticsAdapter adapter, RecyclerView recyclerView) {
    this.adapter = adapter;
    this.recyclerView = recyclerView;
  }

  @Nullable
  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    View snapView = super.findSnapView(layoutManager);

    if (snapView == null) {
      return snapView;
    }

    int snapPositon = layoutManager.getPosition(snapView);
    int viewType = adapter.getItemViewType(snapPositon);

    // The empty separator rows are never snapped to
    if (viewType == StatisticsAdapter.EMPTY_VIEW_TYPE) {
      int viewHeight = snapView.getBottom() - snapView.getTop();
      int halfViewHeight = viewHeight / 2;

      int center = snapView.getTop() + halfViewHeight;
      int halfScreen = layoutManager.getHeight() / 2;

      // A centre above mid-screen goes to the next item, otherwise to the previous one. Returning
      // null leaves the move to this smooth scroll.
      if (center < halfScreen) {
        recyclerView.smoothScrollToPosition(snapPositon + 1);
      } else {
        recyclerView.smoothScrollToPosition(snapPositon - 1);
      }

      return null;
    } else {
      return snapView;
    }
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                    int velocityY) {
    // A positive fling steps past an EMPTY_VIEW_TYPE target to the next position and a negative one
    // to the previous. Zero velocity keeps the default target.
    if (velocityY > 0) {
      int snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
      int viewType = adapter.getItemViewType(snapPosition);
      if (viewType == StatisticsAdapter.EMPTY_VIEW_TYPE) {
        return snapPosition + 1;
      }
      return snapPosition;
    } else if (velocityY < 0) {
      int snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
      int viewType = adapter.getItemViewType(snapPosition);
      if (viewType == StatisticsAdapter.EMPTY_VIEW_TYPE) {
        return snapPosition - 1;
      }
      return snapPosition;
    }
    return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
  }
}
