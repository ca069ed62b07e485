/*
 * Drives VodRelatedProgramsFragment from several flows selected by kind. Kind 0 shows the empty
 * state for any value; kind 1 shows the list for a non-empty program list and the empty state
 * otherwise; kind 2 refetches related programs when a non-null Series arrives; every other kind
 * stores a non-null MobileProgramInfo in program and then refetches.
 */
package app.vod2;

import android.view.View;
import mobile.MobileProgramInfo;
import tyt.mobile.model.Series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Collection;
import java.util.List;

public final class StateFlowCollector implements FlowCollector {

  public final int kind;
  public final VodRelatedProgramsFragment fragment;


  public StateFlowCollector(VodRelatedProgramsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object emit(Object o, Continuation continuation) {
    switch (kind) {
      case 0:
        fragment.showEmptyState();

        return Unit.INSTANCE;

      case 1:
        List programs = (List) o;
        Collection collection = (Collection) programs;

        // Null and empty lists are both treated as empty: an empty list skips the visibility
        // change and calls showEmptyState.
        if (collection != null && !collection.isEmpty()) {
          fragment.binding.list.setVisibility(View.VISIBLE);
          fragment.setRelatedPrograms("metaListSharedFlow", programs);
        } else {
          fragment.showEmptyState();
        }

        return Unit.INSTANCE;

      case 2:
        Series vodSeries = (Series) o;
        // A null Series is ignored, so no fetch starts until real series data arrives.
        if (vodSeries == null) {
          return Unit.INSTANCE;
        }
        fragment.fetchRelatedPrograms();
        return Unit.INSTANCE;



      default:
        MobileProgramInfo program = (MobileProgramInfo) o;
        if (program == null) {
          return Unit.INSTANCE;
        }

        // Stored before the fetch call, so the fetch runs with the new program already in place.
        fragment.program = program;
        fragment.fetchRelatedPrograms();
        return Unit.INSTANCE;
    }
  }
}
