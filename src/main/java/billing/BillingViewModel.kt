package billing

/** MainActivity's name for the subscription manager. */
typealias BillingViewModel = IapViewModel
