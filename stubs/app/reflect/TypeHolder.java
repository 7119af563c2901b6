package app.reflect;

import java.util.List;

/**
 * Stands in for a kotlin-reflect type (internal) under a made-up name: a type given by its arguments,
 * which getArguments gives back (MessageTask kind 24, a kotlin-reflect lambda merged into it, reads it).
 */
public final class TypeHolder {
    private final List arguments;

    public TypeHolder(List arguments) {
        this.arguments = arguments;
    }

    public List getArguments() {
        return arguments;
    }
}
