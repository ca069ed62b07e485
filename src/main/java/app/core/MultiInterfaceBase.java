/*
 * Declares no members: an abstract type that merges five interfaces, including GeneratedComponent,
 * so a concrete subclass must implement all of them.
 */
package app.core;

import dagger.hilt.internal.GeneratedComponent;
import app.injection.InjectionEntryPoint;
import app.manager.ManagerEntryPoint;
import app.scope.ScopedComponentProvider;
import app.ui.UiEntryPoint;

public abstract class MultiInterfaceBase
        implements
        InjectionEntryPoint,
        UiEntryPoint,
        ScopedComponentProvider,
        ManagerEntryPoint,
        GeneratedComponent {
}
