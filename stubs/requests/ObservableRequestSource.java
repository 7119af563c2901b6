package requests;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (stubs/) for Compose foundation's BringIntoViewRequesterImpl under a made-up name: the modifiers it is attached to. */
public final class ObservableRequestSource implements RequestSource {
    public final List<RequestModifier> modifiers = new ArrayList<>();

    @Override
    public void bringIntoView(Object rect) {
        for (RequestModifier modifier : new ArrayList<>(modifiers)) {
            modifier.parent.bringChildIntoView(rect);
        }
    }
}
