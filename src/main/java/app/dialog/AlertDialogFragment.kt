/*
 * Shows a no-title alert dialog from a data-bound layout whose title and message can be set after
 * creation. When the laid-out children need more height than the root got, it makes the root and
 * the window taller. Callers assign the callbacks before showing. Once the view exists,
 * onViewCreated runs createdCallback, then readyCallback. setTitle and setMessage do nothing
 * before onCreateView sets binding and after onDestroy clears it. Layout listeners call
 * adjustHeight: one on the message view, and one on the root when the root is still unsized at
 * resume. show and dismiss catch state-loss exceptions and retry with state-loss commits.
 */
package app.dialog

import androidx.databinding.DataBindingUtil
import callback.AdCallback
import app.databinding.AlertDialogBinding
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.normedex.lib.utils.Log

class AlertDialogFragment : DialogFragment() {
  companion object {
    const val defaultValue = 0

    /**
     * Returns 0 for a view that is not VISIBLE, and also when its layout params are not margin
     * params, because the failed cast is caught.
     */
    fun getTopMargin(view: View): Int {
      var margin = 0
      try {
        if (view.visibility == View.VISIBLE) {
          val layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams
          margin = layoutParam.topMargin
        }
      } catch (e: Exception) {
      }
      return margin
    }
  }

  var createdCallback: AdCallback? = null
  var binding: AlertDialogBinding? = null
  var readyCallback: AdCallback? = null
  var dismissCallback: AdCallback? = null
  /**
   * Becomes true only after both creation callbacks have returned, so it still reads false inside
   * them; nothing in this class sets it back.
   */
  var viewCreated = false
  /**
   * Kept as one instance so that setMessage can remove it by identity before adding it again.
   */
  private val messageLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustHeight() }

  /**
   * 在状态保存之后调用 show 会抛出 IllegalStateException，此时改为自行创建事务并以
   * commitAllowingStateLoss() 提交
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      super.show(manager, tag)
    } catch (e: IllegalStateException) {
      val ft = manager.beginTransaction()
      ft.add(this, tag)
      ft.commitAllowingStateLoss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun show(transaction: FragmentTransaction, tag: String?): Int {
    try {
      return super.show(transaction, tag)
    } catch (e: IllegalStateException) {
    }
    // On IllegalStateException nothing is shown, and -1 is returned instead of the commit id that
    // super.show gives.
    return -1
  }

  fun setMessage(message: String) {
    binding?.apply {
      // A single listener is kept, so each later layout pass runs adjustHeight once.
      tvMessage.viewTreeObserver.removeOnGlobalLayoutListener(messageLayoutListener)
      tvMessage.viewTreeObserver.addOnGlobalLayoutListener(messageLayoutListener)
      Log.e("MobileAlertDialog", "setMessage ${message}, binding = ${binding}")
      // An empty message hides the view, and a later non-empty message makes it visible again.
      tvMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
      tvMessage.text = message
    }
  }

  override fun dismiss() {
    try {
      super.dismiss()
    } catch (e: IllegalStateException) {
      // Retries without the saved-state check when the state has already been saved.
      super.dismissAllowingStateLoss()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  // 根布局高度小于各子视图所需高度时，手动把根布局和窗口撑高
  fun adjustHeight() {
    binding?.let {
      val paddTop = it.tvAlertDialogRoot.paddingTop
      val paddBottom = it.tvAlertDialogRoot.paddingBottom
      val rootHeight = it.tvAlertDialogRoot.height

      val titleHeight = it.tvTitle.height

      val messageHeight = it.tvMessage.height
      val messageTopMargin = getTopMargin(it.tvMessage)

      val errorHeight = it.tvError.height
      val errorTopMargin = getTopMargin(it.tvError)

      val btnContainerHeight = it.btnContainer.height
      val btnContainerTopMargin = getTopMargin(it.btnContainer)

      // Sums root padding, child heights and three top margins; the title's margin is not counted.
      // Example: padding 20+20, title 40, message 60 with margin 10, hidden error 0 with margin 0,
      // buttons 50 with margin 16 gives 216.
      val correctHeight =
        paddTop + paddBottom + titleHeight + messageHeight + messageTopMargin + errorHeight + errorTopMargin + btnContainerHeight + btnContainerTopMargin

      val layoutParam = it.tvAlertDialogRoot.layoutParams
      Log.d(
        "MobileAlertDialog",
        "onGlobalLayout text paddTop = ${paddTop}, paddBottom = ${paddBottom}, titleHeight = ${titleHeight}, messageHeight = ${messageHeight}, messageTopMargin = ${messageTopMargin}, errorHeight = ${errorHeight}, errorTopMargin = ${errorTopMargin}, btnContainerHeight = ${btnContainerHeight}, btnContainerTopMargin = ${btnContainerTopMargin}, system count rootHeight = ${rootHeight}, correctHeight = ${correctHeight}, binding.tvAlertDialogRoot.layoutParams = ${layoutParam}",
      )

      // The root is only ever grown; a root already taller than correctHeight keeps its height.
      if (rootHeight < correctHeight) {
        Log.e("MobileAlertDialog", "rootHeight(${rootHeight}) < correctHeight(${correctHeight})")
        it.tvAlertDialogRoot.layoutParams = layoutParam.also {
          it.height = correctHeight
        }
        it.tvAlertDialogRoot.requestLayout()
        it.tvAlertDialogRoot.invalidate()

        val dialog = dialog
        // Width stays WRAP_CONTENT while the window height is set to the summed height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, correctHeight)
      }

      dialog?.window?.decorView?.invalidate()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set here, before the dialog is built, for STYLE_NO_TITLE and the theme to
    // take effect.
    setStyle(STYLE_NO_TITLE, R.style.AlertDialog)
    Log.d("MobileAlertDialog", "onCreate")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // attachToRoot is false because the dialog attaches the returned root itself; the container
    // size below is only logged.
    binding = DataBindingUtil.inflate<AlertDialogBinding>(inflater, R.layout.tv_alert_dialog, container, false)
    val width = container?.width
    val height = container?.height
    val layoutParams = container?.layoutParams
    Log.d(
      "MobileAlertDialog",
      "onCreateView, container = ${container}, size = (${width} x ${height}), layoutParams = ${layoutParams}",
    )
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val width = view.width
    val height = view.height
    val layoutParams = view.layoutParams
    Log.d(
      "MobileAlertDialog",
      "onViewCreated, view = ${view}, size = (${width} x ${height}), layoutParams = ${layoutParams}",
    )
    // createdCallback runs before readyCallback; both receive this fragment, and binding is
    // already set, so they can call setTitle and setMessage.
    createdCallback?.invoke(this)
    readyCallback?.invoke(this)
    viewCreated = true
  }

  override fun onDestroy() {
    super.onDestroy()
    // Only readyCallback and binding are cleared; createdCallback and dismissCallback stay set.
    // With binding null, setTitle, setMessage and adjustHeight do nothing.
    readyCallback = null
    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Passes the DialogInterface, not the fragment as the creation callbacks do.
    dismissCallback?.invoke(dialog)
  }

  override fun onResume() {
    super.onResume()

    // With no binding there is nothing to show, so the dialog is dismissed.
    binding?.apply {
      val displayMetrics = context?.resources?.displayMetrics
      Log.d(
        "MobileAlertDialog",
        "window size = (${dialog?.window?.attributes?.width} x ${dialog?.window?.attributes?.height}), view size = (${root.width} x ${root.height}), screen size = (${displayMetrics?.widthPixels} x ${displayMetrics?.heightPixels})",
      )
      // A zero width or height means the root has not been laid out yet, so adjustHeight is put
      // off until a layout pass.
      if (root.width == 0 || root.height == 0) {
        root.viewTreeObserver.addOnGlobalLayoutListener { adjustHeight() }
      }
    } ?: dismiss()
  }

  fun setTitle(title: CharSequence) {
    // Unlike setMessage, setting a title changes no visibility and registers no layout listener.
    binding?.apply {
      Log.e("MobileAlertDialog", "setTitle ${title}, binding = ${binding}")
      tvTitle.text = title
    }
  }
}
