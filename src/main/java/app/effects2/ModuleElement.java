package app.effects2;

/**
 * An element of a ModuleDefinition (a module of the editor's start screen); BuiltinGroups is one.
 */
public abstract class ModuleElement {
}
