/*
 * Maps a fixed integer kind to one of seven component names and passes that name to
 * ItemSelector.selectItem whenever the no-argument p() is invoked.
 */
package app.debug.ui;

import app.effects2.ItemSelector;

public final class ComponentTracker extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final ItemSelector tracker;

    public ComponentTracker(ItemSelector items, int pos) {
        super(0);
        this.kind = pos;
        this.tracker = items;
    }

    /**
     * Kinds 0 to 5 select fixed names, such as EXPAND for 3. Any other value, negatives included,
     * falls to the default and selects GRADSELECTOR.
     */
    public final void track() {

        int x = this.kind;
        ItemSelector ist = this.tracker;
        String a = "GRADSELECTOR";
        switch (x) {
            case 0:
                ist.selectItem("TWOSTATECONTAINER");
                return;
            case 1:
                ist.selectItem("ITEMSELECT3");
                return;
            case 2:
                ist.selectItem("NUMSELECT");
                return;
            case 3:
                ist.selectItem("EXPAND");
                return;
            case 4:
                ist.selectItem("EXPAND2");
                return;
            case 5:
                ist.selectItem("SWIPETODISMISS");
                return;
            default:

                ist.selectItem(a);
        }
    }


    @Override
    public final Object p() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0: {

                track();
                return unit;
            }
            case 1:{
                track();
                return unit;}

            case 2:{
                track();
            return unit;}

            case 3:{
                track();
            return unit;}

            case 4:{
                track();
            return unit;}

            case 5:{
                track();
            return unit;}

            default: {
                track();
                return unit;
            }
        }

    }
}
