package view;

/**
 * Told when the views it watches have been hidden.
 */
public interface HideListener {
    void onHidden();
}
