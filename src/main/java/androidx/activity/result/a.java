package androidx.activity.result;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * The app's task listeners that the minifier merged into one class under this library package
 * name. The case index picks the listener; value is what it captured.
 */
public final class a implements OnSuccessListener {
    public final int caseIndex;
    public final Object value;

    public a(int caseIndex, Object value) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (caseIndex) {
            case 2:
                // Hands the task's result to the Kotlin callback.
                ((Function1) value).invoke(result);
                break;
            default:
                throw new IllegalArgumentException("success case " + caseIndex + " is not written yet");
        }
    }
}
