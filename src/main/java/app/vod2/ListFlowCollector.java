/*
 * Feeds VodTrailerFragment from two flows picked by kind: kind 0 takes a Series, stores it in
 * seriesData and loads its trailers into the adapter, skipping null; every other kind hands a
 * MobileProgramInfo to updateNowProgramInfo without a null check.
 */
package app.vod2;

import mobile.MobileProgramInfo;
import tyt.mobile.model.Series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;

public final class ListFlowCollector implements FlowCollector {
  public final int kind;
  public final VodTrailerFragment fragment;

  public ListFlowCollector(VodTrailerFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }


  @Override
  public Object emit(Object data, Continuation continuation) {
    switch (kind) {
      case 0:
        Series series = (Series) data;
        if (series != null) {
          fragment.seriesData = series;
          // The new ArrayList gives the adapter a separate list object from the one getAllTrailers
          // returned.
          fragment.adapter.setData(new ArrayList<>(series.getAllTrailers()));
        }

        return Unit.INSTANCE;
      default:
        MobileProgramInfo programInfo = (MobileProgramInfo) data;
        fragment.updateNowProgramInfo(programInfo);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

  }


}
