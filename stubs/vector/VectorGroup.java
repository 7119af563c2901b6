package vector;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (stubs/) for Compose's VectorGroup under a made-up name: a named group of vector paths and groups. */
public class VectorGroup {
    public final String name;
    public final List<Object> children = new ArrayList<>();

    public VectorGroup(String name) {
        this.name = name;
    }
}
