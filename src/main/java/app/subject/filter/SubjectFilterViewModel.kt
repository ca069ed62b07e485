package app.subject.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.CategoryListBinding
import app.layout.filter.ActionSwitchCallback
import app.layout.filter.CategoryLoadAction
import app.layout.filter.CategorySelectLambda
import app.layout.filter.LayoutCategoryDataModel
import app.layout.filter.PlayerError
import app.vod2.CountryOfOriginTag
import app.vod2.CreditTag
import app.vod2.GenreTag
import app.vod2.LanguageTag
import app.vod2.UnknownTag
import app.vod2.VodInfoTagItem
import app.vod2.YearTag
import com.normedex.tyt.mobile.R
import com.pritedor.lib.api.ccc.obj.TytIdName
import functions.Action2
import kotlinx.coroutines.launch

/**
 * The page of one subject picked from a program's tags (a country, a credit, a genre, a language
 * or a year): the subject's programs by category, under a toolbar titled with the subject. The
 * arguments name the subject (filter key and id) and the content type selected first.
 */
class SubjectFilterViewModel : HiltFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var toolbarBinding: CategoryListBinding
    @JvmField var filterType: PlayerError = UnknownTag.INSTANCE
    @JvmField var filterKey: String? = null
    @JvmField var filterId: String? = null
    @JvmField var contentType: String? = null

    private val viewModel: SubjectFilterViewModel2 by viewModels()

    fun dataModelHolder(): SubjectFilterViewModel2 = viewModel

    /** The entry of names whose id is the subject's, null when none is. */
    fun resolveName(names: List<TytIdName>?): TytIdName? = names?.firstOrNull { it.id == filterId }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            filterKey = it.getString("bundle_key_filter_key")
            filterId = it.getString("bundle_key_filter_id")
            contentType = it.getString("bundle_key_content_type")
        }
        // The filter key is the name the tag type sends its id under.
        val types = listOf(CountryOfOriginTag.INSTANCE, CreditTag.INSTANCE, GenreTag.INSTANCE, LanguageTag.INSTANCE, YearTag.INSTANCE)
        filterType = types.firstOrNull { it.message == filterKey } ?: UnknownTag.INSTANCE
        toolbarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subject_filter, container, false)
        return toolbarBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBinding.toolbar.setNavBackVisible(true)
        toolbarBinding.toolbar.setOnNavBackClickListener(Action2 { popToMain() })
        val layout = toolbarBinding.categoryMeta
        val model = viewModel.getComponent() as LayoutCategoryDataModel
        model.onResult = { category, categories, metas -> FilterDataCallback(layout, this).invoke(category, categories, metas) }
        model.onReset = { CategoryLoadAction(layout, 2).invoke() }
        layout.setOnCategoryClickListener { CategoryClickHandler(this, 0).invoke(it) }
        layout.setOnContentClickListener { CategoryClickHandler(this, 1).invoke(it) }
        layout.setOnLoadMoreListener { ActionSwitchCallback(3, this, layout).invoke() }
        // The programs are filtered by the subject: its tag type and id.
        val tag = VodInfoTagItem("", filterType, TytIdName().apply { id = filterId }, 0)
        viewLifecycleOwner.lifecycleScope.launch {
            CategorySelectLambda(model, null, contentType ?: "", tag).selectCategory()
        }
    }
}
