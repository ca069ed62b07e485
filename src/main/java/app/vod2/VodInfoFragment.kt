/*
 * Renders the parent VodFragment's current program as a description title plus rows of tappable
 * tags for genre, credits, year, country and language. The rows go into rightPanel, which is shown
 * only when at least one row was added. bindVodInfo does the whole render. It runs once right
 * away, then on every programInfoFlow emission, and again on every seriesInfoFlow emission using
 * the parent's current programInfo. Each render clears rightPanel first, so repeated emissions
 * replace the rows instead of stacking them. addSelectionRow builds one row and wires its click
 * callback with a tag object that identifies the row kind.
 */
package app.vod2

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.R
import app.databinding.ScrollPanelBaseBinding
import app.layout.filter.PlayerError
import app.vod.VodFragment
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.ccc.obj.TytCredit
import com.pritedor.lib.api.ccc.obj.TytIdName
import mobile.MobileProgramInfo
import app.widget.SelectionData as SelectionDialogBuilder

class VodInfoFragment: InjectableFragmentOne() {
    companion object{
        const val DEFAULT_INDEX= 0
    }

    private var binding: ScrollPanelBaseBinding? = null

    /**
     * Returns false for every key, so this fragment never consumes key events.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("FragmentVodInfo", "onCreateView")
        return DataBindingUtil.inflate<ScrollPanelBaseBinding>(inflater, R.layout.fragment_vod_info, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("FragmentVodInfo", "onViewCreated")
        setBottomViewVisible2("FragmentVodInfo onViewCreated", false)
        // Without a VodFragment parent there is nothing to collect or bind, so the view stays at
        // its inflated state.
        val vodFragment = parentFragment
        if (vodFragment == null) {
            return
        }
        if (vodFragment !is VodFragment) {
            return
        }
        val vodFragment2 = vodFragment

        // The collector only receives later emissions, so the current programInfo is bound
        // directly right after it.
        launchOnLifecycle(Lifecycle.State.CREATED) {
            vodFragment2.programInfoFlow.collect {
                bindVodInfo(it)
            }
        }
        bindVodInfo(vodFragment2.programInfo)
        // A series emission carries no program, so the parent's programInfo is re-read and the
        // panels are rebuilt from it.
        launchOnLifecycle(Lifecycle.State.CREATED) {
            vodFragment2.seriesInfoFlow.collect {
                bindVodInfo(vodFragment2.programInfo)
            }
        }
        return
    }

    /**
     * Returns true only if at least one item with a non-null, non-empty name was added. A null or
     * empty list, or a list where every name is blank, adds no view and returns false. For
     * example, names ["A", "", null] give a row with one item.
     */
    fun addSelectionRow(title: String?, list: List<TytIdName>?, playerError: PlayerError?): Boolean {
        if (list == null || list.isEmpty()) {
            return false
        }
        var selectionDialogBuilder = SelectionDialogBuilder(requireContext(), 0)
        selectionDialogBuilder.setTitle(title)

        var added = false
        for (next in list) {
            val name = next.name
            if (name != null && name.isNotEmpty()) {
                SelectionDialogBuilder.addItem(selectionDialogBuilder, name, next)
                added = true
            }
        }
        if (!added) return false
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        var params = LinearLayout.LayoutParams(-1, -2)
        binding?.let {
            it.rightPanel.let {panel->
                panel.addView(selectionDialogBuilder, params)
            }
        }
        // The callback receives the row title and playerError, so a click can tell which kind of
        // tag was tapped.
        selectionDialogBuilder.setOnTextClickListener(
            TagSelectionCallback(this, title, playerError, selectionDialogBuilder)
        )
        return added
    }


    /**
     * A null programInfo leaves every view untouched, including rows from the previous program.
     */
    fun bindVodInfo(programInfo: MobileProgramInfo?){
        if (programInfo == null){
            return
        }
        binding?.let { bind->
            bind.title.let {title->
                title.text =  programInfo.description
                when{
                    programInfo.description.run {
                                isNullOrEmpty()
                    } -> {
                        title.visibility = View.GONE
                    }
                    else -> {
                        title.visibility = View.VISIBLE
                    }
                }

            }
        }

        try {
            // Any exception from this lookup or from the MarginLayoutParams casts is swallowed,
            // leaving the margins as they were.
            val referenceSize = resources.getDimensionPixelSize(R.dimen.player_rightinfo_dialog_tag_verticalmargin)
            binding?.leftPanel?.run {
                (layoutParams as ViewGroup.MarginLayoutParams).also {
                    if (programInfo.description.isNullOrEmpty()){
                        it.topMargin = 0
                    }else{
                        it.topMargin = referenceSize
                    }
                    // Reassigning layoutParams makes the view apply the changed margin.
                    layoutParams = it
                }
            }
            binding?.rightPanel?.run {
                (layoutParams as ViewGroup.MarginLayoutParams).also {
                    if (programInfo.description.isNullOrEmpty()){
                        // When there is no description, rightPanel loses all four margins, while
                        // leftPanel only loses its top margin.
                        it.setMargins(0,0,0,0)
                    }else{
                        it.topMargin = referenceSize
                    }
                    layoutParams = it
                }
            }
        }catch (exception:Exception){
        }

        // The panel starts hidden on each render and is shown again only by the checks at the end.
        binding?.rightPanel?.let {
            it.removeAllViews()
            it.visibility = View.GONE
        }
        var hasData = false
        var genre: List<TytIdName>? = programInfo.genre
        if (genre == null || genre.isEmpty() || !addSelectionRow(
                resources.getString(R.string.vod_info_genre2), genre,
                GenreTag.INSTANCE
            )
        ) {
        } else {
            hasData = true
        }

        // Each credit becomes its own row, titled by its type, for example a director row and a
        // cast row.
        val credits: List<TytCredit?>? = programInfo.credits

        if (credits != null) {
            if (credits.isNotEmpty()) {
                for (tytCredit in credits) {
                    // The !! means a null element in credits throws here instead of being skipped.
                    if (tytCredit!!.name_list == null) continue
                    val nameList = tytCredit!!.name_list
                    // A credit with no type or with an empty name list adds no row.
                    if (tytCredit.type == null || nameList.isEmpty()) continue
                    if (addSelectionRow(tytCredit.type, nameList, CreditTag.INSTANCE)) {
                        hasData = true
                    }
                }
            }
        }

        val copyrightYear: Int = programInfo.copyrightYear
        // Zero or negative years add no row. A year such as 2019 becomes one item whose id and
        // name are both "2019".
        if (copyrightYear > 0) {
            val selectionDialogBuilder2 = SelectionDialogBuilder(
                requireContext(), 0
            )
            selectionDialogBuilder2.setTitle("" + copyrightYear)
            val tytIdName = TytIdName()
            tytIdName.id = "" + copyrightYear
            tytIdName.name = "" + copyrightYear
            // This second setTitle replaces the year title set above, so the row is labelled with
            // the fixed string.
            selectionDialogBuilder2.setTitle("年份")
            SelectionDialogBuilder.addItem(selectionDialogBuilder2, "" + copyrightYear, tytIdName)
           selectionDialogBuilder2.setOnTextClickListener(YearTagClickListener(this, selectionDialogBuilder2))
            val layoutParams2 = LinearLayout.LayoutParams(-1, -2)
                binding?.let {
                  it.rightPanel.let {panel->
                      panel.addView(selectionDialogBuilder2, layoutParams2)
                  }
                }
            hasData = true
        }

        val countryOfOrigin: List<TytIdName>? = programInfo.countryOfOrigin
        if (countryOfOrigin != null) {
            if (countryOfOrigin.isNotEmpty()){
                val addSelectionRow = addSelectionRow(
                    "國別", countryOfOrigin,
                    CountryOfOriginTag.INSTANCE
                )
                // A country row alone is enough to make hasData true.
                if (!hasData && addSelectionRow) {
                    hasData = true
                }
            }
        }
        val inLanguage: List<TytIdName>? = programInfo.inLanguage
        inLanguage?.let {
            if (it.isNotEmpty()){
                val addSelectionRow =
                    addSelectionRow("語言", inLanguage, LanguageTag.INSTANCE)
                // When the language row is the only row added, the panel is shown here and the
                // method returns early.
                if (!hasData && addSelectionRow) {
                    binding?.rightPanel?.visibility = View.VISIBLE
                    return
                }
            }
        }
        // With no rows, rightPanel stays GONE from the reset above.
        if (!hasData) {
            return
        }

        binding?.let {
            it.rightPanel.visibility = View.VISIBLE
        }
    }
}
