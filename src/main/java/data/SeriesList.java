package data;

/**
 * The data of a chart: its series (a list of model.Series), read under this object's lock.
 */
public final class SeriesList {
    public Object series;
}
