package app.core;

import dagger.hilt.internal.GeneratedComponent;
import app.scope.ScopedComponent;

/**
 * This class declares nothing. It only combines ScopedComponent and GeneratedComponent into one base
 * type.
 */
public abstract class BaseComponentImpl
    implements ScopedComponent, GeneratedComponent {

}
