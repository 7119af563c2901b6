package expr;

/**
 * Base of the language's value types (number, image, vec2, list, struct, ...). Each subclass
 * prints its own name; types with parameters compare by them.
 */
public abstract class DataType {
}
