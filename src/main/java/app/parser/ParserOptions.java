package app.parser;

import androidx.lifecycle.SavedStateHandle;

import app.lifecycle.SingletonComponentEntry;
import app.retained.RetainedEntryPoint;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component for one activity's module and retained component. No view
 * model in the graph takes a SavedStateHandle or the view-model lifecycle, so both are ignored.
 */
public final class ParserOptions implements ViewModelComponentBuilder {
    public SingletonComponentEntry module;
    public RetainedEntryPoint component;

    @Override
    public ParserOptions savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ParserOptions viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return component.viewModelComponent();
    }
}
