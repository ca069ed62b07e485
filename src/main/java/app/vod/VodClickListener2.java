/*
 * Click listener for two kinds of fragment, chosen by which constructor is used: for the video
 * fragment it hides the info bar and can navigate back, and for any other fragment it can finish
 * the host activity.
 */
package app.vod;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentBinding;

public final class VodClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final boolean closeOnClick;

    /**
     * Chosen only when the argument's static type is VodFragment; a VodFragment passed as a plain
     * Fragment gets kind 1.
     */
    public VodClickListener2(VodFragment fragment, boolean closeOnClick) {
        kind = 0;
        this.fragment = fragment;
        this.closeOnClick = closeOnClick;
    }
    public VodClickListener2(Fragment fragment, boolean closeOnClick) {
        kind = 1;
        this.closeOnClick = closeOnClick;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        boolean closeOnClick = this.closeOnClick;
        switch (kind) {
            case 0:
            VodFragment vodFragment = (VodFragment)this.fragment;
            FragmentBinding binding = vodFragment.binding;

            // The info bar is hidden on every click, even when closeOnClick is false.
            binding.infoBarBinding.container.setVisibility(View.GONE);
            if (this.closeOnClick) {
            vodFragment.onNavBack();
            }
                break;
            default:
                if (closeOnClick) {
                    Activity activity = fragment.requireActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
        }
    }


}
