/*
 * Shows a horizontal strip of category pills above a content grid of Meta items, with a progress
 * indicator and an empty view. Taps from both adapters come back through MetaClickHandler. A pill
 * tap selects the pill and notifies onCategoryClickListener only when the pill differs from
 * currentCategory, and a content tap hands the row's Meta to onContentClickListener. The grid's
 * load-more request goes through CategoryLoadAction to onLoadMoreListener. currentCategory changes
 * only through setCurrentCategory, and setMetas is what hides the progress indicator shown from
 * construction.
 */
package com.normedex.tyt.mobile.ui.layout

import app.epg.schedule.CategoryAdapter
import app.epg.schedule.PillButtonCategoryData
import app.epg.schedule.SearchResultGridAdapter
import app.databinding.EmptyListBinding2
import callback.AdCallback
import functions.Action2
import com.pritedor.lib.api.sections.obj.Meta
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class LayoutCategoryLazyLoadMetaUI @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: EmptyListBinding2 = DataBindingUtil
        .inflate(LayoutInflater.from(context), R.layout.fragment_library_child_grid, this, true)

    /** 掛上 category header 與 content 的 adapter  */
    private val categoryPillAdapterLazy = lazy { CategoryAdapter() }
    @JvmField val contentAdapter = SearchResultGridAdapter()

    // The lazy pill adapter is read in init, so it is created as soon as the view is built.
    private val mCategoryPillAdapter by categoryPillAdapterLazy

    private var currentCategory: PillButtonCategoryData? = null

    private var onCategoryClickListener: ((PillButtonCategoryData) -> Any?)? = null
    @JvmField var onContentClickListener: ((Meta) -> Any?)? = null

    @JvmField var onLoadMoreListener: (() -> Any?)? = null

    init {
        binding.run {
            list.adapter = mCategoryPillAdapter
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each callback builds a fresh handler and passes the callback argument to it as a
            // View; the handler then reads that view's tag.
            mCategoryPillAdapter.itemCallback = AdCallback { MetaClickHandler(0).onClick(it as View) }

            list2.adapter = contentAdapter
            list2.layoutManager = contentAdapter.createLayoutManager2(context)
            contentAdapter.itemCallback = AdCallback { MetaClickHandler(1).onClick(it as View) }
            contentAdapter.onLoadMoreListener = Action2 { CategoryLoadAction(0)() }

            divider.isVisible = false
            setProgressBarVisible(true)

        }
    }

    //清除上一張選取資料
    fun resetCategories() {
        contentAdapter.metas.clear()
        contentAdapter.notifyDataSetChanged()

        mCategoryPillAdapter.selectByData(null)
        // Hiding binding.list hides the pills until setMetas shows them again. currentCategory
        // keeps its value, so a later tap on that same pill fires no listener.
        binding.list.visibility = View.GONE
    }

    fun setCategories(categories: ArrayList<PillButtonCategoryData>) {
        mCategoryPillAdapter.setItems(ArrayList(categories))
    }

    fun setCurrentCategory(category: PillButtonCategoryData) {
        mCategoryPillAdapter.selectByData(category)
        currentCategory = category
    }

    fun setIsIgnoreTabletTemplate(ignoreTabletTemplate: Boolean) {
        contentAdapter.ignoreTabletTemplate = ignoreTabletTemplate
        // The layout manager is rebuilt after the flag is set, so createLayoutManager2 runs with
        // the new value.
        binding.list2.layoutManager = contentAdapter.createLayoutManager2(context)
    }

    fun setMetas(metas: ArrayList<Meta>) {
        setProgressBarVisible(false)
        // The adapter gets a copy typed as Any, so later changes to the caller's list don't reach
        // it.
        contentAdapter.setSectionList(ArrayList<Any>(metas))

        binding.list.visibility = View.VISIBLE
        // An empty result still clears the progress indicator and shows the pills; only the empty
        // view marks that nothing came back.
        binding.layoutEmpty.contentLayout.isVisible = metas.isEmpty()
    }

    fun setOnCategoryClickListener(listener: ((PillButtonCategoryData) -> Any?)?) {
        onCategoryClickListener = listener
    }

    fun setOnContentClickListener(listener: ((Meta) -> Any?)?) {
        onContentClickListener = listener
    }

    fun setOnLoadMoreListener(listener: (() -> Any?)?) {
        onLoadMoreListener = listener
    }

    fun setProgressBarVisible(visible: Boolean) {
        binding.progress.isVisible = visible
    }

    private inner class CategoryLoadAction(private val mode: Int) : () -> Unit {
        override fun invoke() {
            // Only mode 0 does anything, and other modes are no-ops.
            when (mode) {
                0 -> onLoadMoreListener?.invoke()

                else -> { }
            }
        }
    }

    private inner class MetaClickHandler(private val mode: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> onCategoryPillClick(this@LayoutCategoryLazyLoadMetaUI, view)

                // A content row whose tag is not a Meta is ignored.
                1 -> (view.tag as? Meta)?.run { onContentClickListener?.invoke(this) }

                else -> { }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0

        @JvmStatic fun onCategoryPillClick(ui: LayoutCategoryLazyLoadMetaUI, view: View) {
            (view.tag as? PillButtonCategoryData)?.run {
                ui.mCategoryPillAdapter.selectByData(this)

                when {
                    // Equality with currentCategory decides, not the pill's position. With
                    // currentCategory A, tapping A only re-highlights it. Tapping B selects B and
                    // passes it to the listener, and currentCategory stays A until
                    // setCurrentCategory(B) is called.
                    ui.currentCategory == this -> { }
                    else -> ui.onCategoryClickListener?.invoke(this)
                }
            }
        }
    }
}
