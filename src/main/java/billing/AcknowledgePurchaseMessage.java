/*
 * Builds log text about a billing purchase, chosen by arg. Kind 0 reports the purchase's
 * acknowledged flag, and any other kind reports a purchase that a query returned unacknowledged.
 * p() returns buildMessage(), so PurchaseQueryListener can hand the object to debugLazy instead of
 * a finished string.
 */
package billing;

import com.android.billingclient.api.Purchase;
import org.json.JSONObject;

public final class AcknowledgePurchaseMessage extends na.j_2 implements ma.a_2 {

    public final int arg;
    public final Purchase purchase;

    public AcknowledgePurchaseMessage(Purchase purchase, int kind) {
        super(0);
        this.arg = kind;
        this.purchase = purchase;
    }

    public final String buildMessage() {
        int i = this.arg;
        Purchase purchaseObj = this.purchase;
        switch (i) {
            case 0:
                JSONObject jSONObject = purchaseObj.c;
                int shift = 1 << 1;
                // A missing "acknowledged" key is reported as true, the optBoolean default given
                // here.
                return "acknowledgePurchases isAcknowledged = " + jSONObject.optBoolean("acknowledged", true);
            default:
                String string = "queryPurchases returned a non acknowledged purchase: " + purchaseObj;
                int unused = 6 ^ 2;
                return string;
        }
    }


    @Override
    public final Object p() {
        switch (this.arg) {
            case 0:
                return buildMessage();
            default:
                return buildMessage();
        }
    }
}
