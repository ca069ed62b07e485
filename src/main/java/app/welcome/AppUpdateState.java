/*
 * Welcome state that carries one app update case. Two instances are equal when their cases match
 * under a null-tolerant comparison, and the text form comes from that case alone.
 */
package app.welcome;

import app.reflect.JavaTypeUtils;
import app.update.AppUpdateCase;

public final class AppUpdateState extends WelcomeState {
    public final AppUpdateCase updateCase;

    public AppUpdateState(AppUpdateCase appUpdateCase) {
        this.updateCase = appUpdateCase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppUpdateState)) {
            return false;
        }
        return JavaTypeUtils.equalsNullSafe(this.updateCase, ((AppUpdateState) other).updateCase);
    }

    @Override
    public int hashCode() {
        // The hash uses only the case, the same single field that equals compares.
        return  updateCase.hashCode();
    }

    @Override
    public String toString() {
        return "OnAppUpdate(appUpdateCase=" + updateCase  + ")";
    }
}
