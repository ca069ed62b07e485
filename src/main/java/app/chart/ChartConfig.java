/*
 * Empty abstract Serializable base; subclasses supply all state and behaviour.
 */
package app.chart;

import java.io.Serializable;

public abstract class ChartConfig implements Serializable {}
