/*
 * Click handler for the HelpFragment's menu rows, where the index fixed at construction picks one
 * action. Indices 0 to 5 launch in-app deep links through CommonUtils.launchUri with the host
 * activity, and 6 to 8 open web pages through the host's openUrl. Any other index starts an email
 * draft. Every branch needs the fragment attached, since requireActivity and requireContext throw
 * otherwise.
 */
package app.legal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.CommonUtils;

import com.normedex.tyt.mobile.ui.MainActivity;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int itemIndex;
    public final HelpFragment host;

    public MenuItemClickListener(HelpFragment host, int itemIndex) {
        this.itemIndex = itemIndex;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        int i = itemIndex;
        HelpFragment scope = host;
        // Negative indices and anything above 8 fall to the email branch.
        switch (i) {
            case 0: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                // The six deep-link cases differ only in the final path segment of the URI.
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/library");
                return;
            }
            case 1: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/setting");
                return;
            }
            case 2: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/privacy");
                return;
            }
            case 3: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/copyright");
                return;
            }
            case 4: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/term_of_service");
                return;
            }
            case 5: {
                int x = HelpFragment.DEFAULT_INDEX;
                int y = MainActivity.DEFAULT_INDEX;
                CommonUtils.launchUri(scope.requireActivity(), "example://app.example/about");
                return;
            }
            case 6: {
                int x = HelpFragment.DEFAULT_INDEX;
                // The store page is built from this app's own package name, so it always points at
                // the running package; for example, a package com.example.tv becomes the id value.
                scope.openUrl("https://play.google.com/store/apps/details?id="
                        + scope.requireActivity().getPackageName());
                return;
            }
            case 7: {
                int x = HelpFragment.DEFAULT_INDEX;
                scope.openUrl("https://support.example/hc/zh-tw");
                return;
            }
            case 8: {
                int x = HelpFragment.DEFAULT_INDEX;
                scope.openUrl("https://docs.google.com/forms/d/e/FORM_ID/viewform");
                return;
            }
            default: {
                int x = HelpFragment.DEFAULT_INDEX;
                try {
                    // SENDTO with a mailto URI targets email apps only. The subject extra is
                    // empty, so the user writes it.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:support@mail.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    scope.startActivity(intent);
                } catch (Exception e) {
                    // startActivity throws ActivityNotFoundException when no app can handle the
                    // intent. Any exception here is turned into a short toast instead of a crash.
                    Toast.makeText(
                        scope.requireContext(),
                        "\u5c0e\u5411\u5ba2\u670d\u4fe1\u7bb1\u5931\u6557\uff0c\u60a8\u7684\u88dd\u7f6e\u7121\u6cd5\u50b3\u9001 email\u3002",
                        Toast.LENGTH_SHORT
                    ).show();
                }
            }
        }
    }
}
