/*
 * Interface whose only member is DEFAULT, a DefaultsCompanion created once.
 */
package app.shared;

public interface Defaults {

    DefaultsCompanion DEFAULT = new DefaultsCompanion();

}
