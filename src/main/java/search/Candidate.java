package search;

import linalg.Vector2;

/** A candidate point of a nearest-point search: MessageThunk's default kind logs its position when it becomes the best. */
public final class Candidate {
    public final Vector2 position;

    public Candidate(Vector2 position) {
        this.position = position;
    }
}
