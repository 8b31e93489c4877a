/*
 * Adapts the payment interface to PayCatalog's static calls, and opens the shop on
 * GameCore.instance.playScreen, which must already exist when start runs.
 */
package android.pay;

import com.game.core.GameCore;

/**
 * Payments through the SMS billing service (PayCatalog); start opens the SMS shop over the play
 * screen.
 */
public class PaymentManager implements PaymentService {
	@Override
	public void setPayListener(PayListener listener) {
		PayCatalog.setPayListener(listener);
	}

	@Override
	public void purchase(byte which) {
		PayCatalog.purchase(which);
	}

	@Override
	public void start(byte which) {
		GameCore.instance.playScreen.openShop(which);
	}
}
