/*
 * Click callback for VodRelatedProgramsFragment views that carry a Meta object as their tag. It
 * reads the clicked View's tag and, when it is a Meta and the fragment has a parent VodFragment,
 * passes it to onMetaClick. Both kind branches run the same steps, so kind does not change the
 * outcome, and invoke returns Unit.
 */
package app.vod2;

import app.vod.VodFragment;

import android.view.View;

import com.pritedor.lib.api.sections.obj.Meta;

import kotlin.Unit;
import callback.AdCallback;

public final class MetaTagClickHandler implements AdCallback {
  public final int kind;
  public final VodRelatedProgramsFragment fragment;

  public MetaTagClickHandler(VodRelatedProgramsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }


  @Override
  public Object invoke(Object view) {
    switch (kind) {
      case 0: {
          Object target = ((View) view).getTag();
          // A missing or non-Meta tag gives null, and the click is then ignored.
          Meta meta = target != null && target instanceof Meta ? (Meta) target : null;
          if (meta != null) {
              // A null parent VodFragment likewise ends the click with no effect.
              VodFragment vodFragment = this.fragment.getParentVodFragment();
              if (vodFragment != null) {
                  vodFragment.onMetaClick(meta);
              }
          }

          return Unit.INSTANCE;
      }

      default: {
          Object target = ((View) view).getTag();
          Meta meta = target != null && target instanceof Meta ? (Meta) target : null;
          if (meta != null) {
              VodFragment vodFragment = this.fragment.getParentVodFragment();
              if (vodFragment != null) {
                  vodFragment.onMetaClick(meta);
              }
          }

          return Unit.INSTANCE;
      }
    }
  }

}
