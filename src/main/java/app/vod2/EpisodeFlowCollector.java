/*
 * Routes values from several flows into VodSeriesFragment, chosen by kind: kind 0 casts to Series
 * for updateSeries2, kind 1 casts to MobileProgramInfo for updateProgramInfo2, and every other
 * kind sets the EpisodeMode on the series view.
 */
package app.vod2;

import app.databinding.VodSeriesBaseBinding;
import app.epg.schedule.EpisodeMode;
import mobile.MobileProgramInfo;

import tyt.mobile.model.Series;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EpisodeFlowCollector implements FlowCollector {
  public final int kind;
  public final VodSeriesFragment fragment;

  public EpisodeFlowCollector(VodSeriesFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object emit(Object o, Continuation continuation) {
    switch (kind) {
      case 0:
        fragment.updateSeries2((Series) o);
        return Unit.INSTANCE;

      case 1:
        fragment.updateProgramInfo2((MobileProgramInfo) o);
        return Unit.INSTANCE;

      default:
        VodSeriesBaseBinding binding
            = fragment.binding;

          // Reached by any kind other than 0 or 1, so binding must already be set when such a
          // collector receives a value.
          binding.series.setEpisodeMode((EpisodeMode) o);
        return Unit.INSTANCE;
    }
  }


}
