/*
 * Immutable record of four ActionCallback handlers and a two-argument content function, compared,
 * hashed and printed on all five fields.
 */
package app.selector;

import app.actions.FlagSetter;
import functions.ActionCallback;
import intrinsics.Intrinsics;
import lambdas.ComposableLambda;

public final class ItemData {
   public final ActionCallback onSelect;
   public final ActionCallback onClick;
   public final ActionCallback onLongPress;
   public final ActionCallback onDisplayed;
   public final kotlin.jvm.functions.Function2 content;

   /**
    * onDisplayed must be a FlagSetter and content a ComposableLambda here, but both are stored
    * under the wider field types.
    */
   public ItemData(ActionCallback onSelect, ActionCallback onClick, ActionCallback onLongPress, FlagSetter onDisplayed, ComposableLambda content) {
	   this.onSelect = onSelect;
      this.onClick = onClick;
      this.onLongPress = onLongPress;
      this.onDisplayed = onDisplayed;
      this.content = content;
   }

   @Override
   public final boolean equals(Object o) {
	 if (this == o) {
		 return true;
	 }
	 else if (!(o instanceof ItemData)) {
		 return false;
	 }
	 else {
		 ItemData other = (ItemData)o;
		 ActionCallback otherOnSelect = other.onSelect;
		 // Fields are compared in declaration order with the null-tolerant Intrinsics.areEqual, so
		 // handlers match only when they are equal objects, not when they merely behave alike.
		 if (!Intrinsics.areEqual(this.onSelect, otherOnSelect)) {
			 return false;
		 }
		 else if (!Intrinsics.areEqual(this.onClick, other.onClick)) {
			 return false;
		 }
		 else if (!Intrinsics.areEqual(this.onLongPress, other.onLongPress)) {
			 return false;
		 }
		 else if (!Intrinsics.areEqual(this.onDisplayed, other.onDisplayed)) {
			 return false;
		 }
		 else if (!Intrinsics.areEqual(this.content, other.content)) {
			 return false;
		 }
		 else {
			 return true;
		 }
	 }
   }

   @Override
    public final int hashCode() {
        // Calls hashCode directly on each field, so all five must be non-null before hashing, even
        // though equals and toString accept null.
        return (((this.onSelect.hashCode() * 31 + this.onClick.hashCode()) * 31 + this.onLongPress.hashCode()) * 31 + this.onDisplayed.hashCode()) * 31 + this.content.hashCode();
    }

   @Override
    public final String toString() {
        return "ItemData(onSelect=" + this.onSelect + ", onClick=" + this.onClick + ", onLongPress=" + this.onLongPress + ", onDisplayed=" + this.onDisplayed + ", content=" + this.content + ")";
    }
}
