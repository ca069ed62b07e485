package app.transform;

/**
 * Associates an input type and an output type with the transformer that converts between them.
 */
public final class TransformBinding {

    public final Class inputType;

    public final Class outputType;

    public final Transformer transformer;

    /**
     * Stores the three arguments as given, with no null or type-compatibility checks.
     */
    public TransformBinding(Class inputType, Class outputType, Transformer transformer) {
        this.inputType = inputType;
        this.outputType = outputType;
        this.transformer = transformer;
    }

}
