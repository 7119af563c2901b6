package s3;

/**
 * Stands in, under its shrunk name, for the merged navigation lambdas of the settings screen; kind 5 (the
 * About section's version row) opens the change log ("changelog" route of AppNavGraph).
 */
public final class l_2 extends na.j_2 implements ma.a_2 {
    public final androidx.navigation.NavController navController;
    public final int kind;

    public l_2(androidx.navigation.NavController navController, int kind) {
        super(0);
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public Object p() {
        if (this.kind == 5) {
            this.navController.navigate("changelog");
        }
        return kotlin.Unit.INSTANCE;
    }
}
