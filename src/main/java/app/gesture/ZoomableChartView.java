/*
 * Draws a chart through strategy over the canvas clip area and sends each touch to touchHandler.
 * The fields are public and set from outside: bounds, paint and strategy must be set before the
 * first draw, or onDraw throws.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.chart.ChartSeries;
import render.ChartStrategy;

/**
 * A view that draws a chart over its whole area and hands its touches to touchHandler.
 */
public final class ZoomableChartView extends View {
    public Rect bounds;
    public RectF zoomRect;
    public Paint paint;
    public ChartStrategy strategy;
    public Handler handler;
    public ChartSeries renderer;
    public TouchHandler touchHandler;

    public ZoomableChartView(Context context) {
        super(context);
    }

    public RectF getZoomRectangle() {
        return zoomRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Writes the current clip into the existing bounds object, which is reused on each draw.
        canvas.getClipBounds(bounds);
        strategy.draw(canvas, bounds.left, bounds.top, bounds.width(), bounds.height(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a handler, every event is consumed and the view's default handling is skipped;
        // without one, View handles it.
        if (touchHandler != null) {
            touchHandler.onTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
