package property;

/**
 * The configuration a property's inclusion is looked up in.
 */
public interface PropertyConfig {
}
