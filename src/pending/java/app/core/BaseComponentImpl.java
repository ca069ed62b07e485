package app.core;

import app.component.ComponentMarker;
import app.scope.ScopedComponent;

/**
 * This class declares nothing. It only combines ScopedComponent and ComponentMarker into one base
 * type.
 */
public abstract class BaseComponentImpl
    implements ScopedComponent, ComponentMarker {

}
