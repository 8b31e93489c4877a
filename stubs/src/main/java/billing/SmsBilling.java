// Stand-in for the SMS billing service that charged a purchase to the phone bill. It is not
// rebuilt: it answers unpaid, and only a test's own call to answerPaidForTest can change that.
package billing;

public final class SmsBilling {
    private static boolean paid;

    private SmsBilling() {
    }

    /** Asks the service to charge purchase `which`; answers whether it was paid. */
    public static boolean pay(int which) {
        return paid;
    }

    /** For tests only: what the service answers from now on. */
    public static void answerPaidForTest(boolean answer) {
        paid = answer;
    }
}
