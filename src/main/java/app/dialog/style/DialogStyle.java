package app.dialog.style;

/**
 * The buttons an AlertDialogFragment gets once its view exists: DEFAULT is a single confirm
 * button that dismisses it.
 */
public enum DialogStyle {
    DEFAULT
}
