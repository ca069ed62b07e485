/*
 * Pans a chart with one finger: a press records the touch point, each move drags the panner from
 * the stored point to the new one and posts a redraw of the container, and a release sets the
 * stored point back to zero. lastX and lastY carry the previous position from one event to the
 * next, so each drag starts where the previous event ended.
 */
package app.gesture;

import android.graphics.RectF;
import android.view.MotionEvent;

import app.chart.ChartSeries;
import app.tool.ClickHandler;


public final class PanTouchHandler implements TouchHandler {


    public ChartSeries controller;

    public ZoomableChartView container;


    public ClickHandler panner;

    public RectF bounds;


    public float lastX;

    public float lastY;

    @Override
    public final void onTouch(MotionEvent event) {
        int action = event.getAction();
        ChartSeries controller = this.controller;
        ZoomableChartView container = this.container;
        // Action codes are MotionEvent's: 0 down, 1 up, 2 move; moves are handled only once
        // controller is set.
        if (controller == null || action != 2) {
            if (action == 0) {
                this.lastX = event.getX();
                this.lastY = event.getY();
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
            } else if (action == 1) {
                this.lastX = 0.0f;
                this.lastY = 0.0f;
            }
        } else if (this.lastX >= 0.0f || this.lastY >= 0.0f) {
            float x1 = event.getX();
            float y1 = event.getY();
            if (controller.hasX()) {
                this.panner.drag(this.lastX, this.lastY, x1, y1);
            }
            this.lastX = x1;
            this.lastY = y1;
            container.handler.post(container::invalidate);
            return;
        }
        controller.getClass();
    }

}
