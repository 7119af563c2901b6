package s;

/**
 * Stand-in (stubs/) for Compose foundation's LazyLayoutPinnableItem under its obfuscated name: a() the
 * number of pins held, b() pins the item, c() releases one pin (a disposed item releases them all). It is the
 * PinnableContainer (app.animation.AnimationController) whose pin() is b(), and the handle that pin() returns.
 */
public class r_2 implements app.animation.AnimationController {
    private int pinsCount;

    public int a() {
        return pinsCount;
    }

    public r_2 b() {
        pinsCount++;
        return this;
    }

    @Override
    public Object release() {
        return b();
    }

    public void c() {
        if (pinsCount <= 0) {
            throw new IllegalStateException("Release should only be called once");
        }
        pinsCount--;
    }
}
