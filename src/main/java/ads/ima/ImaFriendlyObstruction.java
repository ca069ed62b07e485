/*
 * Plain holder the IMA SDK reads through the FriendlyObstruction interface;
 * ImaAdController.requestAd fills one for each player UI view over the ad.
 */
package ads.ima;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;

/**
 * A view over the ad that the IMA SDK is told to treat as a friendly
 * obstruction.
 */
public final class ImaFriendlyObstruction
  implements FriendlyObstruction
{
  public View view;
  public String detailedReason;
  /**
   * Numeric purpose mapped in getPurpose; requestAd sets 0.
   */
  public int purposeCode;

  @Override
  public final FriendlyObstructionPurpose getPurpose()
  {
    // Mapping: 0 is VIDEO_CONTROLS, 1 CLOSE_AD, 2 NOT_VISIBLE, and every other value OTHER.
    if (this.purposeCode != 0)
    {
      if (this.purposeCode != 1)
      {
        if (this.purposeCode != 2)
        {
          return this.purposeCode != 3 ? FriendlyObstructionPurpose.OTHER : FriendlyObstructionPurpose.OTHER;
        }
        else
        {
          return FriendlyObstructionPurpose.NOT_VISIBLE;
        }
      }
      else
      {
        return FriendlyObstructionPurpose.CLOSE_AD;
      }
    }
    else
    {
      return FriendlyObstructionPurpose.VIDEO_CONTROLS;
    }
  }

  @Override
  public final String getDetailedReason()
  {
    return this.detailedReason;
  }

  @Override
  public final View getView()
  {
    return this.view;
  }
}
