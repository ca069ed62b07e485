/*
 * Player state carrying purchase information, which is the one field it is compared, hashed and
 * printed by.
 */
package app.player5;

import com.normedex.lib.api.ccc.obj.PurchaseInfoDTO;
import app.player5.PlayerState;
import app.reflect.JavaTypeUtils;

public final class LoginCard extends PlayerState {
    public final PurchaseInfoDTO purchaseInfo;

    public LoginCard(PurchaseInfoDTO purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginCard)) {
            return false;
        }
        // The comparison is null-safe, so two cards that both hold null purchase information are
        // equal.
        if (!JavaTypeUtils.equalsNullSafe(this.purchaseInfo, ((LoginCard) obj).purchaseInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reuses the purchase information's own hash, so cards that compare equal produce the same
        // hash.
        return this.purchaseInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "LoginCard(purchaseInfoDTO=" + this.purchaseInfo + ")";
    }
}
