/*
 * Keeps the SMS price table and charges a purchase through SmsBilling.pay, then hands the boolean
 * answer and the purchase code to the one stored listener.
 */
package android.pay;

import billing.SmsBilling;

/**
 * The SMS price list (SaveData's codes 0-7) and the call to the billing service, whose answer goes
 * to the listener set through PaymentManager.setPayListener.
 */
public final class PayCatalog {
	/**
	 * Indexed by purchase code: prices[0] is 10 and prices[7] is 100000.
	 */
	public static final int[] prices = {10, 800, 2000, 5000, 10000, 20000, 50000, 100000};

	private static PayListener listener;

	private PayCatalog() {
	}

	static void setPayListener(PayListener payListener) {
		listener = payListener;
	}

	/** Asks the billing service to charge purchase which and reports its answer. */
	public static void purchase(int which) {
		boolean paid = SmsBilling.pay(which);
		if (listener != null) {
			listener.onPayResult(paid, which);
		}
	}
}
