/*
 * Forwards flow values into VodInfoFragment by kind: kind 0 casts each value to MobileProgramInfo
 * and binds it through bindVodInfo, while every other kind drops the value; both paths return Unit
 * without suspending.
 */
package app.vod2;

import mobile.MobileProgramInfo;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class EventFlowCollector implements FlowCollector {
  public final int kind;
  public final VodInfoFragment fragment;


  public EventFlowCollector(VodInfoFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }


  @Override
  public Object emit(Object data, Continuation continuation) {
    switch (kind) {
      case 0:

        // A null value is cast and passed on unchanged to bindVodInfo.
        MobileProgramInfo info = (MobileProgramInfo) data;
        fragment.bindVodInfo(info);
        Unit unit = Unit.INSTANCE;
        return unit;

      default:
        // Series updates are not used here.
        Unit unit1 = Unit.INSTANCE;
        return unit1;
    }

  }
}
