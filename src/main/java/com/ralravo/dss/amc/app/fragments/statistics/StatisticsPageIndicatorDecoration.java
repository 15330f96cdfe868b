/*
 * Draws a vertical column of dots over a RecyclerView near its right edge, with one dot for each
 * pair of adapter items, rounded up. The first visible item decides which dot is highlighted. One
 * Paint is shared between passes: it is recoloured inactive for the full column, then active for a
 * single highlight dot that slides between neighbouring dots as an even-positioned item scrolls.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StatisticsPageIndicatorDecoration extends RecyclerView.ItemDecoration {
  /**
   * Screen density from system resources converts the dp sizes below into pixels.
   */
  private final float DP = Resources.getSystem().getDisplayMetrics().density;

  private final float indicatorStrokeWidth = DP * 4;
  private final float indicatorItemLength = DP * 4;
  private final float indicatorItemPadding = DP * 12;

  private final int colorActive;
  private final int colorInactive;

  private final Interpolator interpolator;
  private final Paint paint;

  public StatisticsPageIndicatorDecoration(int colorActive, int colorInactive) {
    this.colorActive = colorActive;
    this.colorInactive = colorInactive;

    interpolator = new AccelerateDecelerateInterpolator();
    paint = new Paint();
    paint.setStrokeWidth(indicatorStrokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
  }

  @Override
  public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                         @NonNull RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);

    // An adapter must be attached, and the layout manager must be a LinearLayoutManager.
    int itemCount = parent.getAdapter().getItemCount();

    // Items pair up into dots: 5 items give (5+1)/2 = 3 dots, with positions 0 and 1 on dot 0,
    // positions 2 and 3 on dot 1, and position 4 on dot 2.
    itemCount = (itemCount + 1) / 2;
    // The column starts 12dp below the vertical centre and grows downward.
    float indicatorStartY = (parent.getHeight() / 2F) + (12 * DP);
    float indicatorPosX = (parent.getWidth() - indicatorItemPadding) - indicatorStrokeWidth;

    drawInactiveIndicators(canvas, indicatorStartY, indicatorPosX, itemCount);

    // Find active page (which should be highlighted)
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    int activePosition = layoutManager.findFirstVisibleItemPosition();

    // NO_POSITION means nothing is laid out, so only the inactive dots are drawn.
    if (activePosition == RecyclerView.NO_POSITION) {
      return;
    }

    // find offset of active page
    if (activePosition % 2 == 1) {
      // An odd position highlights the next dot with no offset: position 3 gives (3+1)/2 = 2.
      drawHighlights(canvas, indicatorStartY, indicatorPosX, (activePosition + 1) / 2, 0);
    } else {
      View activeChild = layoutManager.findViewByPosition(activePosition);
      int left = activeChild.getTop();
      int width = (activeChild.getHeight());
      // The fraction is how far the child has scrolled past the top: top -50 with height 200 gives
      // 0.25 before easing.
      float progress = interpolator.getInterpolation(left * -1 / (float) width);

      drawHighlights(canvas, indicatorStartY, indicatorPosX, activePosition / 2, progress);
    }
  }

  private void drawInactiveIndicators(Canvas canvas, float indicatorStartY, float indicatorPosX,
                                      int itemCount) {
    paint.setColor(colorInactive);

    // Dot centres are 16dp apart, made of the 4dp dot length plus 12dp of padding.
    final float itemWidth = indicatorItemLength + indicatorItemPadding;

    float start = indicatorStartY;
    for (int i = 0; i < itemCount; i++) {
      // draw a dot for every item
      canvas.drawCircle(indicatorPosX, start, indicatorItemLength / 2F, paint);
      start += itemWidth;
    }
  }

  private void drawHighlights(
      Canvas canvas, float indicatorStartY, float indicatorPosX,
      int highlightPosition, float progress
  ) {
    paint.setColor(colorActive);

    // width of item indicator including padding
    final float itemWidth = indicatorItemLength + indicatorItemPadding;
    if (progress == 0F) {
      float highlightStart = (indicatorStartY + (itemWidth * highlightPosition));
      canvas.drawCircle(indicatorPosX, highlightStart, indicatorItemLength / 2F, paint);
    } else {
      // Progress moves the highlight toward the next dot by progress × 16dp, so 0.5 gives 8dp.
      float highlightStart = (indicatorStartY + (itemWidth * highlightPosition)
          + (indicatorItemLength * progress) + (indicatorItemPadding * progress));
      canvas.drawCircle(indicatorPosX, highlightStart, indicatorItemLength / 2F, paint);
    }
  }
}
