/*
 * Emits the entries of the main dropdown menu, each one a ScreenNavigationEffect call sharing the
 * editor view model and navigation controller, with a label and a route. Built-in entries take
 * their labels from ModelContext.getString, while debug entries, present only when showDebugItems
 * is set, use fixed English labels. The purchase entry depends on showPurchase. Every entry after
 * the first passes main as its fifth argument; the first passes null.
 */
package app.selector;

import app.media.ModelContext;

public final class MainMenuContent extends na.j_2 implements ma.o_2 {

    public final app.effects2.EditorViewModel menuState;
    public final androidx.navigation.NavController navigator;
    public final ModelContext strings;
    public final boolean showPurchase;
    public final boolean showDebugItems;

    public MainMenuContent(app.effects2.EditorViewModel menuState, androidx.navigation.NavController navigator, ModelContext strings,
                           boolean showPurchase, boolean showDebugItems) {
        super(3);
        this.menuState = menuState;
        this.navigator = navigator;
        this.strings = strings;
        this.showPurchase = showPurchase;
        this.showDebugItems = showDebugItems;
    }

    @Override
    public final Object B(Object obj, Object obj2, Object obj3) {
        q.y_2 DropdownMenu = (q.y_2) obj;
        e0.i_2 composer = (e0.i_2) obj2;
        int intValue = ((Number) obj3).intValue();
        n6.b_2.B(DropdownMenu, "$this$DropdownMenu");
        // When the flag bits masked with 81 equal 16 and the composer's y() returns true, S() is
        // called instead of emitting entries.
        if ((intValue & 81) != 16 || !((e0.x_2) composer).y()) {
            e0.d1_2 dialogStyle = e5.a_2.d;
            // The main entry alone passes null as its fifth argument and different trailing ints
            // from the rest.
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_main"), "main", null, composer, 3144, 16);
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_settings"), "settings", "main", composer, 27720, 0);
            e0.x_2 composer2 = (e0.x_2) composer;
            // Each optional entry sits between an X call with its own int constant and r(false),
            // so the pair is called whether or not the entry is emitted.
            composer2.X(-737572288);
            if (this.showPurchase) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_purchase"), "purchase", "main", composer2, 27720, 0);
            }
            composer2.r(false);
            // Bookmarks, custom effects, video and FAQ always appear, in this order, after the
            // purchase slot.
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_bookmarks"), "bookmarks", "main", composer2, 27720, 0);
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_custom_effects"), "custom_effects", "main", composer2, 27720, 0);
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_video"), "video", "main", composer2, 27720, 0);
            app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, this.strings.getString("menu_faq"), "faq", "main", composer2, 27720, 0);
            composer2.X(-737571594);
            // The debug entries use routes img-export, video-test, log, cache, cortest and
            // uitests.
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "Img-Export", "img-export", "main", composer2, 28104, 0);
            }
            composer2.r(false);
            composer2.X(-737571467);
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "Video test", "video-test", "main", composer2, 28104, 0);
            }
            composer2.r(false);
            composer2.X(-737571340);
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "Log", "log", "main", composer2, 28104, 0);
            }
            composer2.r(false);
            composer2.X(-737571227);
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "Cache", "cache", "main", composer2, 28104, 0);
            }
            composer2.r(false);
            composer2.X(-737571110);
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "Coroutines Test", "cortest", "main", composer2, 28104, 0);
            }
            composer2.r(false);
            // This last debug entry is checked directly, with no X and r(false) pair around it.
            if (this.showDebugItems) {
                app.ui2.ComposeHelpersKt.ScreenNavigationEffect(this.menuState, this.navigator, "UI Tests", "uitests", "main", composer2, 28104, 0);
            }
        } else {
            ((e0.x_2) composer).S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
