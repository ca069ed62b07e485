package com.normedex.lib.tv.leanback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can disable touch and key events.
 */
public class LeanbackViewPager extends ViewPager {
    /**
     * Both default to false, so a new pager ignores touch and keys and pages only through code
     * until enabled.
     */
    public boolean touchEnabled = false;
    public boolean keyEventsEnabled = false;

    public LeanbackViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Enables or disables key events for ViewPager
     *
     * @param enabled True to enable key events, false otherwise. Default is false
     */
    public void setKeyEventsEnabled(boolean enabled) {
        keyEventsEnabled = enabled;
    }

    /**
     * Enables or disables touch interaction for ViewPager
     *
     * @param enabled True to enable touch events, false otherwise. Default is false
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

  @Override
  public final boolean executeKeyEvent(KeyEvent event) {
    // When disabled, the super call is skipped and false reports the key as unhandled, so it goes
    // on to other handlers such as focus navigation.
    return keyEventsEnabled && super.executeKeyEvent(event);
  }
  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    return touchEnabled && super.onTouchEvent(ev);
  }
  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // Interception is also blocked, so child views still receive touches while paging is off.
    return touchEnabled && super.onInterceptTouchEvent(ev);
  }
}
