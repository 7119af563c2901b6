/*
 * Derives an ordered list of section names from the map's keys. p() copies the key set into a list
 * with da.t_2.j2 and passes it through da.t_2.S1 with "all". It then applies S1 with "main" when
 * includeMain is set, and S1 followed by X1 with "sources" when includeSources is set; each step
 * feeds the next.
 */
package app.expr.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import expr.ColorPalette;

public final class SourceListProvider extends na.j_2 implements ma.a_2 {
    public final Map sourceMap;
    public final boolean includeMain;
    public final boolean includeSources;

    public SourceListProvider(Map map, boolean bl, boolean bl2) {
        super(0);
        this.sourceMap = map;
        this.includeMain = bl;
        this.includeSources = bl2;
    }

    @Override
    public final Object p() {

        List keys = da.t_2.j2(this.sourceMap.keySet());
        Map map = ColorPalette.colorsByName;

        ArrayList chain = da.t_2.S1(keys, "all");
        Object sources = chain;
        if (this.includeMain) {
            sources = da.t_2.S1(chain, "main");
        }
        if (this.includeSources) {
            // "sources" is moved to the end of the list
            sources = da.t_2.X1(da.t_2.S1((List)sources, "sources"), "sources");
        }
        return sources;
    }
}
