/*
 * Bundles several unrelated deferred actions into one callable object. The constructor picks a
 * variant and fills six shared slots plus a label. Calling p() builds a layout node for variant 0,
 * returns a debug line about picker data for variant 3, and otherwise runs execute(). In
 * execute(), variant 1 picks the cheapest subscription offer tagged with the label, launches a new
 * or replacement billing flow, then pops the navigation back stack. Variant 2 publishes a scaling
 * slider, while variant 4 and other kinds push a parameter binding into editor state. Slots are
 * read back with casts matching what the chosen constructor stored, so the variant and constructor
 * must agree.
 */
package app.iap;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.actions.PickerCallbacks;
import app.cache.Task;
import app.cache2.AppLogger;
import app.effect4.StatusMessageLambda;
import app.effect4.ValueChangeHandler;
import app.effects2.DynamicParamValue;
import app.effects2.EditorViewModel;
import app.effects2.NumericValueTask;
import app.effects2.PropertyBinding;
import app.effects2.SliderOperation;
import bus.ErrorEvent;
import app.export.LogEvent;
import androidx.navigation.NavController;

import billing.BillingManager;
import billing.IapViewModel;
import billing.products.BillingFlowParams;
import billing.products.PriceInfo;
import billing.products.ProductDetails;
import billing.products.ProductDetailsBuilder;
import billing.products.ProductDetailsParams;
import billing.products.SubscriptionOffer;
import update.SubscriptionUpdateParamsBuilder;

import app.iap.l_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.h3;

import da.t_2;
import da.v_2;

import compose.runtime.internal.b1_2;
import compose.runtime.internal.r2_2;

import expr.DataType;
import expr.EmptyProcedure;
import expr.ExprNode;
import expr.FunCall;
import expr.MagnitudeNode;
import expr.NumericValue;

import kotlinx.coroutines.flow.e1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Fields are final, so an instance never changes after construction. What receiver, input,
 * subject, option and state hold depends on which constructor set the variant.
 */
public final class IapTask extends na.j_2 implements ma.a_2 {
   // Selects which of the bundled actions this instance runs.
   public final int variant;
   public final Object receiver;
   public final Object input;
   public final Object subject;
   public final Object option;
   public final Object state;
   public final String label;

   /**
    * Takes its variant from kind. The slot layout matches what execute() reads in the kind-4
    * branch and the default branch, both of which treat receiver as the editor view model and
    * subject as the parameter value.
    */
   public IapTask(EditorViewModel editorViewModel, String paramId, NumericValue paramNum, ma.a_2 paramsChangeAction, ma.k_2 evaluator, Object extra, int kind) {
      super(0);
      this.variant = kind;
      this.receiver = editorViewModel;
      this.label = paramId;
      this.subject = paramNum;
      this.option = paramsChangeAction;
      this.input = evaluator;
      this.state = extra;
   }

   /**
    * For variant 0, p() passes these six values to l_2 in this same order and returns its layout
    * node.
    */
   public IapTask(Context context, ma.k_2 evaluator, androidx.compose.runtime.CompositionContext composition, d1.d_2 dispatcher, androidx.compose.runtime.saveable.SaveableStateRegistry registry, String tag) {
      super(0);
      this.variant = 0;
      this.receiver = context;
      this.input = evaluator;
      this.subject = composition;
      this.option = dispatcher;
      this.state = registry;
      this.label = tag;
   }

   /**
    * For variant 1, purchasesState is read only when execute() runs, so the purchase list used is
    * the one current at that moment.
    */
   public IapTask(IapViewModel viewModel, ProductDetails productDetails, Activity activity, String tag, NavController navigator, b1_2 purchasesState) {
      super(0);
      this.variant = 1;
      this.receiver = viewModel;
      this.input = productDetails;
      this.subject = activity;
      this.label = tag;
      this.option = navigator;
      this.state = purchasesState;
   }

   /**
    * For variant 3, the slots are only read by p() to build a log line, and typeOverride may be
    * null.
    */
   public IapTask(String paramId, ExprNode paramExpr, Object paramObj, DataType paramType, List subArgs, DataType typeOverride) {
      super(0);
      this.variant = 3;
      this.label = paramId;
      this.receiver = paramExpr;
      this.input = paramObj;
      this.subject = paramType;
      this.option = subArgs;
      this.state = typeOverride;
   }

   /**
    * For variant 2, option is fixed to "Scaling" and becomes the slider's last argument.
    * paramsChangeAction sits in input and is later handed to the value change handler.
    */
   public IapTask(e1_2 flow, String paramId, MagnitudeNode paramMagnitudeExpr, EditorViewModel editorViewModel, PickerCallbacks paramsChangeAction) {
      super(0);
      this.variant = 2;
      this.receiver = flow;
      this.label = paramId;
      this.subject = paramMagnitudeExpr;
      this.option = "Scaling";
      this.state = editorViewModel;
      this.input = paramsChangeAction;
   }

   @Override
   public final Object p() {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // Variants 1, 2, 4 and any other kind run execute() and return Unit, so only 0 and 3 yield a
      // distinct value.
      switch (this.variant) {
         case 0:
            return new l_2((Context) this.receiver, (ma.k_2) this.input, (androidx.compose.runtime.CompositionContext) this.subject, (d1.d_2) this.option,
                  (androidx.compose.runtime.saveable.SaveableStateRegistry) this.state, this.label).getLayoutNode();
         case 1:
            this.execute();
            return unit;
         case 2:
            this.execute();
            return unit;
         case 3: {
            StringBuilder builder = new StringBuilder(">>>getPickerData(): ").append(this.label).append(" isFunCall:")
                  .append((ExprNode) this.receiver instanceof FunCall).append(" value=").append(this.input).append(" type=")
                  .append((DataType) this.subject).append(" subArgs=").append((List) this.option).append(' ');
            DataType typeOverride = (DataType) this.state;
            // A null override appends nothing, so the line then ends with the space appended just
            // before.
            String overrideText = typeOverride != null ? "type override: " + typeOverride : "";
            return builder.append(overrideText).toString();
         }
         case 4:
            this.execute();
            return unit;
         default:
            this.execute();
            return unit;
      }
   }

   public final void execute() {
      switch (this.variant) {
         case 1: {
            // Snapshot of the purchases, taken before any billing call. Null is treated like an
            // empty list below.
            List purchases = (List) ((r2_2) this.state).getValue();
            IapViewModel viewModel = (IapViewModel) this.receiver;
            ProductDetails product = (ProductDetails) this.input;
            Activity activity = (Activity) this.subject;
            viewModel.getClass();
            n6.b_2.B(product, "productDetails");
            n6.b_2.B(activity, "activity");
            n6.b_2.B(this.label, "tag");
            // A product with no subscription offers leaves matchingOffers null, which in turn
            // makes offerToken null.
            Iterable offers = product.subscriptionOfferDetails;
            ArrayList matchingOffers;
            if (offers != null) {
               // Lowercasing with ROOT keeps matching independent of the device locale. Offer tags
               // only match if they are stored in lowercase.
               String tag = this.label.toLowerCase(Locale.ROOT);
               n6.b_2.A(tag, "this as java.lang.String).toLowerCase(Locale.ROOT)");
               matchingOffers = t_2.k2(v_2.x);
               for (SubscriptionOffer offer : (Iterable<SubscriptionOffer>) offers) {
                  AppLogger.INSTANCE.debugLazy("IAPViewModel", new Task(tag, 8, offer));
                  // An offer matches when its tag list contains the lowered label exactly. Every
                  // offer is logged, whether or not it matches.
                  if (offer.offerTags.contains(tag)) {
                     matchingOffers.add(offer);
                  }
               }
            } else {
               matchingOffers = null;
            }

            // Token of the cheapest pricing phase among the matching offers.
            String offerToken;
            // Every pricing phase of every matching offer is compared, and only a strictly lower
            // price replaces the choice, so ties keep the earlier offer. Example: offer A has
            // phases of 0 and 9,990,000 micros and offer B has 4,990,000; the 0 phase picks A, B
            // is not lower, so A's token wins. With no match the token stays a non-null empty
            // string.
            if (matchingOffers != null) {
               offerToken = new String();
               if (!matchingOffers.isEmpty()) {
                  Iterator itr = matchingOffers.iterator();
                  long lowestPrice = Long.MAX_VALUE;
                  while (itr.hasNext()) {
                     SubscriptionOffer offer = (SubscriptionOffer) itr.next();
                     for (PriceInfo pricingPhase : offer.pricingPhases.getPricingPhaseList()) {
                        long price = pricingPhase.priceAmountMicros;
                        if (price < lowestPrice) {
                           lowestPrice = price;
                           offerToken = offer.offerIdToken;
                           n6.b_2.A(offerToken, "leastPricedOffer.offerToken");
                        }
                     }
                  }
               }
            } else {
               offerToken = null;
            }

            // There are three outcomes. Exactly one purchase is replaced by the chosen offer, none
            // starts a fresh purchase, and more than one is reported as an error.
            boolean noPurchases = purchases == null || purchases.isEmpty();
            BillingManager billingManager = viewModel.billingManager;
            if (!noPurchases && purchases.size() == 1) {
               // Replace the single existing purchase with the chosen offer.
               JSONObject purchaseJson = ((Purchase) t_2.E1(purchases)).c;
               // Reads "token" first and falls back to "purchaseToken" when that key is absent.
               String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
               n6.b_2.A(purchaseToken, "currentPurchase.purchaseToken");
               BillingFlowParams flowParams;
               // Without an offer token no flow params are built and nothing is launched. The
               // navigation back stack is still popped after all three branches.
               if (offerToken != null) {
                  ProductDetailsBuilder builder = new ProductDetailsBuilder(0);
                  h3 params = new h3((androidx.activity.g_2) null);
                  params.y = product;
                  if (product.oneTimePurchaseOfferDetails != null) {
                     product.oneTimePurchaseOfferDetails.getClass();
                     params.z = product.oneTimeOfferToken;
                  }
                  // Overwrites any one-time token set just above, so this branch always sends the
                  // subscription offer token.
                  params.z = offerToken;
                  if (params.y == null) {
                     throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                  }

                  List productParams = h6.a_2.E0(new ProductDetailsParams(params));
                  builder.products = new ArrayList<>(productParams);
                  // hasOldPurchase is true when the purchase token is non-empty. hasExternalId is
                  // false because no external id is passed, so only an empty token reaches an
                  // exception below.
                  boolean hasOldPurchase = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null));
                  boolean hasExternalId = !TextUtils.isEmpty(null);
                  if (hasOldPurchase && hasExternalId) {
                     throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                  }

                  if (!hasOldPurchase && !hasExternalId) {
                     throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                  }

                  // The old token and replacement mode 2 are copied into a second builder
                  // instance, and that second instance is the one attached to the flow.
                  SubscriptionUpdateParamsBuilder updateBuilder = new SubscriptionUpdateParamsBuilder(0);
                  updateBuilder.oldPurchaseToken = purchaseToken;
                  updateBuilder.replacementMode = 2;
                  SubscriptionUpdateParamsBuilder subscriptionUpdateParams = new SubscriptionUpdateParamsBuilder(0);
                  subscriptionUpdateParams.oldPurchaseToken = updateBuilder.oldPurchaseToken;
                  subscriptionUpdateParams.replacementMode = updateBuilder.replacementMode;
                  builder.config = subscriptionUpdateParams;
                  flowParams = builder.build();
               } else {
                  flowParams = null;
               }

               if (flowParams != null) {
                  AppLogger.INSTANCE.debugLazy("IAPViewModel", new StatusMessageLambda(purchaseToken, 4));
                  billingManager.launchBillingFlow(activity, flowParams);
               }
            } else if (noPurchases) {
               // For a new purchase, the one-time token is used unless an offer token exists. That
               // includes the empty token left when the product's offers had no tag match.
               ProductDetailsBuilder param = new ProductDetailsBuilder(0);
               h3 billingFlowBuilder = new h3((androidx.activity.g_2) null);
               billingFlowBuilder.y = product;
               if (product.oneTimePurchaseOfferDetails != null) {
                  product.oneTimePurchaseOfferDetails.getClass();
                  billingFlowBuilder.z = product.oneTimeOfferToken;
               }

               if (offerToken != null) {
                  billingFlowBuilder.z = offerToken;
               }

               if (billingFlowBuilder.y == null) {
                  throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
               }

               // Reached only when the product has neither subscription offers nor a one-time
               // offer, so the call throws instead of launching a flow.
               if (billingFlowBuilder.z == null) {
                  throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
               }

               List productParams = h6.a_2.E0(new ProductDetailsParams(billingFlowBuilder));
               param.products = new ArrayList<>(productParams);
               AppLogger.INSTANCE.debugLazy("IAPViewModel", LogEvent.LAUNCH_BILLING_FLOW);
               billingManager.launchBillingFlow(activity, param.build());
            } else {
               // With more than one purchase, no flow starts and an error event tagged "IAP" is
               // posted on the message bus.
               core.AppRegistry.messageBus.post(new ErrorEvent("Purchase can not proceed because of inconsistent state.", h6.a_2.E0("IAP")));
            }

            ((NavController) this.option).popBackStack();
            return;
         }
         case 2: {
            // The slider's value comes from a NumericValueTask built in mode 2 over the magnitude
            // node. The same task is asked again at the end to supply the pending value.
            MagnitudeNode initialValue = (MagnitudeNode) this.subject;
            NumericValueTask valueTask = new NumericValueTask(initialValue, 2);
            ((Number) valueTask.p()).doubleValue();
            // The slider is emitted into this flow before the pending value is set on the editor.
            MutableStateFlow source = (MutableStateFlow) this.receiver;
            // Two bound pairs (0.0001 to 1000 and 1e-6 to 1e9), 1.0 and the "Scaling" text from
            // option are passed by position. Their order must match SliderOperation's constructor.
            SliderOperation scalarParam = new SliderOperation(this.label, initialValue, valueTask, new ValueChangeHandler(initialValue, (functions.Evaluator) this.input, 3),
                  new ta.a_2(0.0001, 1000.0), new ta.a_2(1e-06, 1E09), null, 1.0, EmptyProcedure.instance, null, (String) this.option);
            ((e1_2) source).j(scalarParam);
            ((EditorViewModel) this.state).setPendingValue(valueTask.p());
            return;
         }
         case 4: {
            EditorViewModel editorViewModel = (EditorViewModel) this.receiver;
            // Publishes a binding keyed by the label plus "/color" as the active selection, then
            // stores state as the pending value. It uses the same option and evaluator slots as
            // the default branch.
            editorViewModel.activeSelection.j(new PropertyBinding(androidx.activity.g_2.w(this.label, "/color"), (NumericValue) this.subject,
                  (ma.a_2) this.option, (ma.k_2) this.input));
            editorViewModel.setPendingValue(this.state);
            return;
         }
         default: {
            // Any kind not handled above lands here, including kinds from the first constructor
            // other than 4.
            EditorViewModel editorViewModel = (EditorViewModel) this.receiver;
            NumericValue value = (NumericValue) this.subject;
            // The key is the label plus "/M". The node the value holds is taken as it is at
            // this moment.
            editorViewModel.lastTouch.j(new DynamicParamValue(androidx.activity.g_2.w(this.label, "/M"), value, (ma.a_2) this.option,
                  (ma.k_2) this.input, value.get()));
            // After the parameter value is pushed, the hover state takes the stored data type, and
            // then the function held in filterOffset is invoked, in that order.
            DataType type = (DataType) this.state;
            editorViewModel.hoverState.setValue(type);
            ((kotlin.jvm.functions.Function0) editorViewModel.filterOffset.getValue()).invoke();
            return;
         }
      }
   }
}
