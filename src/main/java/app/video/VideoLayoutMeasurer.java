/*
 * Computes the size a video view should take from the parent's MeasureSpecs, the video size,
 * sample aspect ratio, rotation and an aspectRatio mode. Callers set the public video fields, call
 * doMeasure, then read measuredWidth and measuredHeight. With both specs AT_MOST the mode picks
 * between covering the box, fitting inside it or capping at the video's own size; with EXACTLY or
 * unspecified specs the video aspect is kept with integer arithmetic.
 */
package app.video;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoLayoutMeasurer {

    public int videoWidth;

    public int videoHeight;

    public int videoSarNum;

    public int videoSarDen;

    /**
     * Only 90 and 270 count as rotated; any other value, including 180, leaves the axes as given.
     */
    public int videoRotationDegree;

    public int measuredWidth;

    public int measuredHeight;

    /**
     * Read by doMeasure: 3 skips sizing, 1 covers the box, 4 and 5 use fixed aspects, 0 fits,
     * other values cap at the video size; modes apply only when both specs are AT_MOST.
     */
    public int aspectRatio;

    public VideoLayoutMeasurer(View view) {
        new WeakReference(view);
        this.aspectRatio = 0;
    }

    public final void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rotation = this.videoRotationDegree;
        // Swapping the specs lets the rest of the method measure in the video's own orientation,
        // e.g. a tall parent for a wide video rotated by 90.
        if (rotation == 90 || rotation == 270) {
            int swap = heightMeasureSpec;
            heightMeasureSpec = widthMeasureSpec;
            widthMeasureSpec = swap;
        }
        // These defaults are used only when the video width or height is not positive.
        int defaultWidth = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int defaultHeight = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        // Mode 3 keeps the incoming measure specs unchanged
        if (this.aspectRatio != 3) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                width = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
                height = View.MeasureSpec.getSize(heightMeasureSpec);
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST; with both specs AT_MOST the box's
                // width-to-height ratio is compared with the display aspect.
                if (widthMode == Integer.MIN_VALUE && heightMode == Integer.MIN_VALUE) {
                    float specWidth = width;
                    float specHeight = height;
                    float specAspect = specWidth / specHeight;
                    int ratio = this.aspectRatio;
                    float displayAspect;
                    // Modes 4 and 5 ignore the video's own shape and use a fixed aspect, replaced
                    // by its reciprocal when rotated, e.g. mode 5 gives 1.3333334 or 0.75.
                    if (ratio == 4) {
                        int degree = this.videoRotationDegree;
                        if (degree != 90 && degree != 270) {
                            displayAspect = 1.7777778F;
                        } else {
                            displayAspect = 0.5625F;
                        }
                    } else if (ratio == 5) {
                        int degree = this.videoRotationDegree;
                        if (degree != 90 && degree != 270) {
                            displayAspect = 1.3333334F;
                        } else {
                            displayAspect = 0.75F;
                        }
                    } else {
                        // The video aspect is scaled by the sample aspect ratio when both parts
                        // are positive, e.g. 720x576 with 16/15 gives 1.25 times 16/15, about
                        // 1.333.
                        displayAspect = (float) this.videoWidth / this.videoHeight;
                        int sarNum = this.videoSarNum;
                        if (sarNum > 0) {
                            int sarDen = this.videoSarDen;
                            if (sarDen > 0) {
                                displayAspect = displayAspect * sarNum / sarDen;
                            }
                        }
                    }
                    // True when the video is relatively wider than the box.
                    boolean wider = displayAspect > specAspect;
                    // Mode 1 grows the non-limiting side beyond the box so the video covers it,
                    // e.g. box 1000x1000 and aspect 2 give 2000x1000.
                    if (ratio == 1) {
                        if (wider) {
                            width = (int) (specHeight * displayAspect);
                        } else {
                            height = (int) (specWidth / displayAspect);
                        }
                    } else if (ratio != 0 && ratio != 4 && ratio != 5) {
                        if (wider) {
                            width = Math.min(this.videoWidth, width);
                            height = (int) (width / displayAspect);
                        } else {
                            height = Math.min(this.videoHeight, height);
                            width = (int) (height * displayAspect);
                        }
                    } else if (wider) {
                        height = (int) (specWidth / displayAspect);
                    } else {
                        width = (int) (specHeight * displayAspect);
                    }
                } else if (widthMode == 1073741824 && heightMode == 1073741824) {
                    int videoW = this.videoWidth;
                    int videoH = this.videoHeight;
                    if (videoW * height < width * videoH) {
                        width = (videoW * height) / videoH;
                    } else if (videoW * height > width * videoH) {
                        height = (videoH * width) / videoW;
                    }
                } else if (widthMode == 1073741824) {
                    // Height follows the exact width, e.g. a 1280x720 video at width 640 gets 360,
                    // unless an AT_MOST height is smaller, which then keeps the spec height.
                    int scaledHeight = (this.videoHeight * width) / this.videoWidth;
                    if (heightMode != Integer.MIN_VALUE || scaledHeight <= height) {
                        height = scaledHeight;
                    }
                } else if (heightMode == 1073741824) {
                    // Same rule with the axes exchanged for an exact height.
                    int scaledWidth = (this.videoWidth * height) / this.videoHeight;
                    if (widthMode != Integer.MIN_VALUE || scaledWidth <= width) {
                        width = scaledWidth;
                    }
                } else {
                    // Neither side exact: start from the video size and shrink by aspect to any
                    // AT_MOST limit it exceeds, e.g. 1920x1080 under an AT_MOST width of 960
                    // becomes 960x540.
                    int videoW = this.videoWidth;
                    int videoH = this.videoHeight;
                    int scaledWidth;
                    if (heightMode == Integer.MIN_VALUE && videoH > height) {
                        scaledWidth = (height * videoW) / videoH;
                    } else {
                        scaledWidth = videoW;
                        height = videoH;
                    }
                    if (widthMode == Integer.MIN_VALUE && scaledWidth > width) {
                        height = (videoH * width) / videoW;
                    } else {
                        width = scaledWidth;
                    }
                }
            } else {
                width = defaultWidth;
                height = defaultHeight;
            }
        }
        // No clamping follows, so mode 1 can report a size larger than the spec.
        this.measuredWidth = width;
        this.measuredHeight = height;
    }
}
