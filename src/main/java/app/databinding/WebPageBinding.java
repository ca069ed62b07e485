/*
 * Holds the views of a page with a toolbar and a web view inside two linear layouts; the zero
 * passed to ViewDataBinding means this binding observes no fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

public abstract class WebPageBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  
  public final LinearLayout bodyLayout;
  
  public final LinearLayout headerLayout;
  
  public final LayoutToolbar toolbar;
  
  public final WebView webView;
  
  /**
   * The first LinearLayout argument becomes headerLayout and the second becomes bodyLayout, the
   * reverse of the order in which the fields are declared.
   */
  public WebPageBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LayoutToolbar paramLayoutToolbar, WebView paramWebView) {
    super(paramObject, paramView, 0);
    this.headerLayout = paramLinearLayout1;
    this.bodyLayout = paramLinearLayout2;
    this.toolbar = paramLayoutToolbar;
    this.webView = paramWebView;
  }
}
