/*
 * Empty type under which the section adapter hands back its controller.
 */
package app.sections;

public interface SectionComponent<D> {
}
