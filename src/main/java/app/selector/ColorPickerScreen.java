/*
 * A two-argument function object whose behaviour is chosen by mode. In mode 0 it takes a composer
 * and change bits and emits an outer box. For the "main" route the box holds rows of ChartUtils
 * panels, whose layout depends on the view model's menu mode; any other route gets only the
 * content area. Any other mode takes column and row numbers and returns a Cell: a header cell in
 * row 0, otherwise a cell read from one of several Grid tables, with a sibling state worked out
 * for row 1. The five Object fields are read with different types in each mode.
 */
package app.selector;

import android.content.Context;
import app.effect4.ContextActionLambda;
import app.cache2.Grid;
import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.ViewModelAction;
import app.preferences2.InteractionSettings;
import app.preferences2.LevelVisibilitySettings;
import java.util.List;

// Mode 0 lays out the screen content, mode 1 looks up a palette cell by column and row
public final class ColorPickerScreen extends na.j_2 implements ma.n_2 {
    /**
     * Selects the branch in C: 0 for layout, any other value for the cell lookup.
     */
    public final int mode;
    /**
     * In mode 0 these five fields are the route string, EditorViewModel, NavController,
     * InteractionSettings and Context. In the lookup mode they are the header MarkerTag, two
     * na.t_2 holders whose x fills the header cell, the list of column groups and the list of Grid
     * tables.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ColorPickerScreen(Object first, Object second, Object third, Object fourth, Object fifth, int mode) {
        super(2);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object C(Object o, Object o1) {
        Integer zero = 0;
        int mode = this.mode;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0: {
                e0.i_2 composer = (e0.i_2) o;
                e0.x_2 skippable;
                // When the second argument masked with 0xb equals 2 and y() returns true, only S()
                // is called and nothing is emitted; otherwise the whole tree below is emitted
                // again.
                if ((((Number) o1).intValue() & 0xb) == 2 && (skippable = (e0.x_2) composer).y()) {
                    skippable.S();
                } else {
                    p0.i_2 modifier = p0.i_2.x;
                    String route = (String) first;
                    EditorViewModel viewModel = (EditorViewModel) second;
                    androidx.navigation.NavController navigator = (androidx.navigation.NavController) third;
                    InteractionSettings settings = (InteractionSettings) fourth;
                    Context context = (Context) fifth;
                    e0.x_2 impl = (e0.x_2) composer;
                    // Outer box
                    impl.X(733328855);
                    // q.p_2.c builds the box measure policy from oc.s_2.z. Density, layout
                    // direction and view configuration are read from their locals through impl.k,
                    // so they can be written onto the node below.
                    h1.f0_2 boxPolicy = q.p_2.c(oc.s_2.z, false, impl);
                    impl.X(-1323940314);
                    e0.s2_2 densityLocal = androidx.compose.ui.platform.g1_2.e;
                    b2.b_2 density = (b2.b_2) impl.k(densityLocal);
                    e0.s2_2 layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
                    b2.j_2 layoutDirection = (b2.j_2) impl.k(layoutDirectionLocal);
                    e0.s2_2 viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
                    androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2) impl.k(viewConfigurationLocal);
                    j1.h_2.o.getClass();
                    c0.k2_2 nodeFactory = j1.g_2.b;
                    l0.b_2 boxContent = androidx.compose.ui.layout.a_2.k(modifier);
                    // Computed once and reused by both nested rows; when the applier is not an
                    // e0.c_2, g5.g_2.s0 is called before any node is made.
                    boolean hasApplier = impl.a instanceof e0.c_2;
                    if (!hasApplier) {
                        g5.g_2.s0();
                        throw null;
                    }
                    impl.a0();
                    // impl.L picks between creating a node with nodeFactory and reusing the
                    // current one through m0. In either case the four Z0 calls then set measure
                    // policy, density, layout direction and view configuration, so the
                    // create-then-set order has to stay.
                    if (impl.L) {
                        impl.l(nodeFactory);
                    } else {
                        impl.m0();
                    }
                    impl.x = false;
                    y.q5_2 setMeasurePolicy = j1.g_2.e;
                    g5.g_2.Z0(impl, boxPolicy, setMeasurePolicy);
                    y.q5_2 setDensity = j1.g_2.d;
                    g5.g_2.Z0(impl, density, setDensity);
                    y.q5_2 setLayoutDirection = j1.g_2.f;
                    g5.g_2.Z0(impl, layoutDirection, setLayoutDirection);
                    y.q5_2 setViewConfiguration = j1.g_2.g;
                    g5.g_2.Z0(impl, viewConfiguration, setViewConfiguration);
                    impl.q();
                    // The box's own content runs only after q() has closed the node setup.
                    boxContent.B(new e0.b2_2(impl), impl, zero);
                    impl.X(2058660585);
                    q.r_2 boxScope = q.r_2.a;
                    // Only the exact route "main" gets panels; every other route falls through to
                    // ContentArea alone.
                    boolean isMain = n6.b_2.u(route, "main");
                    p0.f_2 contentAlignment = oc.s_2.D;
                    if (isMain) {
                        impl.X(1185454713);
                        // isMenuMode chooses between two layouts. True puts the panel row at
                        // panelAlignment and adds a ContentArea after it. False puts a SidePanel
                        // there and moves the row to contentAlignment.
                        boolean wide = viewModel.isMenuMode(impl);
                        p0.e_2 rowAlignment = oc.s_2.G;
                        p0.f_2 panelAlignment = oc.s_2.B;
                        e0.b1_2 secondToggle = viewModel.autoPlay;
                        e0.b1_2 firstToggle = viewModel.enabledFlag;
                        if (wide) {
                            impl.X(1185454755);
                            // dd.z.R combines the aligned modifier with the value from
                            // dd.z.c0(impl); the row below repeats the outer box's node setup
                            // steps with its own measure policy.
                            p0.l_2 rowModifier = dd.z.R(boxScope.a(modifier, panelAlignment), dd.z.c0(impl));
                            // Row of panels
                            impl.X(693286680);
                            h1.f0_2 rowPolicy = q.v0_2.a(q.i_2.a, rowAlignment, impl);
                            impl.X(-1323940314);
                            b2.b_2 rowDensity = (b2.b_2) impl.k(densityLocal);
                            b2.j_2 rowLayoutDirection = (b2.j_2) impl.k(layoutDirectionLocal);
                            androidx.compose.ui.platform.j2_2 rowViewConfiguration = (androidx.compose.ui.platform.j2_2) impl.k(viewConfigurationLocal);
                            l0.b_2 rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
                            if (!hasApplier) {
                                g5.g_2.s0();
                                throw null;
                            }
                            impl.a0();
                            if (impl.L) {
                                impl.l(nodeFactory);
                            } else {
                                impl.m0();
                            }
                            impl.x = false;
                            g5.g_2.Z0(impl, rowPolicy, setMeasurePolicy);
                            g5.g_2.Z0(impl, rowDensity, setDensity);
                            g5.g_2.Z0(impl, rowLayoutDirection, setLayoutDirection);
                            g5.g_2.Z0(impl, rowViewConfiguration, setViewConfiguration);
                            impl.q();
                            rowContent.B(new e0.b2_2(impl), impl, zero);
                            impl.X(2058660585);
                            ChartUtils.HeaderPanel(viewModel, impl, 8);
                            // Toggle values are read from the view model's enabledFlag and
                            // autoPlay holders. Each handler gets its own ViewModelAction code,
                            // and codes 9 to 16 are used once each across both layouts.
                            ChartUtils.FirstToggle((Boolean) firstToggle.getValue(), new ViewModelAction(viewModel, 9), impl, 0);
                            ChartUtils.SecondToggle((Boolean) secondToggle.getValue(), new ViewModelAction(viewModel, 10), impl, 0);
                            // The conditional bookmark panel is wrapped in its own X and r(false)
                            // pair, so the group structure around it is the same whether or not
                            // showBookmarks is true.
                            impl.X(1607360803);
                            LevelVisibilitySettings panels = settings.levelVisibility;
                            panels.getClass();
                            // Index 2 of $$delegatedProperties is the descriptor passed to
                            // showBookmarks.getValue; the other layout uses the same lookup.
                            reflect.Property property = LevelVisibilitySettings.$$delegatedProperties[2];
                            if ((Boolean) panels.showBookmarks.getValue(property)) {
                                ChartUtils.SettingsPanel(viewModel, true, impl, 56);
                            }
                            impl.r(false);
                            ChartUtils.TrailingPanel(viewModel, impl, 8);
                            // ActionBar receives three handlers: two view-model actions and a
                            // ContextActionLambda that also carries the Context. That lambda uses
                            // code 3 here and code 4 in the other layout.
                            ChartUtils.ActionBar(true, new ViewModelAction(viewModel, 11), new ContextActionLambda(viewModel, context, 3), new ViewModelAction(viewModel, 12), impl,
                                    6);
                            // Closes the row's groups before ContentArea is emitted, so the
                            // content area becomes a sibling of the row inside the outer box
                            // rather than a child of the row.
                            l.a_2.z(impl, false, true, false, false);
                            ChartUtils.ContentArea(boxScope.a(modifier, contentAlignment), viewModel, navigator, 0L, impl, 576, 8);
                        } else {
                            impl.X(1185455825);
                            ChartUtils.SidePanel(viewModel, boxScope.a(modifier, panelAlignment), impl, 8, 0);
                            p0.l_2 rowModifier = dd.z.R(boxScope.a(modifier, contentAlignment), dd.z.c0(impl));
                            // Row of panels
                            impl.X(693286680);
                            h1.f0_2 rowPolicy = q.v0_2.a(q.i_2.a, rowAlignment, impl);
                            impl.X(-1323940314);
                            b2.b_2 rowDensity = (b2.b_2) impl.k(densityLocal);
                            b2.j_2 rowLayoutDirection = (b2.j_2) impl.k(layoutDirectionLocal);
                            androidx.compose.ui.platform.j2_2 rowViewConfiguration = (androidx.compose.ui.platform.j2_2) impl.k(viewConfigurationLocal);
                            l0.b_2 rowContent = androidx.compose.ui.layout.a_2.k(rowModifier);
                            if (!hasApplier) {
                                g5.g_2.s0();
                                throw null;
                            }
                            impl.a0();
                            if (impl.L) {
                                impl.l(nodeFactory);
                            } else {
                                impl.m0();
                            }
                            impl.x = false;
                            g5.g_2.Z0(impl, rowPolicy, setMeasurePolicy);
                            g5.g_2.Z0(impl, rowDensity, setDensity);
                            g5.g_2.Z0(impl, rowLayoutDirection, setLayoutDirection);
                            g5.g_2.Z0(impl, rowViewConfiguration, setViewConfiguration);
                            impl.q();
                            rowContent.B(new e0.b2_2(impl), impl, zero);
                            impl.X(2058660585);
                            ChartUtils.HeaderPanel(viewModel, impl, 8);
                            impl.X(1607361784);
                            // In this layout the two toggles appear only when isRandomMode returns
                            // true; in the wide layout they always appear.
                            if (viewModel.isRandomMode(impl)) {
                                ChartUtils.FirstToggle((Boolean) firstToggle.getValue(), new ViewModelAction(viewModel, 13), impl, 0);
                                ChartUtils.SecondToggle((Boolean) secondToggle.getValue(), new ViewModelAction(viewModel, 14), impl, 0);
                            }
                            impl.r(false);
                            impl.X(1607362060);
                            // isOverlayOpen is read through g5.g_2.C, which yields a state holder;
                            // the overlay panel is emitted only while its value is true.
                            if ((Boolean) g5.g_2.C(viewModel.isOverlayOpen, null, impl, 1).getValue()) {
                                ChartUtils.OverlayPanel(viewModel, navigator, true, impl, 456);
                            }
                            impl.r(false);
                            impl.X(1607362180);
                            LevelVisibilitySettings panels = settings.levelVisibility;
                            panels.getClass();
                            reflect.Property property = LevelVisibilitySettings.$$delegatedProperties[2];
                            if ((Boolean) panels.showBookmarks.getValue(property)) {
                                ChartUtils.SettingsPanel(viewModel, true, impl, 56);
                            }
                            impl.r(false);
                            ChartUtils.ActionBar(true, new ViewModelAction(viewModel, 15), new ContextActionLambda(viewModel, context, 4), new ViewModelAction(viewModel, 16), impl,
                                    6);
                            // Footer panels exist only in this layout, while TrailingPanel and the
                            // later ContentArea exist only in the wide layout.
                            ChartUtils.FooterPanel(viewModel, null, impl, 8, 2);
                            ChartUtils.FooterExtras(viewModel, null, impl, 8, 2);
                            // These four r calls close, in reverse order, the groups opened for
                            // this row; adding or removing an X call above needs a matching change
                            // here.
                            impl.r(false);
                            impl.r(true);
                            impl.r(false);
                            impl.r(false);
                        }
                        impl.r(false);
                    } else {
                        impl.X(1185457060);
                        ChartUtils.ContentArea(boxScope.a(modifier, contentAlignment), viewModel, navigator, 0L, impl, 576, 8);
                    }
                    // Closes the outer box's groups opened at the start of mode 0; every route
                    // reaches this call.
                    l.a_2.z(impl, false, false, true, false);
                    impl.r(false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Default sibling state. It stays 3 for a row-1 cell that has a node and sits in
                // the first of several tables, and it is used only for row 1.
                int siblingState = 3;
                int column = ((Number) o).intValue();
                int row = ((Number) o1).intValue();
                Cell cell;
                // Row 0 is the header row. Column 0 gets the MarkerTag with both na.t_2 values and
                // state 2, and every other column gets an empty Cell with state 1.
                if (row == 0) {
                    cell = column == 0 ? new Cell((MarkerTag) first, ((na.t_2) second).x, ((na.t_2) third).x, 2)
                            : new Cell(null, 0, 0, 1);
                } else {
                    // Each group holds the table index and the column offset of that table
                    ca.f_2 group = (ca.f_2) ((List) fourth).get(column);
                    int tableIndex = ((Number) group.x).intValue();
                    List tables = (List) fifth;
                    Grid table = (Grid) tables.get(tableIndex);
                    // Table rows start at grid row 1, so grid row 1 reads table row 0. A row at or
                    // past table.height returns null instead of reading the Grid.
                    int tableRow = row - 1;
                    if (tableRow >= table.height) {
                        cell = null;
                    } else {
                        // Subtracting the group's offset turns the global column into a column
                        // inside its table; for example, offset 4 and column 6 read table column
                        // 2.
                        cell = (Cell) table.get(column - ((Number) group.y).intValue(), tableRow);
                        int single = 1;
                        // Only the first data row is rebuilt with a sibling state; deeper rows and
                        // null cells are returned exactly as the Grid holds them.
                        if (row == 1 && cell != null) {
                            int lastIndex = tables.size() - 1;
                            // Without a node the state is 6, except in the last table, which gets
                            // 1. With a node, a single table gives 2, the last of several gives 5,
                            // a middle one gives 4, and the first keeps 3. For example, with three
                            // tables, tableIndex 2 and a node present, lastIndex is 2; the index
                            // is not 0 and equals lastIndex, so the state is 5.
                            if (cell.node == null) {
                                siblingState = tableIndex < lastIndex ? 6 : single;
                            } else {
                                float spacing = TreeLayout.nodeSize;
                                if (lastIndex == 0) {
                                    siblingState = 2;
                                } else if (tableIndex != 0) {
                                    siblingState = tableIndex == lastIndex ? 5 : 4;
                                }
                            }
                            MarkerTag entry = cell.node;
                            int primaryIndex = cell.width;
                            int secondaryIndex = cell.height;
                            graphics.ColorStore style = cell.debugColor;
                            l.a_2.v(siblingState, "siblingState");
                            // A new Cell takes the stored one's place in the result, keeping node,
                            // width, height and debugColor, and the Grid itself is not written.
                            cell = new Cell(entry, primaryIndex, secondaryIndex, siblingState, style);
                        }
                    }
                }
                return cell;
            }
        }
    }
}
