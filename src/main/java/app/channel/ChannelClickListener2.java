/*
 * Click listener that does nothing on click: case 0 and every other caseIndex return at once,
 * ignoring the view.
 */
package app.channel;

import android.view.View;

public final class ChannelClickListener2 implements View.OnClickListener {
    public final int caseIndex;

    public ChannelClickListener2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                int staticFlag = ChannelFragment.STATIC_FLAG;
                return;
            }
            default:
                return;
        }
    }
}
