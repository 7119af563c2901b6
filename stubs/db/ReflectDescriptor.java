package db;

import java.util.List;

/** Stands in for kotlin-reflect's annotated descriptor (internal) under a made-up name: getAnnotations gives its annotations. */
public interface ReflectDescriptor {
    List getAnnotations();
}
