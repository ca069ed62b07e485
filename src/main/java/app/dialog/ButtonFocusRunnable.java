package app.dialog;

import app.databinding.AlertDialogBinding;

/**
 * Posted to an alert dialog's button so the focus request runs after the pending layout pass:
 * index 0 focuses the first button, any other index the second.
 */
public final class ButtonFocusRunnable implements Runnable {
    public final AlertDialogBinding binding;
    public final int index;

    public ButtonFocusRunnable(AlertDialogBinding binding, int index) {
        this.binding = binding;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 0) {
            binding.firstButton.requestFocus();
        } else {
            binding.secondButton.requestFocus();
        }
    }
}
