package app.filter3;

/**
 * The state of a filter toggle; its only values are FilterMode.INCLUDED and FilterMode.EXCLUDED.
 */
public abstract class FilterModeBase {
}
