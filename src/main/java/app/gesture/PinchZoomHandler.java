/*
 * Turns touch events into panning and pinch zooming of a chart. One finger drags the panner; two
 * fingers compare their current and previous spacing and pass the ratio to applyScale, which
 * rescales each point's x range, y range or both about their centres. lastX/lastY and
 * lastX2/lastY2 keep the previous positions of the first and second pointer between events.
 */
package app.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;

import app.chart.ChartSeries;
import render.ChartStrategy;
import render.RendererChartStrategy;
import app.tool.ClickHandler;
import app.tool.LongPressHandler;
import logging.AppLog;

import com.bumptech.glide.l_2;

import java.util.Iterator;

public final class PinchZoomHandler implements TouchHandler {


    public ChartSeries controller;

    public ZoomableChartView container;


    public LongPressHandler scaler;


    public ClickHandler panner;


    public RectF bounds;



    public float lastX2;

    public float lastY2;

    public float lastX;

    public float lastY;

    @Override
    public final void onTouch(MotionEvent event) {
        int action = event.getAction();
        ChartSeries controller = this.controller;
        ZoomableChartView container = this.container;
        // Codes are MotionEvent actions: 0 down, 1 up, 2 move, 6 pointer up.
        if (controller == null || action != 2) {
            if (action == 0) {
                this.lastX = event.getX(0);
                this.lastY = event.getY(0);
                if (controller != null && controller.hasY()
                        && this.bounds.contains(this.lastX, this.lastY)) {
                    if (this.lastX < this.bounds.left + this.bounds.width() / 3.0f) {
                        container.getClass();
                    } else if (this.lastX < this.bounds.left + (this.bounds.width() * 2.0f) / 3.0f) {
                        container.getClass();
                    } else {
                        container.getClass();
                    }
                }
            } else if (action == 1 || action == 6) {
                this.lastX = 0.0f;
                this.lastY = 0.0f;
                this.lastX2 = 0.0f;
                this.lastY2 = 0.0f;
                // After a second finger lifts, the first pointer's position becomes -1 so the move
                // check below fails and later moves are ignored until the next press.
                if (action == 6) {
                    this.lastX = -1.0f;
                    this.lastY = -1.0f;
                }
            }
        } else if (this.lastX >= 0.0f || this.lastY >= 0.0f) {
            float x1 = event.getX(0);
            float y1 = event.getY(0);
            // Zooms only with two pointers, a second-pointer record that is not negative and a
            // controller with Y; otherwise the first pointer pans and the second pointer's record
            // returns to zero.
            if (event.getPointerCount() > 1 && ((this.lastX2 >= 0.0f || this.lastY2 >= 0.0f)
                    && controller.hasY())) {
                float x2 = event.getX(1);
                float y2 = event.getY(1);
                float x = Math.abs(x1 - x2);
                float y = Math.abs(y1 - y2);
                float x3 = Math.abs(this.lastX - this.lastX2);
                float y3 = Math.abs(this.lastY - this.lastY2);
                // Each ratio is a finger's vertical over horizontal movement: at most 0.25 means
                // mostly sideways, so only x scales; at least 3.73 means mostly upright, so only y
                // scales. A purely vertical move divides by zero and gives infinity, which counts
                // as upright.
                float xx = Math.abs(y1 - this.lastY) / Math.abs(x1 - this.lastX);
                float xy = Math.abs(y2 - this.lastY2) / Math.abs(x2 - this.lastX2);
                if (xx <= 0.25d && xy <= 0.25d) {
                    // Example: an x span going from 200 to 210 gives 1.05; 200 to 240 gives 1.2,
                    // which applyScale clamps to 1.1 and then drops.
                    applyScale((x / x3), 1);
                } else if (xx >= 3.73d && xy >= 3.73d) {
                    applyScale((y / y3), 2);
                } else {
                    applyScale((Math.abs(x1 - this.lastX) >= Math.abs(y1 - this.lastY) ? x / x3 : y / y3), 0);
                }
                this.lastX2 = x2;
                this.lastY2 = y2;
            } else if (controller.hasX()) {
                this.panner.drag(this.lastX, this.lastY, x1, y1);
                this.lastY2 = 0.0f;
                this.lastX2 = 0.0f;
            }
            this.lastX = x1;
            this.lastY = y1;
            container.handler.post(container::invalidate);
            return;
        }
        controller.getClass();
    }

    // axis: 0 scales both directions, 1 only x, 2 only y
    public final void applyScale(float scale, int axis) {
        // The factor is clamped to 0.9 to 1.1, and the check below drops any factor landing on
        // either bound, so large jumps, a zero previous span (infinite ratio) and NaN all leave
        // the chart unchanged.
        float scale2 = Math.min(Math.max(scale, 0.9f), 1.1f);
        LongPressHandler scaler = this.scaler;
        if (scaler == null || !(scale2 > 0.9d && scale2 < 1.1d)) {
            return;
        }
        scaler.scale = scale2;
        ChartStrategy chartStrategy = (ChartStrategy) scaler.strategy;
        if (!(chartStrategy instanceof RendererChartStrategy)) {
            AppLog.reportUnexpectedType(chartStrategy);
            throw null;
        }
        // colorIndex is used as the number of points to rescale.
        int seriesLength = ((ChartSeries) scaler.series).colorIndex;
        for (int pointIndex = 0; pointIndex < seriesLength; pointIndex++) {
            double point_array[] = scaler.getPoint(pointIndex);
            scaler.fillPoint(point_array, pointIndex);
            ((ChartSeries) scaler.series).getClass();
            // Entries 0 and 1 hold a point's x bounds and 2 and 3 its y bounds, so each range is
            // rebuilt about its centre: when not inverted, x 0..100 scaled by 1.05 becomes
            // -2.5..102.5.
            double centerX = (point_array[0] + point_array[1]) / 2.0;
            double centerY = (point_array[2] + point_array[3]) / 2.0;
            double diffX = point_array[1] - point_array[0];
            double diffY = point_array[3] - point_array[2];
            // An inverted scaler divides the width instead of multiplying, so the same gesture
            // zooms the other way.
            if (scaler.inverted) {
                ChartSeries series = (ChartSeries) scaler.series;
                if (series.hasFixedY && (axis == 1 || axis == 0)) {
                    diffX /= scaler.scale;
                }
                if (series.hasAutoY && (axis == 2 || axis == 0)) {
                    diffY /= scaler.scale;
                }
            } else {
                ChartSeries series = (ChartSeries) scaler.series;
                if (series.hasFixedY && (axis == 1 || axis == 0)) {
                    diffX *= scaler.scale;
                }
                if (series.hasAutoY && (axis == 2 || axis == 0)) {
                    diffY *= scaler.scale;
                }
            }
            ((ChartSeries) scaler.series).getClass();
            ((ChartSeries) scaler.series).getClass();
            double diffX2 = Math.max(0.0, diffX);
            double diffY2 = Math.max(0.0, diffY);
            ChartSeries series = (ChartSeries) scaler.series;
            // The x range is written only when the series has hasFixedY, the y range only with
            // hasAutoY.
            if (series.hasFixedY && (axis == 1 || axis == 0)) {
                series.setMinX(centerX - (diffX2 / 2.0), pointIndex);
                series.setMaxX((diffX2 / 2.0) + centerX, pointIndex);
            }
            ChartSeries series2 = (ChartSeries) scaler.series;
            if (series2.hasAutoY && (axis == 2 || axis == 0)) {
                series2.setMinY(centerY - (diffY2 / 2.0), pointIndex);
                series2.setMaxY((diffY2 / 2.0) + centerY, pointIndex);
            }
        }
        synchronized (scaler) {
            Iterator it = scaler.listeners.iterator();
            if (it.hasNext()) {
                l_2.e(it.next());
                throw null;
            }
        }
    }

}
