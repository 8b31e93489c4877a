package android.pay;

/** The game's payment module. */
public interface PaymentService {
	/** Who is told the answer of each purchase. */
	void setPayListener(PayListener listener);

	/** Asks the billing service to charge purchase which. */
	void purchase(byte which);

	/** Opens the SMS shop with slot which highlighted. */
	void start(byte which);
}
