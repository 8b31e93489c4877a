/*
 * Callback for a purchase's outcome: whether it was paid, and its code.
 */
package android.pay;

/** Told the answer of every purchase: paid or not, and the purchase code. */
public interface PayListener {
	void onPayResult(boolean result, int which);
}
